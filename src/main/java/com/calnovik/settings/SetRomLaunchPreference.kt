/*
 * Changes one ROM's launch choice in the preference map stored under ROM_PREFERENCES_KEY, dropping
 * entries that return to defaults and the key itself once no ROM has settings.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setRomLaunchPreference(
    romId: String,
    launchPreference: AppLaunchPreference?,
) {
    val preferences = parseRomPreferences(this[ROM_PREFERENCES_KEY]).toMutableMap()
    val current = preferences[romId] ?: RomPreferences()
    // A null choice means follow the console setting, which is stored as Ask with
    // useConsoleLaunchPreference set to true.
    val updated = current.copy(
        launchPreference = launchPreference ?: AppLaunchPreference.Ask,
        useConsoleLaunchPreference = launchPreference == null,
    ).normalized()

    if (updated.isDefault()) {
        preferences.remove(romId)
    } else {
        preferences[romId] = updated
    }

    if (preferences.isEmpty()) {
        remove(ROM_PREFERENCES_KEY)
    } else {
        this[ROM_PREFERENCES_KEY] = encodeRomPreferences(preferences)
    }
}

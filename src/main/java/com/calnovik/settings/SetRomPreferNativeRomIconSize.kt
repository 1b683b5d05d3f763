/*
 * Sets or clears one ROM's native icon size override, where null clears it, an entry that
 * normalizes back to defaults is removed, and the whole key goes once no ROM has settings.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setRomPreferNativeRomIconSize(
    romId: String,
    enabled: Boolean?,
) {
    val preferences = parseRomPreferences(this[ROM_PREFERENCES_KEY]).toMutableMap()
    val updated = (preferences[romId] ?: RomPreferences())
        .copy(preferNativeRomIconSize = enabled)
        .normalized()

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

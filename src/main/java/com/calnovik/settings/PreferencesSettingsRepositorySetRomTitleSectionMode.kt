/*
 * Stores a ROM's title section mode in the encoded per-ROM map. The mode can't be null, so only
 * isDefault() decides whether the entry is kept.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun PreferencesSettingsRepository.applyRomTitleSectionMode(
    preferences: MutablePreferences,
    romId: String,
    mode: RomTitleSectionMode
) {
    val current =
        parseRomPreferences(preferences[ROM_PREFERENCES_KEY]).toMutableMap()

    val existing = current[romId] ?: RomPreferences()
    // The default check runs on the normalized entry, not on the raw copy.
    val updated = existing.copy(titleSectionMode = mode).normalized()

    if (updated.isDefault()) {
        current.remove(romId)
    } else {
        current[romId] = updated
    }

    if (current.isEmpty()) {
        preferences.remove(ROM_PREFERENCES_KEY)
    } else {
        preferences[ROM_PREFERENCES_KEY] = encodeRomPreferences(current)
    }
}

/*
 * Writes a ROM's trophy icon corner, or null, into the encoded per-ROM map. It deletes the entry
 * when the entry becomes default and deletes the key when the map empties.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun PreferencesSettingsRepository.applyRomTrophyIconCorner(
    preferences: MutablePreferences,
    romId: String,
    corner: TrophyIconCorner?
) {
    val current =
        parseRomPreferences(preferences[ROM_PREFERENCES_KEY]).toMutableMap()

    val existing = current[romId] ?: RomPreferences()
    // copy keeps the existing entry's other fields, so only the corner changes.
    val updated = existing.copy(trophyIconCorner = corner).normalized()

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

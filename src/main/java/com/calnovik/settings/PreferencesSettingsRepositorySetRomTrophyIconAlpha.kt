/*
 * Writes a ROM's trophy icon alpha into the per-ROM map under ROM_PREFERENCES_KEY, using the same
 * decode, update, prune and re-encode steps as the other per-ROM setters.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun PreferencesSettingsRepository.applyRomTrophyIconAlpha(
    preferences: MutablePreferences,
    romId: String,
    clamped: Float?
) {
    val current =
        parseRomPreferences(preferences[ROM_PREFERENCES_KEY]).toMutableMap()

    val existing = current[romId] ?: RomPreferences()
    // The alpha is copied in as passed; this function does no range check of its own.
    val updated = existing.copy(
        trophyIconAlpha = clamped
    ).normalized()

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

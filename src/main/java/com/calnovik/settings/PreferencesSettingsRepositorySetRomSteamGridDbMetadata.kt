/*
 * Sets or clears one ROM's SteamGridDb metadata. It decodes the whole per-ROM map from
 * ROM_PREFERENCES_KEY, changes one entry, and encodes the map back under the same key.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun PreferencesSettingsRepository.applyRomSteamGridDbMetadata(
    preferences: MutablePreferences,
    romId: String,
    metadata: RomSteamGridDbMetadata?
) {
    val current =
        parseRomPreferences(preferences[ROM_PREFERENCES_KEY]).toMutableMap()

    val existing = current[romId] ?: RomPreferences()
    val updated = existing.copy(
        steamGridDbMetadata = metadata?.normalized()
    ).normalized()

    // Passing null while every other field is default leaves a default entry, which is dropped
    // rather than stored.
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

/*
 * Sets or clears one ROM's zoomed artwork override in the shared per-ROM map, where null removes
 * the override and default entries or an empty map are deleted rather than stored.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setRomPreferZoomedRomArtwork(
    romId: String,
    enabled: Boolean?,
) {
    val preferences = parseRomPreferences(this[ROM_PREFERENCES_KEY]).toMutableMap()
    val updated = (preferences[romId] ?: RomPreferences())
        .copy(preferZoomedRomArtwork = enabled)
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

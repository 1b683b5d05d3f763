/*
 * Saves or clears stored ScreenScraper metadata for one ROM in the shared per-ROM map.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setRomScreenScraperMetadata(
    romId: String,
    metadata: RomScreenScraperMetadata?,
) {
    val preferences = parseRomPreferences(this[ROM_PREFERENCES_KEY]).toMutableMap()
    val current = preferences[romId] ?: RomPreferences()
    // The metadata is normalized by itself before the whole entry is normalized; null removes it
    // from the entry.
    val updated = current.copy(
        screenScraperMetadata = metadata?.normalized(),
    ).normalized()

    if (updated.isDefault()) preferences.remove(romId) else preferences[romId] = updated
    if (preferences.isEmpty()) {
        remove(ROM_PREFERENCES_KEY)
    } else {
        this[ROM_PREFERENCES_KEY] = encodeRomPreferences(preferences)
    }
}

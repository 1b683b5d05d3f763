/*
 * Stores or clears one ROM's IGDB metadata in the per-ROM preferences map; a null value clears it.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.updateRomIgdbMetadata(
    romId: String,
    metadata: RomIgdbMetadata?
) {
    val map = parseRomPreferences(this[ROM_PREFERENCES_KEY]).toMutableMap()
    val current = map[romId] ?: RomPreferences()
    // The metadata is normalized before the whole entry is, and the entry's default check then
    // decides whether it stays.
    val updated = current.copy(igdbMetadata = metadata?.normalized()).normalized()
    if (updated.isDefault()) {
        map.remove(romId)
    } else {
        map[romId] = updated
    }
    if (map.isEmpty()) {
        remove(ROM_PREFERENCES_KEY)
    } else {
        this[ROM_PREFERENCES_KEY] = encodeRomPreferences(map)
    }
}

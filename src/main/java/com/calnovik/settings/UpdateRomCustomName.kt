/*
 * Sets one ROM's custom name in the per-ROM preferences map by decoding the whole map, editing it
 * and encoding it again.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.updateRomCustomName(romId: String, sanitized: String?) {
    val map = parseRomPreferences(this[ROM_PREFERENCES_KEY]).toMutableMap()
    val current = map[romId] ?: RomPreferences()
    val updated = current.copy(customName = sanitized).normalized()
    if (updated.isDefault()) {
        map.remove(romId)
    } else {
        map[romId] = updated
    }
    // An empty map removes the key instead of storing an empty encoding.
    if (map.isEmpty()) {
        remove(ROM_PREFERENCES_KEY)
    } else {
        this[ROM_PREFERENCES_KEY] = encodeRomPreferences(map)
    }
}

/*
 * Sets or clears one ROM's command and command label in the encoded per-ROM preferences map. It
 * drops the ROM's entry, and then the whole key, once nothing non-default remains.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.updateRomCommandPreference(
    romId: String,
    command: String?,
    commandLabel: String?
) {
    val map = parseRomPreferences(this[ROM_PREFERENCES_KEY]).toMutableMap()
    val current = map[romId] ?: RomPreferences()
    // Blank strings count as cleared, so a value of "  " is saved as null.
    val updated = current.copy(
        command = command?.ifBlank { null },
        commandLabel = commandLabel?.ifBlank { null }
    ).normalized()
    // Entries left at their defaults are removed, so the map holds only real overrides.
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

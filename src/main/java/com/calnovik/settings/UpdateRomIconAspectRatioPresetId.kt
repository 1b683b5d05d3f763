/*
 * Sets one ROM's icon aspect ratio preset override in the per-ROM preferences map. Blank input and
 * "auto" both leave no override.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.updateRomIconAspectRatioPresetId(
    romId: String,
    presetId: String?
) {
    val map = parseRomPreferences(this[ROM_PREFERENCES_KEY]).toMutableMap()
    val current = map[romId] ?: RomPreferences()
    // The value is trimmed first, so " auto " also becomes null below, and whitespace-only input
    // clears the override.
    val sanitizedPresetId = presetId?.trim()?.takeIf { it.isNotBlank() }
    // "auto" is stored as no override
    val normalizedPresetId = sanitizedPresetId?.takeIf { it != "auto" }
    val updated = current.copy(nativeRomIconAspectRatioPresetId = normalizedPresetId).normalized()
    // Once no other overrides remain, the ROM's entry is dropped.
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

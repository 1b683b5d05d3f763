/*
 * Sets or clears one tab's ROM icon aspect-ratio preset inside a shared per-tab string map
 * preference.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setTabRomIconAspectRatioPresetId(
    tabId: String,
    presetId: String?
) {
    val next = parseStringMap(this[TAB_ROM_ICON_ASPECT_RATIO_KEY]).toMutableMap()
    // Surrounding whitespace is trimmed and blank text becomes null, so "  " clears the override
    // the same way null does.
    val normalized = presetId?.trim()?.takeIf { it.isNotBlank() }
    // A missing or "auto" preset clears the tab's override
    if (normalized == null || normalized == "auto") {
        next.remove(tabId)
    } else {
        next[tabId] = normalized
    }
    // When the last override is dropped, the key is removed rather than kept as an encoded empty
    // map.
    if (next.isEmpty()) {
        this.remove(TAB_ROM_ICON_ASPECT_RATIO_KEY)
    } else {
        this[TAB_ROM_ICON_ASPECT_RATIO_KEY] = encodeStringMap(next)
    }
}

/*
 * Writes one tab's ROM title section mode by decoding the per-tab mode map, replacing that tab's
 * entry and re-encoding it.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setTabRomTitleSectionMode(
    tabId: String,
    mode: RomTitleSectionMode
) {
    val next = parseRomTitleSectionModeMap(this[TAB_ROM_TITLE_SECTION_MODE_KEY]).toMutableMap()
    next[tabId] = mode
    this[TAB_ROM_TITLE_SECTION_MODE_KEY] = encodeRomTitleSectionModeMap(next)
}

/*
 * Stores one tab's ROM artwork alignment in a preference that holds every tab's alignment. It
 * decodes the whole map, replaces this tab's entry and re-encodes it.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setTabRomArtworkAlignment(
    tabId: String,
    alignment: RomArtworkAlignment
) {
    val next = parseRomArtworkAlignmentMap(this[TAB_ROM_ARTWORK_ALIGNMENT_KEY]).toMutableMap()
    next[tabId] = alignment
    this[TAB_ROM_ARTWORK_ALIGNMENT_KEY] = encodeRomArtworkAlignmentMap(next)
}

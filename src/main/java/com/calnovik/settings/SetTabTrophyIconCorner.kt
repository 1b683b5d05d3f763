/*
 * Writes one tab's trophy icon corner by decoding the per-tab corner map, overwriting that tab's
 * entry and re-encoding the full map.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setTabTrophyIconCorner(
    tabId: String,
    corner: TrophyIconCorner
) {
    val next = parseTrophyIconCornerMap(this[TAB_TROPHY_ICON_CORNER_KEY]).toMutableMap()
    next[tabId] = corner
    this[TAB_TROPHY_ICON_CORNER_KEY] = encodeTrophyIconCornerMap(next)
}

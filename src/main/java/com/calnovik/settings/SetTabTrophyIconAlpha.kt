/*
 * Stores one tab's trophy icon alpha by re-encoding the shared per-tab float map with this tab's
 * value replaced.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setTabTrophyIconAlpha(tabId: String, clamped: Float) {
    val next = parseFloatMap(this[TAB_TROPHY_ICON_ALPHA_KEY]).toMutableMap()
    next[tabId] = clamped
    this[TAB_TROPHY_ICON_ALPHA_KEY] = encodeFloatMap(next)
}

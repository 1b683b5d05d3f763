/*
 * Hides or unhides a ROM in one tab's list inside the encoded hidden-ROMs map. It removes emptied
 * tabs, and the key itself when no tabs remain.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.updateRomHidden(tabId: String, hidden: Boolean, romId: String) {
    val map = parseHiddenRoms(this[HIDDEN_ROMS_KEY]).toMutableMap()
    val list = map[tabId]?.toMutableList() ?: mutableListOf()
    if (hidden) {
        // The contains check keeps each ROM ID at most once per tab.
        if (!list.contains(romId)) list.add(romId)
    } else {
        list.removeAll { it == romId }
    }
    if (list.isEmpty()) {
        map.remove(tabId)
    } else {
        map[tabId] = list
    }
    if (map.isEmpty()) {
        remove(HIDDEN_ROMS_KEY)
    } else {
        this[HIDDEN_ROMS_KEY] = encodeHiddenRoms(map)
    }
}

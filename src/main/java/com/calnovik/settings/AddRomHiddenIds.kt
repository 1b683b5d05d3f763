/*
 * Adds trimmed, non-blank ROM ids to one tab's entry in the encoded hidden-ROM map, and rewrites
 * the stored value only when at least one id was newly appended.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Marks the given ROM identifiers as hidden for [tabId].
 */
internal fun MutablePreferences.addRomHiddenIds(
    tabId: String,
    rawIds: List<String>,
) {
    // A duplicate inside rawIds is appended once, because each id is checked against the tab's
    // list as it grows.
    val sanitizedIds = rawIds.map(trimRomHiddenId).filter(isNotBlankRomHiddenId)
    if (sanitizedIds.isEmpty()) {
        return
    }
    val map = parseHiddenRoms(this[HIDDEN_ROMS_KEY]).toMutableMap()
    val changed = sanitizedIds.fold(false) { modified, id ->
        val ids = map[tabId]?.toMutableList() ?: mutableListOf()
        val didChange = if (id in ids) {
            false
        } else {
            ids.add(id)
            true
        }
        if (didChange) {
            map[tabId] = ids
        }
        modified || didChange
    }
    if (!changed) {
        return
    }
    if (map.isEmpty()) {
        remove(HIDDEN_ROMS_KEY)
    } else {
        set(HIDDEN_ROMS_KEY, encodeHiddenRoms(map))
    }
}

/*
 * Maps string keys to ROM asset index entries for one tab; the map is mutable in place.
 */
package com.calnovik.media

internal data class RomAssetIndex(
    val tabId: String,
    val entries: MutableMap<String, RomAssetIndexEntry>
)

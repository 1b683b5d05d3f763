package com.calnovik.media

/**
 * Maps entry keys to asset index entries for one tab.
 */
private data class RomAssetIndex(
    val tabId: String,
    val entries: Map<String, RomAssetIndexEntry>
)

/*
 * Bundles a tab id, its asset index, next entries and changed ROM ids.
 */
package com.calnovik.media

internal data class EsDeTabCommitSnapshot(
    val tabId: String,
    val index: RomAssetIndex,
    val nextEntries: MutableMap<String, RomAssetIndexEntry>,
    val changedRomIds: MutableSet<String>
)

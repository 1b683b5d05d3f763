/*
 * File-private value pairing a list of ROM items with string-keyed folder targets.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

private data class FolderItemsState(
    val items: List<RomItem>,
    val targets: Map<String, FolderTarget>,
)

/*
 * Filters long presses so that only ROMs, never folder entries, reach the options callback.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

/**
 * A long press opens the options of a ROM; folder entries have none.
 */
internal fun handleRomLongPress(
    onRomLongPressed: (RomItem) -> Unit,
    folderTargets: Map<String, *>,
    rom: RomItem,
) {
    // Folder entries return here with no other effect.
    if (isFolderItem(folderTargets, rom)) return
    onRomLongPressed(rom)
}

package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

/**
 * Pairs the long-press handler with the folder map so handleRomLongPress can be used as a plain
 * (RomItem) -> Unit.
 */
internal class RomLongPressCallback(
    private val onRomLongPressed: (RomItem) -> Unit,
    private val folderTargets: Map<String, FolderTarget>
) : (RomItem) -> Unit {
    override fun invoke(rom: RomItem) {
        handleRomLongPress(onRomLongPressed, folderTargets, rom)
    }
}

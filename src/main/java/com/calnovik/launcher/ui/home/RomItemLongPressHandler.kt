package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

/**
 * Callable that passes a long-pressed item and the folder targets to
 * handleRomLongPress.
 */
internal class RomItemLongPressHandler(
    private val onRomLongPressed: (RomItem) -> Unit,
    private val folderTargets: Map<String, FolderTarget>,
) : (RomItem) -> Unit {
    override fun invoke(rom: RomItem) {
        handleRomLongPress(onRomLongPressed, folderTargets, rom)
    }
}

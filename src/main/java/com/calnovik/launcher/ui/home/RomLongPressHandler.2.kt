package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

/**
 * Adapts handleRomLongPress to a single-rom callback, with folderTargets passed along for that
 * check.
 */
private class RomLongPressHandler(
    private val onRomLongPressed: (RomItem) -> Unit,
    private val folderTargets: Map<String, FolderTarget>
) : (RomItem) -> Unit {
    override fun invoke(it: RomItem) {
        handleRomLongPress(
            rom = it,
            folderTargets = folderTargets,
            onRomLongPressed = onRomLongPressed
        )
    }
}

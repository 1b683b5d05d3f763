package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

/**
 * Forwards a long press on a ROM to handleRomLongPress.
 */
private class RomLongPressHandler(
    private val onRomLongPressed: (RomItem) -> Unit,
    private val folderTargets: Map<String, FolderTarget>
) : (RomItem) -> Unit {
    /**
     * folderTargets is fixed at construction, so a long press sees the folder map as it was when
     * this handler was built.
     */
    override fun invoke(romItem: RomItem) {
        handleRomLongPress(
            onRomLongPressed = onRomLongPressed,
            folderTargets = folderTargets,
            romItem = romItem
        )
    }
}

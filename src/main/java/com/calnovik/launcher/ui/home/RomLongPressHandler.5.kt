package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

/**
 * Binds the long-press callback and folder targets so only the pressed item varies per call.
 */
private class RomLongPressHandler(
    private val onRomLongPressed: (RomItem) -> Unit,
    private val folderTargets: Map<String, FolderTarget>
) : (RomItem) -> Unit {
    override fun invoke(item: RomItem) {
        handleRomLongPress(onRomLongPressed, folderTargets, item)
    }
}

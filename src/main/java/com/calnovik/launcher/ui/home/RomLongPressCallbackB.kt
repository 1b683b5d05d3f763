/*
 * Binds the long-press handler and folder targets so a long-pressed ROM is routed through
 * handleRomLongPress.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

internal class RomLongPressCallbackB(
    private val onRomLongPressed: (RomItem) -> Unit,
    private val folderTargets: Map<String, FolderTarget>
) : (RomItem) -> Unit {
    override fun invoke(rom: RomItem) {
        handleRomLongPress(onRomLongPressed, folderTargets, rom)
    }
}

package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

/**
 * Callback for when a ROM item is long-pressed.
 * Receives: the RomItem that was long-pressed.
 * Returns: Unit (forwards to handleRomLongPress).
 *
 * @property onRomLongPressed the parent-provided long-press callback
 * @property folderTargets folder navigation targets
 */
internal class RomLongPressHandler(
    private val onRomLongPressed: (RomItem) -> Unit,
    private val folderTargets: Map<String, FolderTarget>,
) : Function1<RomItem, Unit> {
    /**
     * Forwards the long-pressed ROM along with the parent callback and folderTargets. Whether a
     * folder entry is treated differently from a ROM is decided in handleRomLongPress.
     */
    override fun invoke(rom: RomItem) {
        handleRomLongPress(onRomLongPressed, folderTargets, rom)
    }
}

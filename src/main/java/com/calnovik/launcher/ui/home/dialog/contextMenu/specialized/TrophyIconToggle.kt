/*
 * Works as a no-argument action that turns a ROM's trophy icon on or off, reporting the new corner
 * through the shared corner callback.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.shared.TrophyIconOptions
import com.calnovik.roms.RomItem
import com.calnovik.settings.TrophyIconCorner

internal class TrophyIconToggle(
    private val options: TrophyIconOptions,
    private val fallbackCorner: TrophyIconCorner,
    private val callbacks: PlatformContextMenuCallbacks,
    private val rom: RomItem,
) : () -> Unit {
    /**
     * Example: a corner of TopRight gives Hidden, and Hidden with a fallback of BottomLeft gives
     * BottomLeft.
     */
    override fun invoke() {
        // Hidden icons come back at the fallback corner; visible ones get hidden.
        val newCorner = if (options.corner == TrophyIconCorner.Hidden) fallbackCorner else TrophyIconCorner.Hidden
        callbacks.onSetRomTrophyIconCorner(rom.id, newCorner)
    }
}

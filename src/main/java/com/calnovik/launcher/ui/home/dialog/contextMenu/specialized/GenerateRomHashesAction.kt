/*
 * Click action that asks the callbacks to generate hashes for just this rom, wrapping it in a
 * one-item list together with the console tab it belongs to.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.roms.RomItem

internal class GenerateRomHashesAction(
    private val callbacks: PlatformContextMenuCallbacks,
    private val console: BrowserTabState,
    private val rom: RomItem,
) : () -> Unit {
    override fun invoke() {
        callbacks.onGenerateHashes(console, listOf(rom))
    }
}

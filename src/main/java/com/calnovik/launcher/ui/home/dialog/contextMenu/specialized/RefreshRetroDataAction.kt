/*
 * Asks the callbacks to refresh retro data for this one ROM, wrapped in a one-element list and
 * passed alongside its console tab state.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.roms.RomItem

internal class RefreshRetroDataAction(
    private val callbacks: PlatformContextMenuCallbacks,
    private val console: BrowserTabState,
    private val rom: RomItem
) : () -> Unit {
    override fun invoke() {
        callbacks.onRefreshRetroData.invoke(console, listOf(rom))
    }
}

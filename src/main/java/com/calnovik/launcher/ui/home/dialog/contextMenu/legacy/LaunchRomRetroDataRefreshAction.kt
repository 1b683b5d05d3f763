/*
 * Menu callback that asks the builder to refresh retro data for one ROM.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.roms.RomItem

internal class LaunchRomRetroDataRefreshAction(
    private val builder: HomeContextualMenuActionsBuilder,
    private val rom: RomItem,
    private val consoleLabel: String,
    private val activeConsoleId: Int?,
    private val activeTab: BrowserTabState?
) : () -> Unit {

    override fun invoke() {
        // A blank label falls back to the tab id, then "roms". A null console id returns without
        // calling the builder.
        builder.launchRomRetroDataRefresh(rom, consoleLabel.ifBlank { activeTab?.id ?: "roms" }, activeConsoleId ?: return)
    }
}

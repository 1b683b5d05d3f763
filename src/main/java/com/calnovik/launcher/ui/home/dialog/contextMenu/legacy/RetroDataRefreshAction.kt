/*
 * Forwards the tab and its ROM list to builder.launchConsoleRetroDataRefresh; unlike the shortcut
 * actions, it does not itself dismiss the menu or change any focus signal.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.roms.RomItem

internal class RetroDataRefreshAction(
    private val builder: HomeContextualMenuActionsBuilder,
    private val tab: BrowserTabState,
    private val romsForTab: List<RomItem>,
) : () -> Unit {
    override fun invoke() {
        builder.launchConsoleRetroDataRefresh(tab, romsForTab)
    }
}

/*
 * Supplies the two entries of a tab's RetroAchievements submenu, both labelled with the tab name
 * and both given the same builder, tab and ROM list; one wraps LaunchConsoleHashAction, the other
 * RetroDataRefreshAction.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.roms.RomItem

internal class RetroAchievementsSubmenuActions(
    private val tab: BrowserTabState,
    private val builder: HomeContextualMenuActionsBuilder,
    private val romsForTab: List<RomItem>,
) : () -> List<ContextMenuAction> {
    /**
     * A new list and new action objects are made on each invoke, so the labels use the tab.label
     * current at that time.
     */
    override fun invoke(): List<ContextMenuAction> = listOf(
        ContextMenuAction(
            label = "Generate RetroAchievements Hashes for ${tab.label}",
            onClick = LaunchConsoleHashAction(builder, tab, romsForTab),
        ),
        ContextMenuAction(
            label = "Get RetroAchievements Data for ${tab.label}",
            onClick = RetroDataRefreshAction(builder, tab, romsForTab),
        ),
    )
}

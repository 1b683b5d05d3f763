/*
 * Builds the RetroAchievements part of a ROM's context menu. The class is itself a function that
 * takes no arguments and returns a list. Each entry's onClick is a small action object that holds
 * the builder and the target ROM, console label, console id and tab.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.roms.RomItem

internal class RetroAchievementsMenuActions(
    private val hasRetroAchievementsForSelectedRom: Boolean,
    private val isRomFolder: Boolean,
    private val builder: HomeContextualMenuActionsBuilder,
    private val onRetroAchievementsShowDetails: () -> Unit,
    private val rom: RomItem,
    private val consoleLabel: String,
    private val activeConsoleId: Int?,
    private val activeTab: BrowserTabState
) :
    () -> List<com.calnovik.launcher.ui.home.ContextMenuAction> {
    /**
     * A new list is built on every invoke, and the order is fixed. With achievements present and a
     * plain ROM you get three entries: View, Generate Hash, Get/Refresh. A folder with
     * achievements gets only View. A folder without achievements gets an empty list.
     */
    override fun invoke(): List<com.calnovik.launcher.ui.home.ContextMenuAction> = buildList<com.calnovik.launcher.ui.home.ContextMenuAction> {
        if (hasRetroAchievementsForSelectedRom) {
            add(
                com.calnovik.launcher.ui.home.ContextMenuAction(
                    label = "View RetroAchievements",
                    onClick = RetroAchievementsDetailsAction(
                        builder = builder,
                        onRetroAchievementsShowDetails = onRetroAchievementsShowDetails
                    )
                )
            )
        }

        // Folders never get hash or data actions. Both of those entries set dismissOnClick to
        // false.
        if (!isRomFolder) {
            add(
                com.calnovik.launcher.ui.home.ContextMenuAction(
                    label = "Generate RetroAchievements Hash",
                    onClick = LaunchRomHashAction(
                        builder = builder,
                        rom = rom,
                        consoleLabel = consoleLabel,
                        activeConsoleId = activeConsoleId,
                        activeTab = activeTab
                    ),
                    dismissOnClick = false
                )
            )
            // Refreshing needs both a non-folder item and achievements for the selected ROM. A
            // plain ROM without achievements gets only the hash entry.
            if (hasRetroAchievementsForSelectedRom) {
                add(
                    com.calnovik.launcher.ui.home.ContextMenuAction(
                        label = "Get/Refresh RetroAchievements Data",
                        onClick = LaunchRomRetroDataRefreshAction(
                            builder = builder,
                            rom = rom,
                            consoleLabel = consoleLabel,
                            activeConsoleId = activeConsoleId,
                            activeTab = activeTab
                        ),
                        dismissOnClick = false
                    )
                )
            }
        }
    }
}

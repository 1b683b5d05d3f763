/*
 * Adds three media slots to a context-menu group for the focused console's own title, icon and
 * background. Each slot shows the matching ThemeMediaSelection given to the constructor. Its click
 * handler sends the console and that slot to onManageConsoleMedia.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.ThemeMediaSelection

/**
 * Each selection may be null and is handed to mediaSlot exactly as received. Whatever mediaSlot
 * does with a missing selection decides how an empty slot looks.
 */
internal class ConsoleMediaSlotsMenu(
    private val consoleTitleSelection: ThemeMediaSelection?,
    private val consoleIconSelection: ThemeMediaSelection?,
    private val consoleBackgroundSelection: ThemeMediaSelection?,
    private val callbacks: PlatformContextMenuCallbacks,
    private val focusedConsole: BrowserTabState,
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(group: ContextMenuBuilder) {
        group.mediaSlot(
            id = "console_media_title",
            label = "Console Title",
            selection = consoleTitleSelection,
            onClick = ManageConsoleTitleMediaAction(callbacks, focusedConsole)
        )
        group.mediaSlot(
            id = "console_media_icon",
            label = "Console Icon",
            selection = consoleIconSelection,
            onClick = ManageConsoleIconMediaAction(callbacks, focusedConsole)
        )
        group.mediaSlot(
            id = "console_media_background",
            label = "Console Background",
            selection = consoleBackgroundSelection,
            onClick = ManageConsoleBackgroundMediaAction(callbacks, focusedConsole)
        )
    }
}

package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Collections
import androidx.compose.material.icons.filled.Delete

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.ThemeMediaSelection

/**
 * Builds the console submenu from two groups: media slots for the console itself and bulk deletion
 * of its ROMs' media.
 */
internal class ConsoleSubMenu(
    private val consoleTitleSelection: ThemeMediaSelection,
    private val consoleIconSelection: ThemeMediaSelection,
    private val consoleBackgroundSelection: ThemeMediaSelection,
    private val callbacks: PlatformContextMenuCallbacks,
    private val focusedConsole: BrowserTabState,
) : (ContextMenuBuilder) -> Unit {
    override fun invoke(subMenu: ContextMenuBuilder) {
        // The fourth argument is true here and false for the delete group, so the two groups
        // differ in that setting.
        subMenu.group(
            "console_media_slots",
            "Console Media",
            Icons.Default.Collections,
            true,
            ConsoleMediaSlotsMenu(
                consoleTitleSelection = consoleTitleSelection,
                consoleIconSelection = consoleIconSelection,
                consoleBackgroundSelection = consoleBackgroundSelection,
                callbacks = callbacks,
                focusedConsole = focusedConsole
            ))
        // This group needs only callbacks and the console, not the current selections.
        subMenu.group(
            "console_bulk_delete_media",
            "Delete ROM Media (Console-wide)",
            Icons.Default.Delete,
            false,
            ConsoleBulkDeleteMenu(callbacks, focusedConsole)
        )
    }
}

/*
 * Fills a context-menu group with four delete actions for the focused console, one per ROM media
 * slot: title, icon, background and gameplay slide. Each action is its own callable object holding
 * the same callbacks and console. When clicked, it reports that console and its fixed
 * ManagedMediaSlot to onDeleteConsoleRomsMedia.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder

internal class ConsoleBulkDeleteMenu(
    private val callbacks: PlatformContextMenuCallbacks,
    private val focusedConsole: BrowserTabState,
) : (ContextMenuBuilder) -> Unit {
    /**
     * Items appear in call order: titles, icons, backgrounds, then slides. Only the slot passed to
     * the callback differs between the four handlers.
     */
    override fun invoke(group: ContextMenuBuilder) {
        group.action(
            id = "console_delete_rom_titles",
            label = "Delete ROMs Title Image",
            icon = Icons.Default.Delete,
            onClick = DeleteConsoleTitleRomsAction(callbacks, focusedConsole)
        )
        group.action(
            id = "console_delete_rom_icons",
            label = "Delete ROMs Icon Image",
            icon = Icons.Default.Delete,
            onClick = DeleteConsoleIconRomsAction(callbacks, focusedConsole)
        )
        group.action(
            id = "console_delete_rom_backgrounds",
            label = "Delete ROMs Background Image",
            icon = Icons.Default.Delete,
            onClick = DeleteConsoleBackgroundRomsAction(callbacks, focusedConsole)
        )
        group.action(
            id = "console_delete_rom_slides",
            label = "Delete ROMs Gameplay Slide Image",
            icon = Icons.Default.Delete,
            onClick = DeleteConsoleSlideRomsAction(callbacks, focusedConsole)
        )
    }
}

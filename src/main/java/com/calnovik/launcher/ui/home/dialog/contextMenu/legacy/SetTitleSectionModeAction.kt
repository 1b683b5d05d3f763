package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.settings.RomTitleSectionMode

/**
 * Sets the ROM title section mode for a tab and restores the context menu.
 */
internal class SetTitleSectionModeAction(
    private val onSetTabRomTitleSectionMode: (String, RomTitleSectionMode) -> Unit,
    private val tab: BrowserTabState,
    private val mode: RomTitleSectionMode,
    private val builder: HomeContextualMenuActionsBuilder
) : () -> Unit {
    override fun invoke() {
        // The menu is restored afterwards so the user can keep adjusting this tab.
        onSetTabRomTitleSectionMode(tab.id, mode)
        builder.restoreContextMenuState()
    }
}

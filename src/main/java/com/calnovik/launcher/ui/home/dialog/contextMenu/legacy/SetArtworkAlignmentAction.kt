package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.settings.RomArtworkAlignment

/**
 * Sets the ROM artwork alignment for a tab; does nothing while a custom icon size is in use.
 */
internal class SetArtworkAlignmentAction(
    private val isUsingCustomIconSize: Boolean,
    private val onSetTabRomArtworkAlignment: (String, RomArtworkAlignment) -> Unit,
    private val tab: BrowserTabState,
    private val alignment: RomArtworkAlignment,
    private val builder: HomeContextualMenuActionsBuilder
) : () -> Unit {
    override fun invoke() {
        // This guard repeats the disabled state in case onClick still fires.
        if (!isUsingCustomIconSize) {
            onSetTabRomArtworkAlignment(tab.id, alignment)
            // The menu is restored, not dismissed, so the user can pick another alignment.
            builder.restoreContextMenuState()
        }
    }
}

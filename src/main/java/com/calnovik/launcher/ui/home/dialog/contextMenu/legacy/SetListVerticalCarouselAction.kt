package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout

/**
 * Switches the pending ROM layout to a vertical carousel list and restores the context menu.
 */
internal class SetListVerticalCarouselAction(
    private val builder: HomeContextualMenuActionsBuilder
) : () -> Unit {
    override fun invoke() {
        // Both fields are set before restoring so the menu comes back showing the list mode and
        // the vertical carousel together.
        builder.pendingRomLayoutMode = BrowserLayoutMode.List
        builder.pendingRomListLayout = BrowserListLayout.VerticalCarousel
        builder.restoreContextMenuState()
    }
}

package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout

/**
 * Switches the pending ROM layout to a horizontal carousel list and restores the context menu.
 */
internal class SetListHorizontalCarouselAction(
    private val builder: HomeContextualMenuActionsBuilder
) : () -> Unit {
    override fun invoke() {
        // Both fields are set before restoring so the menu comes back showing the list mode and
        // the horizontal carousel together.
        builder.pendingRomLayoutMode = BrowserLayoutMode.List
        builder.pendingRomListLayout = BrowserListLayout.HorizontalCarousel
        builder.restoreContextMenuState()
    }
}

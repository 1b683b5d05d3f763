package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

/**
 * Leaves the scraper progress view and always unpins the menu.
 */
internal class RestoreScraperMenuAction(
    private val builder: HomeContextualMenuActionsBuilder
) : () -> Unit {

    override fun invoke() {
        // Falls back to hiding the menu when there is no saved state to return to
        if (!builder.restoreContextMenuState()) {
            builder.showContextMenu = false
        }
        builder.scraperContextMenuPinned = false
    }
}

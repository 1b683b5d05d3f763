package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

/**
 * Runs the add-tab callback and dismisses the context menu.
 */
internal class AddTabAction(
    private val onAddTab: () -> Unit,
    private val builder: HomeContextualMenuActionsBuilder
) : () -> Unit {
    override fun invoke() {
        // The callback runs first, then the menu is closed.
        onAddTab()
        builder.dismissContextMenu()
    }
}

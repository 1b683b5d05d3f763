/*
 * Runs the add-tab callback and then closes the context menu, in that order, each time it is
 * invoked as a function.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

internal class AddTabAndDismissAction(
    private val onAddTab: () -> Unit,
    private val builder: HomeContextualMenuActionsBuilder,
) : () -> Unit {
    override fun invoke() {
        onAddTab.invoke()
        builder.dismissContextMenu()
    }
}

/*
 * Passes the tab id fixed at construction to the edit callback, then closes the context menu.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

internal class EditEmulatorTabAction(
    private val onEditEmulatorTab: (String) -> Unit,
    private val candidateEditTabId: String,
    private val builder: HomeContextualMenuActionsBuilder,
) : () -> Unit {
    override fun invoke() {
        onEditEmulatorTab.invoke(candidateEditTabId)
        builder.dismissContextMenu()
    }
}

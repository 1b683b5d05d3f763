/*
 * Returns the selected-item action list it was constructed with, the same list on every call.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.ContextMenuAction

internal class SelectedItemMenuActionsProvider(
    private val selectedItemMenuActions: List<ContextMenuAction>,
) : () -> List<ContextMenuAction> {
    override fun invoke(): List<ContextMenuAction> = selectedItemMenuActions
}

/*
 * Returns the search action list it was constructed with, the same list on every call.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.ContextMenuAction

internal class SearchMenuActionsProvider(
    private val searchMenuActions: List<ContextMenuAction>,
) : () -> List<ContextMenuAction> {
    override fun invoke(): List<ContextMenuAction> = searchMenuActions
}

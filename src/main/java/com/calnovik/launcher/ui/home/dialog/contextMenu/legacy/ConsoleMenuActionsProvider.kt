/*
 * Returns the console action list it was constructed with, the same list on every call.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.ContextMenuAction

internal class ConsoleMenuActionsProvider(
    private val consoleMenuActions: List<ContextMenuAction>,
) : () -> List<ContextMenuAction> {
    override fun invoke(): List<ContextMenuAction> = consoleMenuActions
}

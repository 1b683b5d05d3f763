/*
 * Returns the ROM context actions it was built with, the same list object on every call.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.ContextMenuAction

internal class RomContextActionsProvider(
    private val romContextActions: List<ContextMenuAction>
) : () -> List<ContextMenuAction> {
    override fun invoke(): List<ContextMenuAction> = romContextActions
}

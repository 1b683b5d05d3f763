/*
 * Returns the home action list it was constructed with, the same list on every call.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.ContextMenuAction

internal class HomeMenuActionsProvider(
    private val homeMenuActions: List<ContextMenuAction>,
) : () -> List<ContextMenuAction> {
    override fun invoke(): List<ContextMenuAction> = homeMenuActions
}

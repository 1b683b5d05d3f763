/*
 * Returns the other-console option list it was constructed with, the same list on every call.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.ContextMenuAction

internal class OtherConsoleOptionsProvider(
    private val otherConsoleOptions: List<ContextMenuAction>,
) : () -> List<ContextMenuAction> {
    override fun invoke(): List<ContextMenuAction> = otherConsoleOptions
}

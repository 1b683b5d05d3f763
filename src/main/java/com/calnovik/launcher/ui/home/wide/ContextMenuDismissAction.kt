/*
 * Calls the injected contextMenuDismissHandler once on each invoke and adds nothing else.
 */
package com.calnovik.launcher.ui.home.wide

internal class ContextMenuDismissAction(
    private val contextMenuDismissHandler: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        contextMenuDismissHandler()
    }
}

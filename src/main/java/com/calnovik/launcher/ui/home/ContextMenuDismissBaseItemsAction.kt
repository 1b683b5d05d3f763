/*
 * Wraps a dismiss lambda in a named no-argument function object that simply forwards to it.
 */
package com.calnovik.launcher.ui.home

internal class ContextMenuDismissBaseItemsAction(
    private val contextMenuDismissHandler: () -> Unit
) : () -> Unit {
    override fun invoke() {
        contextMenuDismissHandler()
    }
}

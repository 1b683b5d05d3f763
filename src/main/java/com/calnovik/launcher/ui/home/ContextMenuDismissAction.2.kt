package com.calnovik.launcher.ui.home

/**
 * Adapts a dismiss callback to a () -> Unit for the context menu.
 */
internal class ContextMenuDismissAction(
    private val contextMenuDismissHandler: () -> Unit
) : () -> Unit {
    override fun invoke() {
        contextMenuDismissHandler()
    }
}

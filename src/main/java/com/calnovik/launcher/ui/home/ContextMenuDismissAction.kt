/*
 * Function object that runs the dismiss handler it was given each time it is invoked.
 */
package com.calnovik.launcher.ui.home

internal class ContextMenuDismissAction(
    private val contextMenuDismissHandler: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        contextMenuDismissHandler()
    }
}

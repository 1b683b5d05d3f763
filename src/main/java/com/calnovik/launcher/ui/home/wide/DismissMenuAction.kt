/*
 * Runs the captured dismiss handler each time this no-argument callback is invoked.
 */
package com.calnovik.launcher.ui.home.wide

internal class DismissMenuAction(
    private val contextMenuDismissHandler: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        contextMenuDismissHandler()
    }
}

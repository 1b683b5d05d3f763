/*
 * Each invocation runs the dismiss handler given at construction.
 */
package com.calnovik.launcher.ui.home

internal class BaseItemsDismissContextMenu(
    private val contextMenuDismissHandler: () -> Unit
) : () -> Unit {
    override fun invoke() {
        contextMenuDismissHandler.invoke()
    }
}

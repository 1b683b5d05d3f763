/*
 * A shared no-argument action whose invocation does nothing and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

internal object NavSidebarNoOpAction : () -> Unit {
    override fun invoke() = Unit
}

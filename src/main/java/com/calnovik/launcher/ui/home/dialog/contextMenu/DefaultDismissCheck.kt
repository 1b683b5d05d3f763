/*
 * A shared dismiss check that always returns false whenever it is invoked.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

internal object DefaultDismissCheck : () -> Boolean {
    override fun invoke(): Boolean = false
}

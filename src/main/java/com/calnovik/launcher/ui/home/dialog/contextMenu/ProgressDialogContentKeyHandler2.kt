/*
 * A second shared string handler that also ignores its argument and does nothing.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

internal object ProgressDialogContentKeyHandler2 : (String) -> Unit {
    override fun invoke(it: String) = Unit
}

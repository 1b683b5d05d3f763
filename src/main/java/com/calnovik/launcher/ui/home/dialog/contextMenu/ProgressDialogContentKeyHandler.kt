/*
 * A shared string handler that ignores its argument and does nothing.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

internal object ProgressDialogContentKeyHandler : (String) -> Unit {
    override fun invoke(it: String) = Unit
}

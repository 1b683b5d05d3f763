/*
 * Returns the fixed message text for the delete confirmation page.
 */
package com.calnovik.launcher.ui.home.dialog.addConsole

internal object DeleteConfirmMessageProvider : () -> String {
    override fun invoke(): String = "This will delete the console/tab configuration."
}

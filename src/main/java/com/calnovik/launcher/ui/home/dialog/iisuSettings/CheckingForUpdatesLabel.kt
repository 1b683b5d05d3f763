/*
 * Supplies one fixed status text through a no-argument String function.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

private object CheckingForUpdatesLabel : () -> String {
    override fun invoke(): String = "Checking for updates..."
}

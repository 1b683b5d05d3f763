/*
 * Supplies a fixed status message through a no-argument String function.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

private object NoNewUpdatesLabel : () -> String {
    override fun invoke(): String = "No new updates available"
}

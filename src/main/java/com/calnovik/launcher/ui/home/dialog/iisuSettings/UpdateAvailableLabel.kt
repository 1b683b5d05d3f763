/*
 * Supplies a constant status label through a no-argument String function.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

private object UpdateAvailableLabel : () -> String {
    override fun invoke(): String = "Update available"
}

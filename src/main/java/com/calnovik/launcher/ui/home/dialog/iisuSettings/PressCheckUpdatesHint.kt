/*
 * Supplies a fixed hint text through a no-argument String function.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

private object PressCheckUpdatesHint : () -> String {
    override fun invoke(): String = "Press \"Check iiSU Updates\" to search for updates"
}

/*
 * Returns the fixed hint text that tells the user how to search for updates.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal fun PressCheckHintText(): String {
    return "Press check to search for updates"
}

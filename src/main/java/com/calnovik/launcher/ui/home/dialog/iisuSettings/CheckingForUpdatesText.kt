/*
 * Returns the fixed status text shown while an update check runs.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal fun CheckingForUpdatesText(): String {
    return "Checking for updates..."
}

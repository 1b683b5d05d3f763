/*
 * Returns the fixed status text saying that no new updates are available.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal fun NoNewUpdatesText(): String {
    return "No new updates available"
}

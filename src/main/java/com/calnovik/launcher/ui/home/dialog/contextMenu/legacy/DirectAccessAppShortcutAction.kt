/*
 * Asks the shortcut callback to set the selected app's shortcut flag to false, then closes the
 * context menu.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.apps.InstalledApp

internal class DirectAccessAppShortcutAction(
    private val onToggleAppShortcut: (packageName: String, isShortcut: Boolean) -> Unit,
    private val selectedApp: InstalledApp?,
    private val builder: HomeContextualMenuActionsBuilder,
) : () -> Unit {
    override fun invoke() {
        // A null selected app still triggers the callback, because orEmpty substitutes an empty
        // package name.
        onToggleAppShortcut.invoke(selectedApp?.packageName.orEmpty(), false)
        builder.dismissContextMenu()
    }
}

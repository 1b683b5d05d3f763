/*
 * Asks the shortcut callback to set the selected app's shortcut flag to true, then closes the
 * context menu afterwards.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.apps.InstalledApp

internal class ShowAppShortcutAction(
    private val onToggleAppShortcut: (packageName: String, isShortcut: Boolean) -> Unit,
    private val selectedApp: InstalledApp,
    private val builder: HomeContextualMenuActionsBuilder,
) : () -> Unit {
    override fun invoke() {
        onToggleAppShortcut.invoke(selectedApp.packageName, true)
        builder.dismissContextMenu()
    }
}

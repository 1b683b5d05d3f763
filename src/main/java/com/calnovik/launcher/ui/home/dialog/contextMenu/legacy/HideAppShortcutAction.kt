/*
 * Asks the shortcut callback to set the selected app's shortcut flag to false, then closes the
 * context menu afterwards.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.apps.InstalledApp

internal class HideAppShortcutAction(
    private val onToggleAppShortcut: (packageName: String, isShortcut: Boolean) -> Unit,
    private val selectedApp: InstalledApp,
    private val builder: HomeContextualMenuActionsBuilder,
) : () -> Unit {
    override fun invoke() {
        onToggleAppShortcut.invoke(selectedApp.packageName, false)
        builder.dismissContextMenu()
    }
}

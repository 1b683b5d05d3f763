/*
 * Menu action that asks the toggle callback to switch on the selected app's shortcut, then closes
 * the context menu.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.apps.InstalledApp

internal class AppDirectAccessAction(
    private val onToggleAppShortcut: (String, Boolean) -> Unit,
    private val selectedApp: InstalledApp?,
    private val builder: HomeContextualMenuActionsBuilder,
) : () -> Unit {
    override fun invoke() {
        // A null selectedApp still calls the callback, with an empty package name.
        onToggleAppShortcut(selectedApp?.packageName.orEmpty(), true)
        builder.dismissContextMenu()
    }
}

/*
 * Asks the visibility callback to set the selected app's visibility to true, then closes the
 * context menu afterwards.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.apps.InstalledApp

internal class ShowAppVisibilityAction(
    private val onToggleAppVisibility: (packageName: String, isVisible: Boolean) -> Unit,
    private val selectedApp: InstalledApp,
    private val builder: HomeContextualMenuActionsBuilder,
) : () -> Unit {
    override fun invoke() {
        onToggleAppVisibility.invoke(selectedApp.packageName, true)
        builder.dismissContextMenu()
    }
}

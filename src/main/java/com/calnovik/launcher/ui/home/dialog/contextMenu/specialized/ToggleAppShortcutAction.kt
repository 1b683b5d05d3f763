/*
 * Requests the opposite of the captured shortcut state: it passes the app's package name with
 * !isShortcut, so true sends false and false sends true.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp

internal class ToggleAppShortcutAction(
    private val callbacks: AppMenuHostCallbacks,
    private val app: InstalledApp,
    private val isShortcut: Boolean
) : () -> Unit {
    override fun invoke() {
        callbacks.onToggleAppShortcut(app.packageName, !isShortcut)
    }
}

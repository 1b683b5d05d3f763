/*
 * Long-press handler for apps on the home screen. When editing is allowed, it focuses the app and
 * then opens the home top-level dialog; otherwise it does nothing.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.apps.InstalledApp

internal class HandleHomeAppLongPressLambda(
    private val allowEditing: Boolean,
    private val handleAppFocused: (InstalledApp) -> Unit,
    private val openHomeTopLevelDialogFromLongPress: () -> Unit,
) : (InstalledApp) -> Unit {
    override fun invoke(app: InstalledApp) {
        if (!allowEditing) {
            return
        }
        handleAppFocused(app)
        openHomeTopLevelDialogFromLongPress()
    }
}

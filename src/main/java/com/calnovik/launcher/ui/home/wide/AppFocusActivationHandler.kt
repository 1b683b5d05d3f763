/*
 * Turns one app event into a focus call followed by an activation call on the same app.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.apps.InstalledApp

private class AppFocusActivationHandler(
    private val handleAppFocused: (InstalledApp) -> Unit,
    private val handleAppActivated: (InstalledApp) -> Unit,
) : (InstalledApp) -> Unit {
    override fun invoke(app: InstalledApp) {
        handleAppFocused(app)
        handleAppActivated(app)
    }
}

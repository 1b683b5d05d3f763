/*
 * Selecting a home-screen app runs the focus handler first and then the activation handler, always
 * in that order.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.apps.InstalledApp

internal class HandleHomeAppSelectedLambda(
    private val handleAppFocused: (InstalledApp) -> Unit,
    private val handleAppActivated: (InstalledApp) -> Unit,
) : (InstalledApp) -> Unit {
    override fun invoke(app: InstalledApp) {
        handleAppFocused(app)
        handleAppActivated(app)
    }
}

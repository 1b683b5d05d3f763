/*
 * Saves Internal as the launch preference for the app's package with no display check, so later
 * activations launch internally without asking.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.settings.AppLaunchPreference

internal class SetInternalLaunchPreference(
    private val callbacks: HomeSharedCallbacks,
    private val app: InstalledApp,
) : () -> Unit {
    override fun invoke() {
        callbacks.onUpdateAppLaunchPreference(
            app.packageName,
            AppLaunchPreference.Internal,
        )
    }
}

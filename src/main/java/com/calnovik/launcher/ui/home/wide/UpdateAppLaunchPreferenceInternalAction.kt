/*
 * Records, keyed by the app's package name, that an installed app should launch on the internal
 * display, with no precondition.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.settings.AppLaunchPreference

internal class UpdateAppLaunchPreferenceInternalAction(
    private val callbacks: HomeSharedCallbacks,
    private val app: InstalledApp
) : () -> Unit {
    override fun invoke() {
        callbacks.onUpdateAppLaunchPreference(app.packageName, AppLaunchPreference.Internal)
    }
}

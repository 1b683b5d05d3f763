/*
 * Records that an installed app should launch on the external display, keyed by its package name.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.settings.AppLaunchPreference

internal class UpdateAppLaunchPreferenceExternalAction(
    private val externalDisplayId: Int?,
    private val callbacks: HomeSharedCallbacks,
    private val app: InstalledApp
) : () -> Unit {
    override fun invoke() {
        // With no external display id the call is skipped, so nothing is saved.
        externalDisplayId?.let {
            callbacks.onUpdateAppLaunchPreference(app.packageName, AppLaunchPreference.External)
        }
    }
}

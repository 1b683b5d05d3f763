/*
 * Stores External as the app's launch preference, keyed by package name. With no external display
 * id nothing is stored, and any earlier preference stays.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.settings.AppLaunchPreference

internal class SetExternalLaunchPreference(
    private val externalDisplayId: Int?,
    private val callbacks: HomeSharedCallbacks,
    private val app: InstalledApp,
) : () -> Unit {
    override fun invoke() {
        if (externalDisplayId != null) {
            callbacks.onUpdateAppLaunchPreference(
                app.packageName,
                AppLaunchPreference.External,
            )
        }
    }
}

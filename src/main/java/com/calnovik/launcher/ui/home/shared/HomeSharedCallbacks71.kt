/*
 * Singleton function that takes an InstalledApp and a nullable Int and ignores both.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.apps.InstalledApp

object HomeSharedCallbacks71 : (InstalledApp, Int?) -> Unit {
    override fun invoke(app: InstalledApp, position: Int?) {}
}

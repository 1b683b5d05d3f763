/*
 * Singleton function that accepts an InstalledApp, ignores it and returns Unit.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.apps.InstalledApp

object HomeSharedCallbacks69 : (InstalledApp) -> Unit {
    override fun invoke(it: InstalledApp) {}
}

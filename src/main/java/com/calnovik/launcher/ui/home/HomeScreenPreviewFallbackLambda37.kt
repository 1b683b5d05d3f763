/*
 * Singleton InstalledApp callback whose invoke accepts the app and does nothing.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.apps.InstalledApp

private object HomeScreenPreviewFallbackLambda37 : (InstalledApp) -> Unit {
    override fun invoke(it: InstalledApp) {}
}

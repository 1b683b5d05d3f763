/*
 * Singleton function object for InstalledApp values with an empty invoke.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.apps.InstalledApp

private object HomeScreenPreviewFallbackLambda38 : (InstalledApp) -> Unit {
    override fun invoke(it: InstalledApp) {}
}

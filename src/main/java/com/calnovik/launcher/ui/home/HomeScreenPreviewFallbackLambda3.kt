/*
 * Singleton InstalledApp callback whose empty body ignores the app it receives.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.apps.InstalledApp

private object HomeScreenPreviewFallbackLambda3 : (InstalledApp) -> Unit {
    override fun invoke(it: InstalledApp) {}
}

/*
 * Singleton InstalledApp consumer whose invoke leaves its argument untouched.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.apps.InstalledApp

private object HomeScreenPreviewFallbackLambda39 : (InstalledApp) -> Unit {
    override fun invoke(it: InstalledApp) {}
}

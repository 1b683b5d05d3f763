/*
 * Singleton InstalledApp callback that returns Unit without reading its argument.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.apps.InstalledApp

private object HomeScreenPreviewFallbackLambda40 : (InstalledApp) -> Unit {
    override fun invoke(it: InstalledApp) {}
}

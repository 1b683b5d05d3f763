/*
 * Singleton callback that takes an InstalledApp and a Boolean flag and ignores both arguments.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.apps.InstalledApp

private object HomeScreenPreviewFallbackLambda36 : (InstalledApp, Boolean) -> Unit {
    override fun invoke(
        app: InstalledApp,
        enabled: Boolean
    ) {
    }
}

/*
 * Takes an InstalledApp and ignores it; calling it changes nothing.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.apps.InstalledApp

private object HomeScreenPreviewFallback_1_1_3_1_5 : (InstalledApp) -> Unit {
    override fun invoke(it: InstalledApp) {}
}

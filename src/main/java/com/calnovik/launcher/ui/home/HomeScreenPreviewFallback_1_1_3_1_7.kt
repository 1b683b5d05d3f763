/*
 * Receives an InstalledApp and drops it without reading any of it.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.apps.InstalledApp

private object HomeScreenPreviewFallback_1_1_3_1_7 : (InstalledApp) -> Unit {
    override fun invoke(it: InstalledApp) {}
}

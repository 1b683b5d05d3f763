/*
 * Callback for installed apps that ignores its argument and does nothing.
 */
package com.calnovik.launcher.ui.home.shared

import com.calnovik.apps.InstalledApp

object QuickAccessAppNoOp : (InstalledApp) -> Unit {
    override fun invoke(app: InstalledApp) = Unit
}

/*
 * A singleton (InstalledApp, Boolean) -> Unit that ignores both the app and the enabled flag, so
 * it has no effect.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.apps.InstalledApp

internal object AppsBrowserPanePreviewAppToggle : (InstalledApp, Boolean) -> Unit {
    override fun invoke(app: InstalledApp, enabled: Boolean) = Unit
}

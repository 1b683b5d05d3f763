/*
 * A singleton (InstalledApp) -> Unit handler, so invoking it with any app has no effect.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.apps.InstalledApp

internal object AppsBrowserPanePreviewAppHandler13 : (InstalledApp) -> Unit {
    override fun invoke(it: InstalledApp) = Unit
}

/*
 * A singleton (InstalledApp) -> Unit callback that discards its argument and holds no state.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.apps.InstalledApp

internal object AppsBrowserPanePreviewAppHandler14 : (InstalledApp) -> Unit {
    override fun invoke(it: InstalledApp) = Unit
}

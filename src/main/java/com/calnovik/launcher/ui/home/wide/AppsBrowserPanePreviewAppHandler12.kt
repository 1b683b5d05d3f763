/*
 * A stateless singleton (InstalledApp) -> Unit callback whose invoke does nothing with the app.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.apps.InstalledApp

internal object AppsBrowserPanePreviewAppHandler12 : (InstalledApp) -> Unit {
    override fun invoke(it: InstalledApp) = Unit
}

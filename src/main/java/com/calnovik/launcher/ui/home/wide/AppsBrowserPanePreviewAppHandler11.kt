/*
 * A singleton (InstalledApp) -> Unit handler that ignores the given app and returns Unit.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.apps.InstalledApp

internal object AppsBrowserPanePreviewAppHandler11 : (InstalledApp) -> Unit {
    override fun invoke(it: InstalledApp) = Unit
}

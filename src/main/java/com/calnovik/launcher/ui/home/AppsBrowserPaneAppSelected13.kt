/*
 * An app-selection callback object whose invoke ignores the app and returns Unit.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.apps.InstalledApp

internal object AppsBrowserPaneAppSelected13 : (InstalledApp) -> Unit {
    override fun invoke(it: InstalledApp) = Unit
}

/*
 * A two-argument toggle callback whose invoke ignores both the app and the enabled flag and
 * returns Unit.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.apps.InstalledApp

internal object AppsBrowserPaneAppToggled : (InstalledApp, Boolean) -> Unit {
    override fun invoke(
        app: InstalledApp,
        enabled: Boolean
    ) = Unit
}

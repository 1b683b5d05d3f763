/*
 * Menu action that sets the selected app's launch preference to AppLaunchPreference.Ask, keyed by
 * the app's package name.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp
import com.calnovik.settings.AppLaunchPreference

internal class SetAskPreferenceAction(
    private val onUpdateAppLaunchPreference: (String, AppLaunchPreference) -> Unit,
    private val selectedApp: InstalledApp
) : () -> Unit {
    override fun invoke() {
        onUpdateAppLaunchPreference(selectedApp.packageName, AppLaunchPreference.Ask)
    }
}

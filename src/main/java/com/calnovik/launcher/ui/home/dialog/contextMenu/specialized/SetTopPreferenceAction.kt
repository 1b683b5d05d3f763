/*
 * Menu action that stores the top preference it was given as the selected app's launch preference.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp
import com.calnovik.settings.AppLaunchPreference

internal class SetTopPreferenceAction(
    private val onUpdateAppLaunchPreference: (String, AppLaunchPreference) -> Unit,
    private val selectedApp: InstalledApp,
    private val topPreference: AppLaunchPreference
) : () -> Unit {
    override fun invoke() {
        onUpdateAppLaunchPreference(selectedApp.packageName, topPreference)
    }
}

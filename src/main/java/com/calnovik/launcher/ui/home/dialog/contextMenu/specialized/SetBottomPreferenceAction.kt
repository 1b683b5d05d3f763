/*
 * Menu action that stores the bottom preference it was given as the selected app's launch
 * preference.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp
import com.calnovik.settings.AppLaunchPreference

internal class SetBottomPreferenceAction(
    private val onUpdateAppLaunchPreference: (String, AppLaunchPreference) -> Unit,
    private val selectedApp: InstalledApp,
    private val bottomPreference: AppLaunchPreference
) : () -> Unit {
    override fun invoke() {
        // The preference is whatever the caller passed in, not a fixed enum value.
        onUpdateAppLaunchPreference(selectedApp.packageName, bottomPreference)
    }
}

/*
 * Forwards a package name and an optional launch preference to setAppLaunchPreference; a null
 * preference is passed through unchanged, with no check here.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.settings.AppLaunchPreference

internal class AppLaunchPreferenceCallback(
    private val browserViewModel: BrowserViewModel,
) : (String, AppLaunchPreference?) -> Unit {
    override fun invoke(packageName: String, preference: AppLaunchPreference?) {
        browserViewModel.setAppLaunchPreference(packageName, preference)
    }
}

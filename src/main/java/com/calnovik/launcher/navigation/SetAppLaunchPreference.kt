/*
 * Forwards a package name and its launch preference to the browser view model, passing a null
 * preference through unchanged.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.settings.AppLaunchPreference

internal class SetAppLaunchPreference(
    private val viewModel: BrowserViewModel,
) : (String, AppLaunchPreference?) -> Unit {
    override fun invoke(packageName: String, preference: AppLaunchPreference?) {
        viewModel.setAppLaunchPreference(packageName, preference)
    }
}

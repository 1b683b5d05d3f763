/*
 * Forwards an item id and its launch preference, which may be null, to the browser view model's
 * setRomLaunchPreference.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.settings.AppLaunchPreference

internal class SetRomLaunchPreference(
    private val viewModel: BrowserViewModel,
) : (String, AppLaunchPreference?) -> Unit {
    override fun invoke(itemId: String, preference: AppLaunchPreference?) {
        viewModel.setRomLaunchPreference(itemId, preference)
    }
}

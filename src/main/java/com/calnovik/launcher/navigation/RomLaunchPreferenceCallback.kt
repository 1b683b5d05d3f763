/*
 * Forwards a ROM id and an optional launch preference to setRomLaunchPreference; it reuses the app
 * launch preference type, and null passes through.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.settings.AppLaunchPreference

internal class RomLaunchPreferenceCallback(
    private val browserViewModel: BrowserViewModel,
) : (String, AppLaunchPreference?) -> Unit {
    override fun invoke(romId: String, preference: AppLaunchPreference?) {
        browserViewModel.setRomLaunchPreference(romId, preference)
    }
}

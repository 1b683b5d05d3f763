/*
 * Forwards a ROM id with an optional executable and an optional launch command to
 * setRomCommandPreference; nulls pass through unchanged.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class RomCommandPreferenceCallback(
    private val browserViewModel: BrowserViewModel,
) : (String, String?, String?) -> Unit {
    override fun invoke(romId: String, executable: String?, launchCommand: String?) {
        browserViewModel.setRomCommandPreference(romId, executable, launchCommand)
    }
}

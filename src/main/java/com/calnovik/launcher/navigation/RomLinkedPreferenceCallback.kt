/*
 * Forwards a ROM id, an optional linked ROM id and the linked-app behavior to
 * setRomLinkedPreference without any checks.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.settings.LinkedAppBehavior

internal class RomLinkedPreferenceCallback(
    private val browserViewModel: BrowserViewModel,
) : (String, String?, LinkedAppBehavior) -> Unit {
    override fun invoke(romId: String, linkedRomId: String?, behavior: LinkedAppBehavior) {
        browserViewModel.setRomLinkedPreference(romId, linkedRomId, behavior)
    }
}

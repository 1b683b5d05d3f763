/*
 * Forwards a package name, an optional linked package and the linked-app behavior to
 * setAppLinkedPreference unchanged; a null linked package is not filtered here.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.settings.LinkedAppBehavior

internal class AppLinkedPreferenceCallback(
    private val browserViewModel: BrowserViewModel,
) : (String, String?, LinkedAppBehavior) -> Unit {
    override fun invoke(packageName: String, linkedPackage: String?, behavior: LinkedAppBehavior) {
        browserViewModel.setAppLinkedPreference(packageName, linkedPackage, behavior)
    }
}

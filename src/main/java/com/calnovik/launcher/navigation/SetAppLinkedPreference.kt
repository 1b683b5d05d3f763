/*
 * Forwards a package name, an optional linked id and a linked-app behavior to the browser view
 * model's setAppLinkedPreference, passing a null id through unchanged.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.settings.LinkedAppBehavior

internal class SetAppLinkedPreference(
    private val viewModel: BrowserViewModel,
) : (String, String?, LinkedAppBehavior) -> Unit {
    override fun invoke(packageName: String, linkedId: String?, behavior: LinkedAppBehavior) {
        viewModel.setAppLinkedPreference(packageName, linkedId, behavior)
    }
}

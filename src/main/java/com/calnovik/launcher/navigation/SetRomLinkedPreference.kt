/*
 * Passes a string, a nullable string and a LinkedAppBehavior, in order, to the captured view
 * model's setRomLinkedPreference.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.settings.LinkedAppBehavior

private class SetRomLinkedPreference(
    viewModel: BrowserViewModel,
) : (String, String?, LinkedAppBehavior) -> Unit by viewModel::setRomLinkedPreference

/*
 * Passes one string and two nullable strings, in order, to setRomCommandPreference on the captured
 * view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class SetRomCommandPreference(
    viewModel: BrowserViewModel,
) : (String, String?, String?) -> Unit by viewModel::setRomCommandPreference

/*
 * Forwards a string and a flag unchanged to setRomShortcut on the captured view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class SetRomShortcut(
    viewModel: BrowserViewModel,
) : (String, Boolean) -> Unit by viewModel::setRomShortcut

/*
 * Passes two strings and a flag, in order, to setRomHidden on the captured view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class SetRomHidden(
    viewModel: BrowserViewModel,
) : (String, String, Boolean) -> Unit by viewModel::setRomHidden

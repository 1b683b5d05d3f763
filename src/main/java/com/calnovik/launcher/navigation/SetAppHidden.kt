/*
 * Forwards a string and a flag unchanged to setAppHidden on the captured view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class SetAppHidden(
    viewModel: BrowserViewModel,
) : (String, Boolean) -> Unit by viewModel::setAppHidden

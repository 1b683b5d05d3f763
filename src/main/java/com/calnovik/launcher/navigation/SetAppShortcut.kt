/*
 * Forwards a string and a flag unchanged to the captured view model's setAppShortcut.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class SetAppShortcut(
    viewModel: BrowserViewModel,
) : (String, Boolean) -> Unit by viewModel::setAppShortcut

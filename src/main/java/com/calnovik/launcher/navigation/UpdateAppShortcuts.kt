/*
 * Hands the given string list unchanged to updateAppShortcuts on the captured view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class UpdateAppShortcuts(
    viewModel: BrowserViewModel,
) : (List<String>) -> Unit by viewModel::updateAppShortcuts

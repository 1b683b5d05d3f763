/*
 * Hands the given string list unchanged to updateRomShortcuts on the captured view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class UpdateRomShortcuts(
    viewModel: BrowserViewModel,
) : (List<String>) -> Unit by viewModel::updateRomShortcuts

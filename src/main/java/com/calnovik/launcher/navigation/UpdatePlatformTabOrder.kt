/*
 * Hands the given string list unchanged to updatePlatformTabOrder on the captured view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class UpdatePlatformTabOrder(
    viewModel: BrowserViewModel,
) : (List<String>) -> Unit by viewModel::updatePlatformTabOrder

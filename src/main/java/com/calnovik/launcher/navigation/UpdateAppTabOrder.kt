/*
 * Hands the given string list unchanged to updateAppTabOrder on the captured view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class UpdateAppTabOrder(
    viewModel: BrowserViewModel,
) : (List<String>) -> Unit by viewModel::updateAppTabOrder

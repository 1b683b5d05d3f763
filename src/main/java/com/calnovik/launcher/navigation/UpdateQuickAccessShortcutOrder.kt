/*
 * Hands the given string list unchanged to updateQuickAccessShortcutOrder on the view model
 * captured at construction.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class UpdateQuickAccessShortcutOrder(
    viewModel: BrowserViewModel,
) : (List<String>) -> Unit by viewModel::updateQuickAccessShortcutOrder

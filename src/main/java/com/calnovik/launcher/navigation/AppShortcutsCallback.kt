/*
 * Hands the full list of app shortcut entries to updateAppShortcuts in one call, with no filtering
 * or reordering.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class AppShortcutsCallback(
    private val browserViewModel: BrowserViewModel,
) : (List<String>) -> Unit {
    override fun invoke(shortcuts: List<String>) {
        browserViewModel.updateAppShortcuts(shortcuts)
    }
}

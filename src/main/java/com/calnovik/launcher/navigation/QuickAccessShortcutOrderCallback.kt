/*
 * Passes the ordered shortcut list to updateQuickAccessShortcutOrder unchanged, so the order given
 * here is the order forwarded.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class QuickAccessShortcutOrderCallback(
    private val browserViewModel: BrowserViewModel,
) : (List<String>) -> Unit {
    override fun invoke(shortcuts: List<String>) {
        browserViewModel.updateQuickAccessShortcutOrder(shortcuts)
    }
}

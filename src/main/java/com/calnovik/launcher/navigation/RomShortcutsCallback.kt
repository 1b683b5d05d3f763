/*
 * Hands the full ROM shortcut list to updateRomShortcuts in one call, with no filtering or
 * reordering.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class RomShortcutsCallback(
    private val browserViewModel: BrowserViewModel,
) : (List<String>) -> Unit {
    override fun invoke(shortcuts: List<String>) {
        browserViewModel.updateRomShortcuts(shortcuts)
    }
}

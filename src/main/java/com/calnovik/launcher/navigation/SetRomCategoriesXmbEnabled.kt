/*
 * Forwards the ROM categories XMB toggle to the browser view model along with the external-display
 * flag captured at construction.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class SetRomCategoriesXmbEnabled(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        browserViewModel.setRomCategoriesXmbEnabled(enabled, isOnExternalDisplay)
    }
}

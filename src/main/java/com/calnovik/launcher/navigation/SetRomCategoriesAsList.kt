/*
 * Forwards the ROM-categories-as-list toggle to the browser view model together with the
 * external-display flag fixed at construction.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class SetRomCategoriesAsList(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        browserViewModel.setRomCategoriesAsList(enabled, isOnExternalDisplay)
    }
}

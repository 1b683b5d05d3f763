/*
 * Sends an enabled flag to setRomCategoriesXmbEnabled, and every call carries the same
 * isOnExternalDisplay value chosen at construction.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class RomCategoriesXmbEnabledCallback(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        browserViewModel.setRomCategoriesXmbEnabled(enabled, isOnExternalDisplay)
    }
}

/*
 * Forwards a Boolean toggle to setAppCategoriesAsList, pairing it with the external-display flag
 * captured at construction.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class AppCategoriesAsListCallback(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        browserViewModel.setAppCategoriesAsList(value, isOnExternalDisplay)
    }
}

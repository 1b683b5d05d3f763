/*
 * Forwards a Boolean toggle to setAppCategoriesXmbEnabled, always passing along the
 * external-display flag fixed when this callback was built.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class AppCategoriesXmbCallback(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        browserViewModel.setAppCategoriesXmbEnabled(value, isOnExternalDisplay)
    }
}

/*
 * Zero-argument callback that calls BrowserViewModel.decreaseCategoryGridDensity with the
 * external-display flag that was fixed when this adapter was constructed.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class HomeDecreaseCategoryGridDensity(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean,
) : () -> Unit {
    override fun invoke() {
        browserViewModel.decreaseCategoryGridDensity(isOnExternalDisplay)
    }
}

/*
 * Adapts the row-count setter into a one-argument Int function, with the display flag bound at
 * construction.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

/** Callback for [BrowserViewModel.setQuickAccessGridRows]  */
class SetQuickAccessGridRows(private val browserViewModel: BrowserViewModel, private val isOnExternalDisplay: Boolean) : (Int) -> Unit {

    /**
     * The row count is forwarded unchanged, with no range check here.
     */
    override fun invoke(value: Int) {
        browserViewModel.setQuickAccessGridRows(value, isOnExternalDisplay)
    }
}

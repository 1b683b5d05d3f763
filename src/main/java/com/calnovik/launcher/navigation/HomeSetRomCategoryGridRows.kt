/*
 * One-argument callback that passes the row count it receives, plus the external-display flag
 * fixed at construction, to setRomCategoryGridRows.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class HomeSetRomCategoryGridRows(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean,
) : (Int) -> Unit {
    override fun invoke(rows: Int) {
        browserViewModel.setRomCategoryGridRows(rows, isOnExternalDisplay)
    }
}

/*
 * One-argument callback that passes the column count it receives, plus the external-display flag
 * fixed at construction, to setRomCategoryGridColumns.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class HomeSetRomCategoryGridColumns(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean,
) : (Int) -> Unit {
    override fun invoke(columns: Int) {
        browserViewModel.setRomCategoryGridColumns(columns, isOnExternalDisplay)
    }
}

/*
 * Adapts setAppCategoryListRows to an (Int) -> Unit callback; callers pass only the row count, and
 * the display flag stays fixed per instance.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class SetAppCategoryListRows(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean
) : (Int) -> Unit {
    override fun invoke(rows: Int) {
        browserViewModel.setAppCategoryListRows(rows, isOnExternalDisplay)
    }
}

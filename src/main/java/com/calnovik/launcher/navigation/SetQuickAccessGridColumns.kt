/*
 * Adapts setQuickAccessGridColumns to an (Int) -> Unit callback; callers pass only the column
 * count, and the display flag stays fixed per instance.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class SetQuickAccessGridColumns(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean
) : (Int) -> Unit {
    override fun invoke(columns: Int) {
        browserViewModel.setQuickAccessGridColumns(columns, isOnExternalDisplay)
    }
}

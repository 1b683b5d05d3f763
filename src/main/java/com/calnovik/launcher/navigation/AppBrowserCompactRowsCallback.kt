/*
 * Adapts an Int callback onto BrowserViewModel.setAppBrowserCompactRows, passing along the
 * isOnExternalDisplay flag fixed when the object is created.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class AppBrowserCompactRowsCallback(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean
) : (Int) -> Unit {
    override fun invoke(rows: Int) {
        browserViewModel.setAppBrowserCompactRows(rows, isOnExternalDisplay)
    }
}

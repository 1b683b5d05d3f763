/*
 * Acts as an (Int) -> Unit function that sends a row count to setAppBrowserGridRows together with
 * its stored display flag.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class AppBrowserGridRowsCallback(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean
) : (Int) -> Unit {
    override fun invoke(rows: Int) {
        browserViewModel.setAppBrowserGridRows(rows, isOnExternalDisplay)
    }
}

/*
 * Forwards each column count to setAppBrowserGridColumns on the view model, tagged with the
 * isOnExternalDisplay value captured at construction.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class AppBrowserGridColumnsCallback(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean
) : (Int) -> Unit {
    override fun invoke(columns: Int) {
        browserViewModel.setAppBrowserGridColumns(columns, isOnExternalDisplay)
    }
}

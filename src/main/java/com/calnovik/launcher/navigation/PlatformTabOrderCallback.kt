/*
 * Passes an ordered list of strings to updatePlatformTabOrder in a single call, without changing
 * its contents.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class PlatformTabOrderCallback(
    private val browserViewModel: BrowserViewModel,
) : (List<String>) -> Unit {
    override fun invoke(shortcuts: List<String>) {
        browserViewModel.updatePlatformTabOrder(shortcuts)
    }
}

/*
 * One-argument callback that passes the level it receives, plus the external-display flag fixed at
 * construction, to BrowserViewModel.setRomCategoryXmbIconSizeLevel.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class HomeSetRomCategoryXmbIconSizeLevel(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean,
) : (Int) -> Unit {
    override fun invoke(level: Int) {
        browserViewModel.setRomCategoryXmbIconSizeLevel(level, isOnExternalDisplay)
    }
}

/*
 * Adapts setRomCategoryXmbIconSizeLevel to an (Int) -> Unit callback; callers pass only the level,
 * and the display flag stays fixed per instance.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class SetRomCategoryXmbIconSizeLevel(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean
) : (Int) -> Unit {
    override fun invoke(level: Int) {
        browserViewModel.setRomCategoryXmbIconSizeLevel(level, isOnExternalDisplay)
    }
}

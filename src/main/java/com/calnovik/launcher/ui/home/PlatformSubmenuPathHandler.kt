/*
 * Exposes the platform-category submenu path as a (List<String>) -> Unit setter, forwarding the
 * whole new path to HomeScreenRuntimeHost rather than appending to the old one.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class PlatformSubmenuPathHandler(
    private val platformCategorySubmenuPath: MutableState<List<String>>
) : (List<String>) -> Unit {
    override fun invoke(submenuPath: List<String>) {
        HomeScreenRuntimeHost.setPlatformCategorySubmenuPath(platformCategorySubmenuPath, submenuPath)
    }
}

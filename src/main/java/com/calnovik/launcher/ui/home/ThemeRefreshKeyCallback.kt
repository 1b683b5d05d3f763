/*
 * Bumps a theme refresh counter by one: each call reads the current key through
 * HomeScreenRuntimeHost and writes the incremented value back through it.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState

internal class ThemeRefreshKeyCallback(

    private val themeRefreshKey: androidx.compose.runtime.MutableIntState

) : () -> Unit {

    override fun invoke() {

        // Plain Int addition, so a key at Int.MAX_VALUE wraps to Int.MIN_VALUE.
        val next = HomeScreenRuntimeHost.getThemeRefreshKey(themeRefreshKey) + 1

        HomeScreenRuntimeHost.setThemeRefreshKey(themeRefreshKey, next)

    }

}

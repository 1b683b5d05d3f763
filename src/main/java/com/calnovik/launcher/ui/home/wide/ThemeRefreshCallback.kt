package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState

/**
 * Reading intValue inside composition subscribes content, so each increment acts as a refresh
 * signal.
 */
internal class ThemeRefreshCallback(
    private val themeRefreshKey: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // Bumping the key makes theme-dependent content reload.
        themeRefreshKey.intValue++
    }
}

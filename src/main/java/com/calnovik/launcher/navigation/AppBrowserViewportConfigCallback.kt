/*
 * Lets a BrowserViewportConfig from the settings package be applied through the view model's
 * setAppBrowserViewportConfig.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.settings.BrowserViewportConfig

private class AppBrowserViewportConfigCallback(
    private val browserViewModel: BrowserViewModel,
    private val isOnExternalDisplay: Boolean
) : (BrowserViewportConfig) -> Unit {
    /**
     * The whole config object goes through as given, with the captured isOnExternalDisplay value
     * added.
     */
    override fun invoke(config: BrowserViewportConfig) {
        browserViewModel.setAppBrowserViewportConfig(config, isOnExternalDisplay)
    }
}

/*
 * Stores an already computed viewport config for a single tab, choosing the ROM or app browser
 * setting and forwarding the external display flag.
 */
package com.calnovik.launcher.state

import com.calnovik.settings.BrowserViewportConfig

suspend fun BrowserViewModel.setIncreasedDensity(isRomTab: Boolean, tabId: String, updated: BrowserViewportConfig, isExternalDisplay: Boolean){
            if (isRomTab) {
                settingsRepository.setRomBrowserViewportForTab(tabId, updated,isExternalDisplay)
            } else {
                settingsRepository.setAppBrowserViewportForTab(tabId, updated,isExternalDisplay)
            }
        }

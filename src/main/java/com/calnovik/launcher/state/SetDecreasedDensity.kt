/*
 * Persists an already adjusted viewport config for one browser tab, choosing the ROM or app tab
 * setting by isRomTab and passing the external display flag through.
 */
package com.calnovik.launcher.state

import com.calnovik.settings.BrowserViewportConfig

suspend fun BrowserViewModel.setDecreasedDensity(isRomTab: Boolean, tabId: String, updated: BrowserViewportConfig, isExternalDisplay: Boolean){
                    if (isRomTab) {
                        settingsRepository.setRomBrowserViewportForTab(tabId, updated,isExternalDisplay)
                    } else {
                        settingsRepository.setAppBrowserViewportForTab(tabId, updated,isExternalDisplay)
                    }
                }

/*
 * Saves the ROM browser list layout per display, storing the name of sanitizedForFeatureFlags()
 * rather than of the raw argument.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

import com.calnovik.launcher.state.BrowserListLayout

internal suspend fun MutablePreferences.setRomBrowserListLayout(isExternalDisplay: Boolean, layout: BrowserListLayout) {
                        this[
                            if (isExternalDisplay) ROM_BROWSER_LIST_LAYOUT_EXTERNAL_KEY else ROM_BROWSER_LIST_LAYOUT_KEY,
                        ] = layout.sanitizedForFeatureFlags().name
                    }

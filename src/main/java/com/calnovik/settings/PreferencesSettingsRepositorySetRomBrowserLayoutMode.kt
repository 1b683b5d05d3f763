/*
 * Persists the ROM browser layout mode for the external or built-in display as the enum constant's
 * name string.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

import com.calnovik.launcher.state.BrowserLayoutMode

/**
 * Because name is stored, renaming a constant changes what gets written.
 */
internal suspend fun MutablePreferences.setRomBrowserLayoutMode(isExternalDisplay: Boolean, mode: BrowserLayoutMode) {
                        this[
                            if (isExternalDisplay) {
                                ROM_BROWSER_LAYOUT_MODE_EXTERNAL_KEY
                            } else {
                                ROM_BROWSER_LAYOUT_MODE_KEY
                            },
                        ] = mode.name
                    }

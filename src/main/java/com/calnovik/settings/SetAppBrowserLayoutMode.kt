/*
 * Stores the app browser layout mode separately for external and built-in displays.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

import com.calnovik.launcher.state.BrowserLayoutMode

internal fun MutablePreferences.setAppBrowserLayoutMode(
    isExternalDisplay: Boolean,
    mode: BrowserLayoutMode,
) {
    val appBrowserLayoutModeKey = if (isExternalDisplay) {
        APP_BROWSER_LAYOUT_MODE_EXTERNAL_KEY
    } else {
        APP_BROWSER_LAYOUT_MODE_KEY
    }
    // The enum constant's name is stored, so renaming a constant changes the saved string.
    this[appBrowserLayoutModeKey] = mode.name
}

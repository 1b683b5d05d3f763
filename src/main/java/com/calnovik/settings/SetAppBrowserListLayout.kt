/*
 * Stores the app browser list layout for the chosen display kind.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

import com.calnovik.launcher.state.BrowserListLayout

internal fun MutablePreferences.setAppBrowserListLayout(
    isExternalDisplay: Boolean,
    layout: BrowserListLayout,
) {
    val appBrowserListLayoutKey = if (isExternalDisplay) {
        APP_BROWSER_LIST_LAYOUT_EXTERNAL_KEY
    } else {
        APP_BROWSER_LIST_LAYOUT_KEY
    }
    // The layout goes through sanitizedForFeatureFlags before its name is stored, so the saved
    // value can differ from the argument.
    this[appBrowserListLayoutKey] = layout.sanitizedForFeatureFlags().name
}

/*
 * Stores the given tab id as the selected tab, without any validation.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.selectBrowserTab(tabId: String) {
    this[SELECTED_TAB_KEY] = tabId
}

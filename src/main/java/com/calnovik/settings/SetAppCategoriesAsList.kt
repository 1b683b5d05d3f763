/*
 * Sets whether app categories are shown as a list, with separate keys for each display kind.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setAppCategoriesAsList(
    isExternalDisplay: Boolean,
    asList: Boolean,
) {
    val appCategoriesAsListKey = if (isExternalDisplay) {
        APP_CATEGORIES_AS_LIST_EXTERNAL_KEY
    } else {
        APP_CATEGORIES_AS_LIST_KEY
    }
    val appCategoriesXmbEnabledKey = if (isExternalDisplay) {
        APP_CATEGORIES_XMB_ENABLED_EXTERNAL_KEY
    } else {
        APP_CATEGORIES_XMB_ENABLED_KEY
    }

    this[appCategoriesAsListKey] = asList
    // The XMB flag for the same display is always set to false, even when asList is false.
    this[appCategoriesXmbEnabledKey] = false
}

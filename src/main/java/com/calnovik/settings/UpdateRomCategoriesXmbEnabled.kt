/*
 * Sets the XMB flag for ROM categories under either the internal or the external display's key.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.updateRomCategoriesXmbEnabled(
    isExternalDisplay: Boolean,
    enabled: Boolean
) {
    this[if (isExternalDisplay) ROM_CATEGORIES_XMB_ENABLED_EXTERNAL_KEY else ROM_CATEGORIES_XMB_ENABLED_KEY] = enabled
    if (enabled) {
        // Enabling turns list mode off on that same display; disabling leaves list mode as it was.
        this[if (isExternalDisplay) ROM_CATEGORIES_AS_LIST_EXTERNAL_KEY else ROM_CATEGORIES_AS_LIST_KEY] = false
    }
}

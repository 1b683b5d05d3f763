/*
 * Writes one display's on/off flag for the XMB category layout into a preferences edit. When the
 * flag is turned on, it also forces that display's list-view flag off.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal class SetAppCategoriesXmbEnabledEdit(
    private val isExternalDisplay: Boolean,
    private val enabled: Boolean,
) {
    operator fun invoke(preferences: MutablePreferences) {
        val categoriesEnabledKey =
            if (isExternalDisplay) {
                APP_CATEGORIES_XMB_ENABLED_EXTERNAL_KEY
            } else {
                APP_CATEGORIES_XMB_ENABLED_KEY
            }
        preferences[categoriesEnabledKey] = enabled
        // Turning the flag off leaves the list-view setting as it was; only turning it on clears
        // it.
        if (!enabled) {
            return
        }

        val listViewKey =
            if (isExternalDisplay) {
                APP_CATEGORIES_AS_LIST_EXTERNAL_KEY
            } else {
                APP_CATEGORIES_AS_LIST_KEY
            }
        preferences[listViewKey] = false
    }
}

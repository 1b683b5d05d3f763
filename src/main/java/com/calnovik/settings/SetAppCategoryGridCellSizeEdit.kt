/*
 * Stores a category grid cell size under the key for the external or built-in display, chosen by
 * isExternalDisplay.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal class SetAppCategoryGridCellSizeEdit(
    private val isExternalDisplay: Boolean,
    private val constrained: Int,
) {
    operator fun invoke(preferences: MutablePreferences) {
        val key =
            if (isExternalDisplay) {
                APP_CATEGORY_GRID_CELL_DP_EXTERNAL_KEY
            } else {
                APP_CATEGORY_GRID_CELL_DP_KEY
            }
        // The value is stored as given, with no range check here.
        preferences[key] = constrained
    }
}

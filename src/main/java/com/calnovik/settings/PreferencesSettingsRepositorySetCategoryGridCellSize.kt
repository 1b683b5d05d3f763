/*
 * Saves the category grid cell size, choosing the external-display key or the default key by the
 * flag.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setCategoryGridCellSize(isExternalDisplay: Boolean, constrained: Int) {
    this[
        if (isExternalDisplay) {
            CATEGORY_GRID_CELL_DP_EXTERNAL_KEY
        } else {
            CATEGORY_GRID_CELL_DP_KEY
        }
    ] = constrained
}

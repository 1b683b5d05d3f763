/*
 * Saves one display's category viewport configuration into a preferences edit. It first runs the
 * viewport schema migration, then writes the encoded config and a legacy cell size derived from
 * its grid part.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal class SetAppCategoryViewportEdit(
    private val isExternalDisplay: Boolean,
    private val config: CategoryViewportConfig,
) {
    operator fun invoke(preferences: MutablePreferences) {
        // This runs before the writes below, so nothing it rewrites can replace the values set
        // here.
        migrateViewportSizingSchemaIfNeeded(preferences)
        val viewportKey =
            if (isExternalDisplay) {
                APP_CATEGORY_VIEWPORT_EXTERNAL_KEY
            } else {
                APP_CATEGORY_VIEWPORT_KEY
            }
        preferences[viewportKey] = encodeCategoryViewportConfig(config)
        // Keep the legacy cell size in step with the grid viewport
        val gridCellKey =
            if (isExternalDisplay) {
                APP_CATEGORY_GRID_CELL_DP_EXTERNAL_KEY
            } else {
                APP_CATEGORY_GRID_CELL_DP_KEY
            }
        preferences[gridCellKey] = gridViewportToLegacyCellDp(config.grid)
    }
}

package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.updateRomCategoryViewport(
    isExternalDisplay: Boolean,
    normalized: CategoryViewportConfig
) {
    // The migration runs before both writes, so the new values are written after any migration
    // changes.
    migrateViewportSizingSchemaIfNeeded(this)
    this[if (isExternalDisplay) ROM_CATEGORY_VIEWPORT_EXTERNAL_KEY else ROM_CATEGORY_VIEWPORT_KEY] =
        encodeCategoryViewportConfig(normalized)
    // Stores the grid part again as a cell size under the legacy key.
    this[if (isExternalDisplay) CATEGORY_GRID_CELL_DP_EXTERNAL_KEY else CATEGORY_GRID_CELL_DP_KEY] =
        gridViewportToLegacyCellDp(normalized.grid)
}

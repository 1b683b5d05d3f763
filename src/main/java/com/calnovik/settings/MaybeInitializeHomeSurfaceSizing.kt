/*
 * Seeds home grid settings once per display kind: cell sizes, plus viewport configurations for
 * quick access, the ROM and app category grids, and the ROM and app browsers, each derived from
 * the supplied size steps. Internal and external displays use separate keys and separate
 * initialized flags, so each is seeded on its own. Only missing values are written, meaning null
 * values, and for encoded viewports also blank ones, so stored choices are kept. The schema
 * migration runs first, and the flags and schema version 3 are written last.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

/** Grid viewport rows for home launcher strips. */
private const val DEFAULT_HOME_VIEWPORT_ROWS = 2
/**
 * Column range for every seeded viewport; both the call sites and gridViewport clamp to it, so 9
 * becomes 6 and 1 becomes 2.
 */
private const val MIN_HOME_VIEWPORT_COLUMNS = 2
private const val HOME_STRIP_MAX_COLUMNS = 6

/** Builds a grid viewport with the column count clamped to the home strip range. */
private fun gridViewport(
    columns: Int,
    rows: Int = DEFAULT_HOME_VIEWPORT_ROWS,
): GridViewportConfig = GridViewportConfig(
    rows = rows,
    columns = columns.coerceIn(MIN_HOME_VIEWPORT_COLUMNS, HOME_STRIP_MAX_COLUMNS),
)

internal fun MutablePreferences.maybeInitializeHomeSurfaceSizing(
    isExternalDisplay: Boolean,
    steps: HomeSurfaceSizeSteps,
) {
    // Runs before the flag check, so a stored schema is migrated even when sizing was already
    // initialized.
    migrateViewportSizingSchemaIfNeeded(this)
    val initializedFlag = if (isExternalDisplay) {
        HOME_SURFACE_SIZING_INITIALIZED_EXTERNAL_KEY
    } else {
        HOME_SURFACE_SIZING_INITIALIZED_KEY
    }
    // Once this display kind's flag is true, none of the seeding below runs again.
    if (this[initializedFlag] == true) {
        return
    }

    val browserKey = if (isExternalDisplay) DEFAULT_GRID_CELL_DP_EXTERNAL_KEY else DEFAULT_GRID_CELL_DP_KEY
    if (this[browserKey] == null) {
        this[browserKey] = HomeSurfaceSizing.stepToCellDp(steps.browserSurface)
    }

    val quickAccessKey =
        if (isExternalDisplay) QUICK_ACCESS_GRID_CELL_DP_EXTERNAL_KEY else QUICK_ACCESS_GRID_CELL_DP_KEY
    if (this[quickAccessKey] == null) {
        this[quickAccessKey] = HomeSurfaceSizing.stepToCellDp(steps.quickAccess)
    }

    val categoryKey = if (isExternalDisplay) CATEGORY_GRID_CELL_DP_EXTERNAL_KEY else CATEGORY_GRID_CELL_DP_KEY
    if (this[categoryKey] == null) {
        this[categoryKey] = HomeSurfaceSizing.stepToCategoryCellDp(steps.romCategoryGrid)
    }

    val appCategoryKey = if (isExternalDisplay) APP_CATEGORY_GRID_CELL_DP_EXTERNAL_KEY else APP_CATEGORY_GRID_CELL_DP_KEY
    if (this[appCategoryKey] == null) {
        // App category cells copy the ROM category value resolved just above, so the two start
        // equal.
        this[appCategoryKey] = this[categoryKey]
            ?: HomeSurfaceSizing.stepToCategoryCellDp(steps.romCategoryGrid)
    }

    val quickAccessViewportKey =
        if (isExternalDisplay) QUICK_ACCESS_VIEWPORT_EXTERNAL_KEY else QUICK_ACCESS_VIEWPORT_KEY
    val quickAccessViewportRaw = this[quickAccessViewportKey]
    if (quickAccessViewportRaw.isNullOrBlank()) {
        val stepCellDp = HomeSurfaceSizing.stepToCellDp(steps.quickAccess)
        // Converts the quick-access step's cell size to a column count and clamps it to 2..6.
        val columns = LauncherGridSizing.cellSizeToColumns(stepCellDp)
            .coerceIn(MIN_HOME_VIEWPORT_COLUMNS, HOME_STRIP_MAX_COLUMNS)
        this[quickAccessViewportKey] = encodeGridViewportConfig(
            gridViewport(columns = columns),
        )
    }

    val categoryViewportKey =
        if (isExternalDisplay) ROM_CATEGORY_VIEWPORT_EXTERNAL_KEY else ROM_CATEGORY_VIEWPORT_KEY
    val categoryViewportRaw = this[categoryViewportKey]
    if (categoryViewportRaw.isNullOrBlank()) {
        val stepCellDp = HomeSurfaceSizing.stepToCategoryCellDp(steps.romCategoryGrid)
        val columns = LauncherGridSizing.cellSizeToColumns(stepCellDp)
            .coerceIn(MIN_HOME_VIEWPORT_COLUMNS, HOME_STRIP_MAX_COLUMNS)
        this[categoryViewportKey] = encodeCategoryViewportConfig(
            CategoryViewportConfig(
                grid = gridViewport(columns = columns),
            ),
        )
    }

    val appCategoryViewportKey =
        if (isExternalDisplay) APP_CATEGORY_VIEWPORT_EXTERNAL_KEY else APP_CATEGORY_VIEWPORT_KEY
    val appCategoryViewportRaw = this[appCategoryViewportKey]
    if (appCategoryViewportRaw.isNullOrBlank()) {
        // Copies the stored ROM category encoding, which the block above fills when it was blank,
        // so both viewports start identical.
        this[appCategoryViewportKey] = this[categoryViewportKey]
            ?: encodeCategoryViewportConfig(
                CategoryViewportConfig(
                    grid = gridViewport(columns = 4),
                ),
            )
    }

    // ROM browser columns come from the ROM browser step, while the app browser below uses the
    // browser-surface step.
    val browserColumns = LauncherGridSizing.cellSizeToColumns(
        HomeSurfaceSizing.stepToCellDp(steps.romBrowserSurface),
    ).coerceIn(MIN_HOME_VIEWPORT_COLUMNS, HOME_STRIP_MAX_COLUMNS)

    val romBrowserViewportKey =
        if (isExternalDisplay) ROM_BROWSER_VIEWPORT_EXTERNAL_KEY else ROM_BROWSER_VIEWPORT_KEY
    val romBrowserViewportRaw = this[romBrowserViewportKey]
    if (romBrowserViewportRaw.isNullOrBlank()) {
        this[romBrowserViewportKey] = encodeBrowserViewportConfig(
            BrowserViewportConfig(
                grid = gridViewport(columns = browserColumns),
                compactRows = 5,
            ),
        )
    }

    val appBrowserViewportKey =
        if (isExternalDisplay) APP_BROWSER_VIEWPORT_EXTERNAL_KEY else APP_BROWSER_VIEWPORT_KEY
    val appBrowserViewportRaw = this[appBrowserViewportKey]
    if (appBrowserViewportRaw.isNullOrBlank()) {
        val columns = LauncherGridSizing.cellSizeToColumns(
            HomeSurfaceSizing.stepToCellDp(steps.browserSurface),
        ).coerceIn(MIN_HOME_VIEWPORT_COLUMNS, HOME_STRIP_MAX_COLUMNS)
        this[appBrowserViewportKey] = encodeBrowserViewportConfig(
            BrowserViewportConfig(
                grid = gridViewport(columns = columns),
                compactRows = 5,
            ),
        )
    }

    // The viewport-initialized flag for this display kind is set together with the sizing flag at
    // the end of every full run.
    this[
        if (isExternalDisplay) HOME_VIEWPORT_SIZING_INITIALIZED_EXTERNAL_KEY
        else HOME_VIEWPORT_SIZING_INITIALIZED_KEY,
    ] = true
    this[VIEWPORT_SIZING_SCHEMA_VERSION_KEY] = 3
    this[initializedFlag] = true
}

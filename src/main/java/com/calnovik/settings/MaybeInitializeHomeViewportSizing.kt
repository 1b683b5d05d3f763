/*
 * Seeds the home-screen viewport and grid-cell settings once per display kind, either external or
 * built-in, from defaults derived from the screen size in dp. Each display kind has its own set of
 * keys and its own initialized flag. The schema migration always runs first. If the flag is
 * already true, the function stops there. Otherwise it normalizes the five default seeds and
 * encodes them into the viewport keys. It then clears the per-tab browser overrides, writes the
 * legacy cell-dp values and sets the flag last.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.maybeInitializeHomeViewportSizing(
    isExternalDisplay: Boolean,
    screenWidthDp: Int,
    screenHeightDp: Int,
) {
    // The migration runs before the flag check, so a store that is already initialized still gets
    // its schema updated.
    migrateViewportSizingSchemaIfNeeded(this)
    val initializedKey = if (isExternalDisplay) {
        HOME_VIEWPORT_SIZING_INITIALIZED_EXTERNAL_KEY
    } else {
        HOME_VIEWPORT_SIZING_INITIALIZED_KEY
    }
    // Only a stored true stops here. A missing or false flag goes on to seeding, so a second call
    // after a successful one changes nothing.
    if (this[initializedKey] == true) return

    val defaults = HomeViewportDefaults.defaultsForDisplay(
        screenWidthDp = screenWidthDp,
        screenHeightDp = screenHeightDp,
    )

    // Each seed is normalized once and then reused, so the encoded viewport and the legacy cell dp
    // below come from the same values.
    val quickAccessSeed = defaults.quickAccess.normalized()
    val romCategorySeed = defaults.romCategory.normalized()
    val appCategorySeed = defaults.appCategory.normalized()
    val romBrowserSeed = defaults.romBrowser.normalized()
    val appBrowserSeed = defaults.appBrowser.normalized()

    val quickAccessViewportKey = if (isExternalDisplay) {
        QUICK_ACCESS_VIEWPORT_EXTERNAL_KEY
    } else {
        QUICK_ACCESS_VIEWPORT_KEY
    }
    val romCategoryViewportKey = if (isExternalDisplay) {
        ROM_CATEGORY_VIEWPORT_EXTERNAL_KEY
    } else {
        ROM_CATEGORY_VIEWPORT_KEY
    }
    val appCategoryViewportKey = if (isExternalDisplay) {
        APP_CATEGORY_VIEWPORT_EXTERNAL_KEY
    } else {
        APP_CATEGORY_VIEWPORT_KEY
    }
    val romBrowserViewportKey = if (isExternalDisplay) {
        ROM_BROWSER_VIEWPORT_EXTERNAL_KEY
    } else {
        ROM_BROWSER_VIEWPORT_KEY
    }
    val appBrowserViewportKey = if (isExternalDisplay) {
        APP_BROWSER_VIEWPORT_EXTERNAL_KEY
    } else {
        APP_BROWSER_VIEWPORT_KEY
    }
    val romBrowserViewportByTabKey = if (isExternalDisplay) {
        ROM_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY
    } else {
        ROM_BROWSER_VIEWPORT_BY_TAB_KEY
    }
    val appBrowserViewportByTabKey = if (isExternalDisplay) {
        APP_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY
    } else {
        APP_BROWSER_VIEWPORT_BY_TAB_KEY
    }

    this[quickAccessViewportKey] = encodeGridViewportConfig(quickAccessSeed)
    this[romCategoryViewportKey] = encodeCategoryViewportConfig(romCategorySeed)
    this[appCategoryViewportKey] = encodeCategoryViewportConfig(appCategorySeed)
    this[romBrowserViewportKey] = encodeBrowserViewportConfig(romBrowserSeed)
    this[appBrowserViewportKey] = encodeBrowserViewportConfig(appBrowserSeed)
    // The per-tab browser entries are removed so that no earlier per-tab value remains next to the
    // newly seeded browser viewports.
    this.remove(romBrowserViewportByTabKey)
    this.remove(appBrowserViewportByTabKey)

    val quickAccessGridCellDpKey = if (isExternalDisplay) {
        QUICK_ACCESS_GRID_CELL_DP_EXTERNAL_KEY
    } else {
        QUICK_ACCESS_GRID_CELL_DP_KEY
    }
    val categoryGridCellDpKey = if (isExternalDisplay) {
        CATEGORY_GRID_CELL_DP_EXTERNAL_KEY
    } else {
        CATEGORY_GRID_CELL_DP_KEY
    }
    val appCategoryGridCellDpKey = if (isExternalDisplay) {
        APP_CATEGORY_GRID_CELL_DP_EXTERNAL_KEY
    } else {
        APP_CATEGORY_GRID_CELL_DP_KEY
    }
    val defaultGridCellDpKey = if (isExternalDisplay) {
        DEFAULT_GRID_CELL_DP_EXTERNAL_KEY
    } else {
        DEFAULT_GRID_CELL_DP_KEY
    }

    // The legacy cell-dp keys take the grid part of each seed. The default key uses the ROM
    // browser grid, and the app browser seed has no legacy key.
    this[quickAccessGridCellDpKey] = gridViewportToLegacyCellDp(quickAccessSeed)
    this[categoryGridCellDpKey] = gridViewportToLegacyCellDp(romCategorySeed.grid)
    this[appCategoryGridCellDpKey] = gridViewportToLegacyCellDp(appCategorySeed.grid)
    this[defaultGridCellDpKey] = gridViewportToLegacyCellDp(romBrowserSeed.grid)

    // The flag is written after every other key in this same edit.
    this[initializedKey] = true
}

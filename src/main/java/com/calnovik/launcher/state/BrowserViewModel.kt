package com.calnovik.launcher.state

import com.calnovik.settings.GridViewportConfig
import com.calnovik.settings.LauncherGridSizing

// Stored as "app:<packageName>" or "rom:<romId>".
private fun encodeRecentLaunch(launch: RecentLaunch): String {
    return when (launch) {
        is RecentLaunch.App -> "app:${launch.packageName}"
        is RecentLaunch.Rom -> "rom:${launch.romId}"
    }
}

/**
 * Inverse of encodeRecentLaunch; returns null on blank input, a missing colon, a blank id or an
 * unknown prefix.
 */
private fun decodeRecentLaunch(value: String?): RecentLaunch? {
    val raw = value?.trim().orEmpty()
    if (raw.isBlank()) {
        return null
    }
    // Limit 2 keeps colons inside the id, so "rom:a:b" gives id "a:b".
    val parts = raw.split(':', limit = 2)
    if (parts.size != 2) {
        return null
    }
    val id = parts[1].trim()
    if (id.isBlank()) {
        return null
    }
    // The prefix is matched exactly and case-sensitively, with no trim, so " app:x" only works
    // because the whole string was trimmed first.
    return when (parts[0]) {
        "app" -> RecentLaunch.App(id)
        "rom" -> RecentLaunch.Rom(id)
        else -> null
    }
}

private const val ESDE_DEFAULT_MESSAGE = "ES-DE not linked"

/**
 * Maps a viewport config onto the single cell-size value used by older sizing code.
 */
private fun viewportGridToLegacyCellSize(config: GridViewportConfig): Int {
    val normalized = config.normalized()
    // Single-row viewports use a fixed cell size.
    if (normalized.rows <= 1) {
        return 352
    }
    // Columns are clamped to 3..12, so a 20-column viewport sizes cells as if it had 12.
    val columns = normalized.columns.coerceIn(3, 12)
    return LauncherGridSizing.columnsToCellSize(columns)
}

private const val MISSING_CONFIGURED_ROOT_MESSAGE = "Configured assets root was not detected. Verify storage or reinstall iiSU."

private const val MISSING_TAB_DIRECTORY_MESSAGE = "Console/tab path was not detected. Delete and recreate this console/tab."

/**
 * On an external display, each layout field is replaced by its External counterpart. Fields not
 * listed here are kept as they are for both displays.
 */
internal fun BrowserUiState.forDisplay(isExternalDisplay: Boolean): BrowserUiState {
    if (!isExternalDisplay) {
        return this
    }
    return copy(
        romBrowserLayoutMode = romBrowserLayoutModeExternal,
        romBrowserListLayout = romBrowserListLayoutExternal,
        appBrowserLayoutMode = appBrowserLayoutModeExternal,
        appBrowserListLayout = appBrowserListLayoutExternal,
        gridColumns = gridColumnsExternal,
        gridCellDp = gridCellDpExternal,
        gridCellDpByTab = gridCellDpByTabExternal,
        quickAccessGridColumns = quickAccessGridColumnsExternal,
        quickAccessGridCellDp = quickAccessGridCellDpExternal,
        categoryGridColumns = categoryGridColumnsExternal,
        categoryGridCellDp = categoryGridCellDpExternal,
        appCategoryGridColumns = appCategoryGridColumnsExternal,
        appCategoryGridCellDp = appCategoryGridCellDpExternal,
        romCategoriesAsList = romCategoriesAsListExternal,
        romCategoriesXmbEnabled = romCategoriesXmbEnabledExternal,
        appCategoriesAsList = appCategoriesAsListExternal,
        appCategoriesXmbEnabled = appCategoriesXmbEnabledExternal,
        quickAccessViewportConfig = quickAccessViewportExternal,
        romCategoryViewportConfig = romCategoryViewportExternal,
        appCategoryViewportConfig = appCategoryViewportExternal,
        romBrowserViewportConfig = romBrowserViewportExternal,
        appBrowserViewportConfig = appBrowserViewportExternal,
        romBrowserViewportByTab = romBrowserViewportByTabExternal,
        appBrowserViewportByTab = appBrowserViewportByTabExternal
    )
}

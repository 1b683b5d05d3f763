package com.calnovik.launcher.state

import com.calnovik.apps.InstalledApp
import com.calnovik.roms.RomItem
import com.calnovik.settings.AppPreferences
import com.calnovik.settings.BrowserViewportConfig
import com.calnovik.settings.CategoryViewportConfig
import com.calnovik.settings.GridViewportConfig
import com.calnovik.settings.LauncherGridSizing
import com.calnovik.settings.RomArtworkAlignment
import com.calnovik.settings.RomPreferences
import com.calnovik.settings.RomTitleSectionMode
import com.calnovik.settings.TrophyIconCorner

/**
 * Everything the home screen shows: the tabs, the apps and ROMs of the active tab, quick access,
 * per-item preferences and the layout of each surface. Layout fields hold the internal display's
 * values; their `External` counterparts are swapped in by [forDisplay].
 */
data class BrowserUiState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val searchQuery: String = "",
    val tabs: List<BrowserTabState> = emptyList(),
    val activeTabId: String? = null,
    val filteredCount: Int = 0,
    val apps: List<InstalledApp> = emptyList(),
    val allAppsInActiveTab: List<InstalledApp> = emptyList(),
    val availableApps: List<InstalledApp> = emptyList(),
    val hiddenApps: List<InstalledApp> = emptyList(),
    val roms: List<RomItem> = emptyList(),
    val availableRoms: Map<String, RomItem> = emptyMap(),
    val hiddenRoms: List<RomItem> = emptyList(),
    val hiddenRomIdsByTab: Map<String, List<String>> = emptyMap(),
    val appPreferences: Map<String, AppPreferences> = emptyMap(),
    val romPreferences: Map<String, RomPreferences> = emptyMap(),
    val romCommandOptions: Map<String, List<RomCommandOption>> = emptyMap(),
    val shortcutAppIds: List<String> = emptyList(),
    val shortcutRomIds: List<String> = emptyList(),
    val quickAccessAppPackages: Set<String> = emptySet(),
    val quickAccessRomIds: Set<String> = emptySet(),
    val quickAccessShortcutOrderKeys: List<String> = emptyList(),
    val jumpBackTarget: JumpBackTarget? = null,
    val tabPreferZoomedRomArtwork: Map<String, Boolean> = emptyMap(),
    val tabPreferNativeRomIconSize: Map<String, Boolean> = emptyMap(),
    val tabRomIconAspectRatioPresetIds: Map<String, String> = emptyMap(),
    val tabRomArtworkAlignment: Map<String, RomArtworkAlignment> = emptyMap(),
    val tabRomTitleSectionMode: Map<String, RomTitleSectionMode> = emptyMap(),
    val tabTrophyIconCorner: Map<String, TrophyIconCorner> = emptyMap(),
    val tabTrophyIconAlpha: Map<String, Float> = emptyMap(),
    val tooltipUseTitleImage: Boolean = true,
    val tooltipUseForOneRow: Boolean = true,
    val tooltipUseForGrids: Boolean = true,
    val tooltipUseForQuickAccess: Boolean = true,
    val romBrowserLayoutMode: BrowserLayoutMode = BrowserLayoutMode.Grid,
    val romBrowserListLayout: BrowserListLayout = BrowserListLayout.HorizontalCarousel,
    val appBrowserLayoutMode: BrowserLayoutMode = BrowserLayoutMode.Grid,
    val appBrowserListLayout: BrowserListLayout = BrowserListLayout.HorizontalCarousel,
    val gridColumns: Int = LauncherGridSizing.DEFAULT_COLUMNS,
    val gridCellDp: Int = LauncherGridSizing.DEFAULT_CELL_DP,
    val gridCellDpByTab: Map<String, Int> = emptyMap(),
    val quickAccessGridColumns: Int = LauncherGridSizing.DEFAULT_COLUMNS,
    val quickAccessGridCellDp: Int = LauncherGridSizing.DEFAULT_CELL_DP,
    val categoryGridColumns: Int = LauncherGridSizing.CATEGORY_COLUMNS,
    val categoryGridCellDp: Int = LauncherGridSizing.DEFAULT_CATEGORY_CELL_DP,
    val appCategoryGridColumns: Int = LauncherGridSizing.CATEGORY_COLUMNS,
    val appCategoryGridCellDp: Int = LauncherGridSizing.DEFAULT_CATEGORY_CELL_DP,
    val romCategoriesAsList: Boolean = false,
    val romCategoriesXmbEnabled: Boolean = false,
    val appCategoriesAsList: Boolean = false,
    val appCategoriesXmbEnabled: Boolean = false,
    val quickAccessViewport: GridViewportConfig = GridViewportConfig(rows = 2, columns = 4),
    val romCategoryViewport: CategoryViewportConfig = CategoryViewportConfig(),
    val appCategoryViewport: CategoryViewportConfig = CategoryViewportConfig(),
    val romBrowserViewport: BrowserViewportConfig = BrowserViewportConfig(),
    val appBrowserViewport: BrowserViewportConfig = BrowserViewportConfig(),
    val romBrowserViewportByTab: Map<String, BrowserViewportConfig> = emptyMap(),
    val appBrowserViewportByTab: Map<String, BrowserViewportConfig> = emptyMap(),
    val romBrowserLayoutModeExternal: BrowserLayoutMode = romBrowserLayoutMode,
    val romBrowserListLayoutExternal: BrowserListLayout = romBrowserListLayout,
    val appBrowserLayoutModeExternal: BrowserLayoutMode = appBrowserLayoutMode,
    val appBrowserListLayoutExternal: BrowserListLayout = appBrowserListLayout,
    val gridColumnsExternal: Int = gridColumns,
    val gridCellDpExternal: Int = gridCellDp,
    val gridCellDpByTabExternal: Map<String, Int> = gridCellDpByTab,
    val quickAccessGridColumnsExternal: Int = quickAccessGridColumns,
    val quickAccessGridCellDpExternal: Int = quickAccessGridCellDp,
    val categoryGridColumnsExternal: Int = categoryGridColumns,
    val categoryGridCellDpExternal: Int = categoryGridCellDp,
    val appCategoryGridColumnsExternal: Int = appCategoryGridColumns,
    val appCategoryGridCellDpExternal: Int = appCategoryGridCellDp,
    val romCategoriesAsListExternal: Boolean = romCategoriesAsList,
    val romCategoriesXmbEnabledExternal: Boolean = romCategoriesXmbEnabled,
    val appCategoriesAsListExternal: Boolean = appCategoriesAsList,
    val appCategoriesXmbEnabledExternal: Boolean = appCategoriesXmbEnabled,
    val quickAccessViewportExternal: GridViewportConfig = quickAccessViewport,
    val romCategoryViewportExternal: CategoryViewportConfig = romCategoryViewport,
    val appCategoryViewportExternal: CategoryViewportConfig = appCategoryViewport,
    val romBrowserViewportExternal: BrowserViewportConfig = romBrowserViewport,
    val appBrowserViewportExternal: BrowserViewportConfig = appBrowserViewport,
    val romBrowserViewportByTabExternal: Map<String, BrowserViewportConfig> = romBrowserViewportByTab,
    val appBrowserViewportByTabExternal: Map<String, BrowserViewportConfig> = appBrowserViewportByTab,
)

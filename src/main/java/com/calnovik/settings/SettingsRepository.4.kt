/*
 * Converts one snapshot of a DataStore Preferences file into a single LauncherSettings value,
 * filling every absent key with a fixed default and clamping the numeric values read. Most layout
 * values have an internal-screen form and an external-screen form. The external form falls back to
 * the internal stored value, or to the already resolved internal result, so an unset external key
 * mirrors the internal setting. Stored viewport configs are gated by a schema version. Enum names
 * are parsed leniently so unknown text becomes a default. The conversion only reads `this`; the
 * DataStore is handed on to the dual-display resolver alone.
 */
package com.calnovik.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys

/**
 * Fallback used when the stored storage-location name is absent or does not match any
 * AssetStorageLocation constant. Changing it changes the effective setting for every user who
 * never picked one.
 */
internal val DEFAULT_ASSET_STORAGE_LOCATION = AssetStorageLocation.Internal
/**
 * Same fallback rule as above, for the asset root mode.
 */
internal val DEFAULT_ASSET_ROOT_MODE = AssetRootMode.DefaultPackageMedia

/**
 * The string passed to each key is the identifier saved on disk. Renaming one makes earlier saved
 * values unreadable, so they are read as absent and replaced by their default.
 */
private val THEME_MODE_KEY = PreferencesKeys.stringKey("theme_mode")
private val HOME_LAYOUT_MODE_KEY = PreferencesKeys.stringKey("home_layout_mode")
private val ONBOARDING_COMPLETED_KEY = PreferencesKeys.booleanKey("onboarding_completed")
private val ASSETS_MIGRATION_VERSION_KEY = PreferencesKeys.intKey("assets_migration_version")
private val SELECTED_TAB_KEY = PreferencesKeys.stringKey("selected_tab_id")
/**
 * The whole tab list is kept as one string and decoded by parseTabConfigs. Tab visibility, order
 * and the default tab are all derived from it.
 */
private val TAB_CONFIGS_KEY = PreferencesKeys.stringKey("tab_configs_json")
/**
 * Per-screen column counts and cell sizes are each stored as one string holding a map. When the
 * cell-size map decodes empty, it is rebuilt from the column map.
 */
private val GRID_COLUMNS_KEY = PreferencesKeys.stringKey("grid_columns_json")
private val GRID_CELL_SIZE_KEY = PreferencesKeys.stringKey("grid_cell_sizes_json")
/**
 * External-screen counterparts of the two grid maps. They are decoded and clamped separately and
 * never fall back to the internal maps.
 */
private val GRID_COLUMNS_EXTERNAL_KEY = PreferencesKeys.stringKey("grid_columns_external_json")
private val GRID_CELL_SIZE_EXTERNAL_KEY = PreferencesKeys.stringKey("grid_cell_sizes_external_json")
/**
 * Int keys holding single cell sizes. The external key falls back to this internal key before the
 * 288 default applies.
 */
private val DEFAULT_GRID_CELL_DP_KEY = PreferencesKeys.intKey("default_grid_cell_dp")
private val DEFAULT_GRID_CELL_DP_EXTERNAL_KEY = PreferencesKeys.intKey("default_grid_cell_dp_external")
/**
 * Read as 0 when absent. Every viewport key below is ignored unless this value is at least 1.
 */
private val VIEWPORT_SIZING_SCHEMA_VERSION_KEY = PreferencesKeys.intKey("viewport_sizing_schema_version")
/**
 * Each viewport key holds one encoded config. Its external partner falls back to the resolved
 * internal config, not straight to the built-in defaults.
 */
private val QUICK_ACCESS_VIEWPORT_KEY = PreferencesKeys.stringKey("quick_access_viewport_json")
private val QUICK_ACCESS_VIEWPORT_EXTERNAL_KEY = PreferencesKeys.stringKey("quick_access_viewport_external_json")
private val ROM_CATEGORY_VIEWPORT_KEY = PreferencesKeys.stringKey("rom_category_viewport_json")
private val ROM_CATEGORY_VIEWPORT_EXTERNAL_KEY = PreferencesKeys.stringKey("rom_category_viewport_external_json")
private val APP_CATEGORY_VIEWPORT_KEY = PreferencesKeys.stringKey("app_category_viewport_json")
private val APP_CATEGORY_VIEWPORT_EXTERNAL_KEY = PreferencesKeys.stringKey("app_category_viewport_external_json")
private val ROM_BROWSER_VIEWPORT_KEY = PreferencesKeys.stringKey("rom_browser_viewport_json")
private val ROM_BROWSER_VIEWPORT_EXTERNAL_KEY = PreferencesKeys.stringKey("rom_browser_viewport_external_json")
private val APP_BROWSER_VIEWPORT_KEY = PreferencesKeys.stringKey("app_browser_viewport_json")
private val APP_BROWSER_VIEWPORT_EXTERNAL_KEY = PreferencesKeys.stringKey("app_browser_viewport_external_json")
/**
 * Per-tab browser viewport maps. Unlike the single configs, they have no fallback and become empty
 * maps when the schema version is below 1.
 */
private val ROM_BROWSER_VIEWPORT_BY_TAB_KEY = PreferencesKeys.stringKey("rom_browser_viewport_by_tab_json")
private val ROM_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY = PreferencesKeys.stringKey("rom_browser_viewport_by_tab_external_json")
private val APP_BROWSER_VIEWPORT_BY_TAB_KEY = PreferencesKeys.stringKey("app_browser_viewport_by_tab_json")
private val APP_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY = PreferencesKeys.stringKey("app_browser_viewport_by_tab_external_json")
/**
 * Shared internal keys. The category key is also the last stored fallback for the app-category
 * sizes on both screens.
 */
private val QUICK_ACCESS_GRID_CELL_DP_KEY = PreferencesKeys.intKey("quick_access_grid_cell_dp")
private val CATEGORY_GRID_CELL_DP_KEY = PreferencesKeys.intKey("category_grid_cell_dp")

/**
 * Suspending because the dual-display resolver takes the DataStore; every other value comes from
 * this Preferences snapshot alone. Callers must supply the DataStore that this snapshot was read
 * from.
 */
internal suspend fun Preferences.toLauncherSettings(dataStore: DataStore<Preferences>): LauncherSettings {
    val dualDisplayHomeLocation = resolveDualDisplayHomeLocation(preferences = this, dataStore = dataStore)
    // activeTabs keeps the decoded list order, while the returned tabs list is sorted by `order`.
    // Anything chosen as "first" here follows storage position, not display order.
    val defaultTabs = parseTabConfigs(this[TAB_CONFIGS_KEY])
    val activeTabs = defaultTabs.filter { it.isVisible }
    // Prefers the first visible tab, then any first tab even if hidden, then "apps" when the list
    // is empty. Example: stored [B order 2 visible, A order 1 visible] gives B, even though A is
    // shown first after sorting.
    val defaultTabId = activeTabs.firstOrNull()?.id
        ?: defaultTabs.firstOrNull()?.id
        ?: "apps"
    val resolvedDefaultTabId = defaultTabId
    val selectedTabFromPrefs = this[SELECTED_TAB_KEY]
    // A saved selection is kept only if it names a visible tab. A hidden, deleted or absent
    // selection falls to the default id, and an empty default id falls to "apps". When no tab is
    // visible, the saved value can never match, so the result is always the default.
    val safeSelectedTab = selectedTabFromPrefs
        ?.takeIf { selected -> activeTabs.any { it.id == selected } }
        ?: resolvedDefaultTabId.takeIf { it.isNotEmpty() }
        ?: "apps"
    // Column counts are clamped to 3..12 before anything uses them. A stored 15 becomes 12 and a
    // stored 2 becomes 3.
    val homeGridColumns = parseGridColumns(this[GRID_COLUMNS_KEY])
        .mapValues { it.value.coerceIn(3, 12) }
    // Decoded cell sizes are each passed through the grid-sizing constraint. The ifEmpty runs
    // after mapValues, so it triggers only when nothing decoded. In that case each screen's
    // already clamped column count is converted into a cell size instead.
    val defaultCellsDp = parseGridCellSizes(this[GRID_CELL_SIZE_KEY])
        .mapValues { LauncherGridSizing.constrainCellSizeAllowSingleRow(it.value) }
        .ifEmpty { homeGridColumns.mapValues { columnsToCellSize(it.value) } }
    // Same decode, clamp and derive steps as the internal maps, from the external keys only.
    val externalGridColumns = parseGridColumns(this[GRID_COLUMNS_EXTERNAL_KEY])
        .mapValues { it.value.coerceIn(3, 12) }
    val externalCellsDp = parseGridCellSizes(this[GRID_CELL_SIZE_EXTERNAL_KEY])
        .mapValues { LauncherGridSizing.constrainCellSizeAllowSingleRow(it.value) }
        .ifEmpty { externalGridColumns.mapValues { columnsToCellSize(it.value) } }
    // Default cell size when no per-screen entry applies. Absent keys use 288, which is still
    // passed through the sizing constraint.
    val defaultHomeCellDp = LauncherGridSizing.constrainCellSizeAllowSingleRow(
        this[DEFAULT_GRID_CELL_DP_KEY] ?: 288,
    )
    // Chain: external key, then internal key, then 288. With only the internal key set to 300,
    // both screens use the constrained 300.
    val defaultHomeCellDpExt = LauncherGridSizing.constrainCellSizeAllowSingleRow(
        this[DEFAULT_GRID_CELL_DP_EXTERNAL_KEY] ?: this[DEFAULT_GRID_CELL_DP_KEY] ?: 288,
    )
    val quickHomeCellDp = LauncherGridSizing.constrainCellSizeAllowSingleRow(
        this[QUICK_ACCESS_GRID_CELL_DP_KEY] ?: 288,
    )
    // Same external-then-internal-then-288 chain, for the quick-access grid.
    val quickHomeCellDpExt = LauncherGridSizing.constrainCellSizeAllowSingleRow(
        this[QUICK_ACCESS_GRID_CELL_DP_EXTERNAL_KEY]
            ?: this[QUICK_ACCESS_GRID_CELL_DP_KEY]
            ?: 288,
    )
    // Category grids default to 320 rather than 288.
    val categoryHomeCellDp = LauncherGridSizing.constrainCellSizeAllowSingleRow(
        this[CATEGORY_GRID_CELL_DP_KEY] ?: 320,
    )
    val categoryHomeCellDpExt = LauncherGridSizing.constrainCellSizeAllowSingleRow(
        this[CATEGORY_GRID_CELL_DP_EXTERNAL_KEY]
            ?: this[CATEGORY_GRID_CELL_DP_KEY]
            ?: 320,
    )
    // With no app-category value stored, app categories inherit the general category size, so
    // changing that key also moves unset app-category sizes.
    val appCategoryHomeCellDp = LauncherGridSizing.constrainCellSizeAllowSingleRow(
        this[APP_CATEGORY_GRID_CELL_DP_KEY]
            ?: this[CATEGORY_GRID_CELL_DP_KEY]
            ?: 320,
    )
    // Four-step chain, ordered so that app-specific values beat screen-specific ones. For example,
    // with only the internal app key and the external category key set, the internal app value
    // wins.
    val appCategoryHomeCellDpExt = LauncherGridSizing.constrainCellSizeAllowSingleRow(
        this[APP_CATEGORY_GRID_CELL_DP_EXTERNAL_KEY]
            ?: this[APP_CATEGORY_GRID_CELL_DP_KEY]
            ?: this[CATEGORY_GRID_CELL_DP_EXTERNAL_KEY]
            ?: this[CATEGORY_GRID_CELL_DP_KEY]
            ?: 320,
    )
    // Stored viewport configs are only read from schema version 1 on; older data uses the defaults.
    val viewportSchemaVersion = this[VIEWPORT_SIZING_SCHEMA_VERSION_KEY] ?: 0
    // Built-in viewport defaults always come from the SmallWide display type, whatever display the
    // device has.
    val viewportDefaults = HomeViewportDefaults.defaultsForType(HomeViewportDisplayType.SmallWide)
    val quickAccessViewport = if (viewportSchemaVersion >= 1) {
        parseGridViewportConfig(this[QUICK_ACCESS_VIEWPORT_KEY]) ?: viewportDefaults.quickAccess
    } else {
        viewportDefaults.quickAccess
    }
    // Below schema 1 the external value equals the internal default. From schema 1 on, an absent
    // or undecodable external config copies the internal result.
    val quickAccessViewportExternal = if (viewportSchemaVersion >= 1) {
        parseGridViewportConfig(this[QUICK_ACCESS_VIEWPORT_EXTERNAL_KEY]) ?: quickAccessViewport
    } else {
        quickAccessViewport
    }
    val romCategoryViewport = if (viewportSchemaVersion >= 1) {
        parseCategoryViewportConfig(this[ROM_CATEGORY_VIEWPORT_KEY]) ?: viewportDefaults.romCategory
    } else {
        viewportDefaults.romCategory
    }
    val romCategoryViewportExternal = if (viewportSchemaVersion >= 1) {
        parseCategoryViewportConfig(this[ROM_CATEGORY_VIEWPORT_EXTERNAL_KEY]) ?: romCategoryViewport
    } else {
        romCategoryViewport
    }
    // When no app-category config is stored, the stored ROM-category config is used before the
    // built-in app default. This means an old ROM setting can shape app categories.
    val appCategoryViewport = if (viewportSchemaVersion >= 1) {
        parseCategoryViewportConfig(this[APP_CATEGORY_VIEWPORT_KEY])
            ?: parseCategoryViewportConfig(this[ROM_CATEGORY_VIEWPORT_KEY])
            ?: viewportDefaults.appCategory
    } else {
        viewportDefaults.appCategory
    }
    // The external chain checks its own key, then the internal app key, then the resolved internal
    // result, which can itself be the ROM-category config. It never consults the external
    // ROM-category key.
    val appCategoryViewportExternal = if (viewportSchemaVersion >= 1) {
        parseCategoryViewportConfig(this[APP_CATEGORY_VIEWPORT_EXTERNAL_KEY])
            ?: parseCategoryViewportConfig(this[APP_CATEGORY_VIEWPORT_KEY])
            ?: appCategoryViewport
    } else {
        appCategoryViewport
    }
    val romBrowserViewport = if (viewportSchemaVersion >= 1) {
        parseBrowserViewportConfig(this[ROM_BROWSER_VIEWPORT_KEY]) ?: viewportDefaults.romBrowser
    } else {
        viewportDefaults.romBrowser
    }
    val romBrowserViewportExternal = if (viewportSchemaVersion >= 1) {
        parseBrowserViewportConfig(this[ROM_BROWSER_VIEWPORT_EXTERNAL_KEY]) ?: romBrowserViewport
    } else {
        romBrowserViewport
    }
    val appBrowserViewport = if (viewportSchemaVersion >= 1) {
        parseBrowserViewportConfig(this[APP_BROWSER_VIEWPORT_KEY]) ?: viewportDefaults.appBrowser
    } else {
        viewportDefaults.appBrowser
    }
    val appBrowserViewportExternal = if (viewportSchemaVersion >= 1) {
        parseBrowserViewportConfig(this[APP_BROWSER_VIEWPORT_EXTERNAL_KEY]) ?: appBrowserViewport
    } else {
        appBrowserViewport
    }
    // Each per-tab map is decoded independently. An external map does not inherit entries from the
    // internal map.
    val romBrowserViewportByTab = if (viewportSchemaVersion >= 1) {
        parseBrowserViewportMap(this[ROM_BROWSER_VIEWPORT_BY_TAB_KEY])
    } else {
        emptyMap()
    }
    val romBrowserViewportByTabExternal = if (viewportSchemaVersion >= 1) {
        parseBrowserViewportMap(this[ROM_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY])
    } else {
        emptyMap()
    }
    val appBrowserViewportByTab = if (viewportSchemaVersion >= 1) {
        parseBrowserViewportMap(this[APP_BROWSER_VIEWPORT_BY_TAB_KEY])
    } else {
        emptyMap()
    }
    val appBrowserViewportByTabExternal = if (viewportSchemaVersion >= 1) {
        parseBrowserViewportMap(this[APP_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY])
    } else {
        emptyMap()
    }
    val hiddenAppsByProfile = parseHiddenApps(this[HIDDEN_APPS_KEY])
    // Suppresses the deprecation warning for this read only; the hidden-ROM data is still decoded
    // and returned.
    @Suppress("DEPRECATION")
    val hiddenRomsByProfile = parseHiddenRoms(this[HIDDEN_ROMS_KEY])
    val appPreferences = parseAppPreferences(this[APP_PREFERENCES_KEY])
    val romPreferences = parseRomPreferences(this[ROM_PREFERENCES_KEY])
    val appOrder = parseAppOrder(this[APP_ORDER_KEY])
    val romOrder = parseRomOrder(this[ROM_ORDER_KEY])
    val pinnedAppShortcuts = parseShortcutList(this[APP_SHORTCUTS_KEY])
    val pinnedRomShortcuts = parseShortcutList(this[ROM_SHORTCUTS_KEY])
    val quickAccessShortcutOrder = parseShortcutList(this[QUICK_ACCESS_SHORTCUT_ORDER_KEY])
    val lastLaunchTarget = this[LAST_LAUNCH_TARGET_KEY]
    // Credential objects carry the raw stored values. Any missing part stays null, with no
    // default.
    val igdbCredentials = IgdbCredentials(
        clientId = this[IGDB_CLIENT_ID_KEY],
        clientSecret = this[IGDB_CLIENT_SECRET_KEY],
    )
    val screenScraperCredentials = ScreenScraperCredentials(
        developerId = this[SCREEN_SCRAPER_DEVELOPER_ID_KEY],
        developerPassword = this[SCREEN_SCRAPER_DEVELOPER_PASSWORD_KEY],
        user = this[SCREEN_SCRAPER_USER_KEY],
        userPassword = this[SCREEN_SCRAPER_USER_PASSWORD_KEY],
    )
    val theGamesDbCredentials = TheGamesDbCredentials(apiKey = this[THE_GAMES_DB_API_KEY_KEY])
    val steamGridDbCredentials = SteamGridDbCredentials(apiKey = this[STEAM_GRID_DB_API_KEY_KEY])
    // Integration toggles default to on, except using the profile picture as the small icon.
    val discordSettings = DiscordIntegrationSettings(
        integrationEnabled = this[DISCORD_INTEGRATION_ENABLED_KEY] ?: true,
        autoConnect = this[DISCORD_AUTO_CONNECT_KEY] ?: true,
        richPresenceEnabled = this[DISCORD_RICH_PRESENCE_ENABLED_KEY] ?: true,
        useProfilePictureAsSmallIcon = this[DISCORD_USE_PROFILE_PICTURE_KEY] ?: false,
        presenceShowCurrentConsoleCategory = this[DISCORD_PRESENCE_SHOW_CURRENT_CONSOLE_CATEGORY_KEY] ?: true,
        presenceShowCurrentRomApp = this[DISCORD_PRESENCE_SHOW_CURRENT_ROM_APP_KEY] ?: true,
        presenceShowBrowsingCalnoVik = this[DISCORD_PRESENCE_SHOW_BROWSING_IISU_KEY] ?: true,
    )
    val igdbShowMoreMatches = this[IGDB_SHOW_MORE_MATCHES_KEY] ?: false
    val scraperPreferredRegion = normalizeScraperRegion(this[SCRAPER_PREFERRED_REGION_KEY])
    val scraperPreferredLanguage = normalizeScraperLanguage(this[SCRAPER_PREFERRED_LANGUAGE_KEY])
    // valueOf is case-sensitive and throws on an unknown name. runCatching turns that into null,
    // so a renamed or misspelled constant silently reverts to the default instead of failing the
    // whole read.
    val assetStorageLocation = this[ASSET_STORAGE_LOCATION_KEY]
        ?.let { raw -> runCatching { AssetStorageLocation.valueOf(raw) }.getOrNull() }
        ?: DEFAULT_ASSET_STORAGE_LOCATION
    val assetRootMode = this[ASSET_ROOT_MODE_KEY]
        ?.let { raw -> runCatching { AssetRootMode.valueOf(raw) }.getOrNull() }
        ?: DEFAULT_ASSET_ROOT_MODE
    val assetCustomRootTreeUri = this[ASSET_CUSTOM_ROOT_TREE_URI_KEY]
    val assetCustomRootPath = this[ASSET_CUSTOM_ROOT_PATH_KEY]
    val esdeRootTreeUri = this[ESDE_ROOT_TREE_URI_KEY]
    val esdeRootPath = this[ESDE_ROOT_PATH_KEY]
    val esdeUsePhysicalMediaAsIcon = this[ESDE_USE_PHYSICALMEDIA_AS_ICON_KEY] ?: false
    val preferRetroAchievementsIcon = this[PREFER_RETRO_ACHIEVEMENTS_ICON_KEY] ?: false
    val preferZoomedRomArtwork = this[PREFER_ZOOMED_ROM_ARTWORK_KEY] ?: false
    val tabPreferZoomedRomArtwork = parseBooleanMap(this[TAB_PREFER_ZOOMED_ARTWORK_KEY])
    val tabPreferNativeRomIconSize = parseBooleanMap(this[TAB_PREFER_NATIVE_ROM_ICON_SIZE_KEY])
    val tabRomIconAspectRatio = parseStringMap(this[TAB_ROM_ICON_ASPECT_RATIO_KEY])
    val tabRomArtworkAlignment = parseRomArtworkAlignmentMap(this[TAB_ROM_ARTWORK_ALIGNMENT_KEY])
    val tabRomTitleSectionMode = parseRomTitleSectionModeMap(this[TAB_ROM_TITLE_SECTION_MODE_KEY])
    val tabTrophyIconCorner = parseTrophyIconCornerMap(this[TAB_TROPHY_ICON_CORNER_KEY])
    // Each per-tab alpha is clamped to 0..1. A stored 1.5 becomes 1.0 and -0.2 becomes 0.0.
    val tabTrophyIconAlpha =
        parseFloatMap(this[TAB_TROPHY_ICON_ALPHA_KEY]).mapValues { (_, alpha) -> alpha.coerceIn(0f, 1f) }
    val backgroundSkrimOpacity = this[BACKGROUND_SKRIM_OPACITY_KEY] ?: 0.40f
    // A missing radius uses 8 before normalization, so the default goes through the same
    // normalization as a stored value.
    val homeGlassBlurRadiusDp = HomeGlassSettings.normalizeBlurRadiusDp(
        this[HOME_GLASS_BLUR_RADIUS_DP_KEY] ?: 8,
    )
    val tooltipUseTitleImage = this[TOOLTIP_USE_TITLE_IMAGE_KEY] ?: true
    val tooltipUseForOneRow = this[TOOLTIP_USE_FOR_ONE_ROW_KEY] ?: true
    val tooltipUseForGrids = this[TOOLTIP_USE_FOR_GRIDS_KEY] ?: true
    val tooltipUseForRomsApps = this[TOOLTIP_USE_FOR_ROMS_APPS_KEY] ?: true
    val tooltipUseForQuickAccess = this[TOOLTIP_USE_FOR_QUICK_ACCESS_KEY] ?: true
    val titleImageForHorizontalCarousel = this[TITLE_IMAGE_FOR_HORIZONTAL_CAROUSEL_KEY] ?: true
    val titleImageForXmb = this[TITLE_IMAGE_FOR_XMB_KEY] ?: true
    val forceSingleScreenViewOnInternalScreen =
        this[FORCE_SINGLE_SCREEN_VIEW_ON_INTERNAL_SCREEN_KEY] ?: true
    val forceOldLayout = this[FORCE_OLD_LAYOUT_KEY] ?: false
    val showFocusedTitleInSingleScreenHud =
        this[SHOW_FOCUSED_TITLE_IN_SINGLE_SCREEN_HUD_KEY] ?: true
    val titleImageForFocusedInSingleScreenHud =
        this[TITLE_IMAGE_FOR_FOCUSED_IN_SINGLE_SCREEN_HUD_KEY] ?: false
    // An absent depth uses 5. Stored values are clamped to 1..20, so 0 becomes 1 and 50 becomes
    // 20.
    val romScanDepth = (this[ROM_SCAN_DEPTH_KEY] ?: 5).coerceIn(1, 20)
    val uiSoundsEnabled = this[UI_SOUNDS_ENABLED_KEY] ?: true
    val hapticsEnabled = this[HAPTICS_ENABLED_KEY] ?: true
    val profileNudgeEnabled = this[PROFILE_NUDGE_ENABLED_KEY] ?: true
    val oneXSugarAutoThorOptOut = this[ONE_X_SUGAR_AUTO_THOR_OPT_OUT_KEY] ?: false
    val dualDetailShowSystemStatus = this[DUAL_DETAIL_SHOW_SYSTEM_STATUS_KEY] ?: true
    val dualDetailShowConnectedFriends = this[DUAL_DETAIL_SHOW_CONNECTED_FRIENDS_KEY] ?: true
    val dualDetailShowAchievementsSummary = this[DUAL_DETAIL_SHOW_ACHIEVEMENTS_SUMMARY_KEY] ?: true
    val dualDetailShowButtonHint = this[DUAL_DETAIL_SHOW_BUTTON_HINT_KEY] ?: true
    val dualDetailShowGameplaySlides = this[DUAL_DETAIL_SHOW_GAMEPLAY_SLIDES_KEY] ?: true
    val dualDetailMakeTitleBigger = this[DUAL_DETAIL_MAKE_TITLE_BIGGER_KEY] ?: false
    // The internal layout converters receive the possibly null stored string directly, so they
    // must supply their own default for null.
    val romBrowserLayoutMode = toBrowserLayoutMode(this[ROM_BROWSER_LAYOUT_MODE_KEY])
    val romBrowserListLayout = toBrowserListLayout(this[ROM_BROWSER_LIST_LAYOUT_KEY])
    val appBrowserLayoutMode = toBrowserLayoutMode(this[APP_BROWSER_LAYOUT_MODE_KEY])
    val appBrowserListLayout = toBrowserListLayout(this[APP_BROWSER_LIST_LAYOUT_KEY])
    // The external converter runs only when an external string exists. When it is absent, the
    // resolved internal layout is reused instead of converting null separately.
    val romBrowserLayoutModeExternal =
        this[ROM_BROWSER_LAYOUT_MODE_EXTERNAL_KEY]?.let(::toBrowserLayoutMode) ?: romBrowserLayoutMode
    val romBrowserListLayoutExternal =
        this[ROM_BROWSER_LIST_LAYOUT_EXTERNAL_KEY]?.let(::toBrowserListLayout) ?: romBrowserListLayout
    val appBrowserLayoutModeExternal =
        this[APP_BROWSER_LAYOUT_MODE_EXTERNAL_KEY]?.let(::toBrowserLayoutMode) ?: appBrowserLayoutMode
    val appBrowserListLayoutExternal =
        this[APP_BROWSER_LIST_LAYOUT_EXTERNAL_KEY]?.let(::toBrowserListLayout) ?: appBrowserListLayout
    val romCategoriesAsList = this[ROM_CATEGORIES_AS_LIST_KEY] ?: false
    // An unset external flag follows the internal flag rather than false.
    val romCategoriesAsListExternal =
        this[ROM_CATEGORIES_AS_LIST_EXTERNAL_KEY] ?: romCategoriesAsList
    val appCategoriesAsList = this[APP_CATEGORIES_AS_LIST_KEY] ?: false
    val appCategoriesAsListExternal =
        this[APP_CATEGORIES_AS_LIST_EXTERNAL_KEY] ?: appCategoriesAsList
    val romCategoriesXmbEnabled = this[ROM_CATEGORIES_XMB_ENABLED_KEY] ?: false
    val romCategoriesXmbEnabledExternal =
        this[ROM_CATEGORIES_XMB_ENABLED_EXTERNAL_KEY] ?: romCategoriesXmbEnabled
    val appCategoriesXmbEnabled = this[APP_CATEGORIES_XMB_ENABLED_KEY] ?: false
    val appCategoriesXmbEnabledExternal =
        this[APP_CATEGORIES_XMB_ENABLED_EXTERNAL_KEY] ?: appCategoriesXmbEnabled
    // Only tabs is sorted by `order` here. The ROM category list and XMB flags are each passed
    // under two parameter names, so the same resolved values feed both fields.
    return LauncherSettings(
        themeMode = toThemeMode(this[THEME_MODE_KEY]),
        homeLayoutMode = toHomeLayoutMode(this[HOME_LAYOUT_MODE_KEY]),
        libraryRootUri = this[LIBRARY_ROOT_KEY],
        dualDisplayHomeLocation = dualDisplayHomeLocation,
        oneXSugarAutoThorOptOut = oneXSugarAutoThorOptOut,
        igdbCredentials = igdbCredentials,
        screenScraperCredentials = screenScraperCredentials,
        theGamesDbCredentials = theGamesDbCredentials,
        steamGridDbCredentials = steamGridDbCredentials,
        discordSettings = discordSettings,
        igdbShowMoreMatches = igdbShowMoreMatches,
        scraperPreferredRegion = scraperPreferredRegion,
        scraperPreferredLanguage = scraperPreferredLanguage,
        assetStorageLocation = assetStorageLocation,
        assetRootMode = assetRootMode,
        assetCustomRootTreeUri = assetCustomRootTreeUri,
        assetCustomRootPath = assetCustomRootPath,
        esdeRootTreeUri = esdeRootTreeUri,
        esdeRootPath = esdeRootPath,
        esdeUsePhysicalMediaAsIcon = esdeUsePhysicalMediaAsIcon,
        preferRetroAchievementsIcon = preferRetroAchievementsIcon,
        preferZoomedRomArtwork = preferZoomedRomArtwork,
        tabPreferZoomedRomArtwork = tabPreferZoomedRomArtwork,
        tabPreferNativeRomIconSize = tabPreferNativeRomIconSize,
        tabRomIconAspectRatio = tabRomIconAspectRatio,
        tabRomArtworkAlignment = tabRomArtworkAlignment,
        tabRomTitleSectionMode = tabRomTitleSectionMode,
        tabTrophyIconCorner = tabTrophyIconCorner,
        tabTrophyIconAlpha = tabTrophyIconAlpha,
        backgroundSkrimOpacity = backgroundSkrimOpacity,
        assetsMigrationVersion = this[ASSETS_MIGRATION_VERSION_KEY] ?: 0,
        onboardingCompleted = this[ONBOARDING_COMPLETED_KEY] ?: false,
        tabs = defaultTabs.sortedBy { it.order },
        selectedTabId = safeSelectedTab,
        romsBrowserLayoutMode = romBrowserLayoutMode,
        romsBrowserListLayout = romBrowserListLayout,
        romsBrowserLayoutModeExternal = romBrowserLayoutModeExternal,
        romsBrowserListLayoutExternal = romBrowserListLayoutExternal,
        appsBrowserLayoutMode = appBrowserLayoutMode,
        appsBrowserListLayout = appBrowserListLayout,
        appsBrowserLayoutModeExternal = appBrowserLayoutModeExternal,
        appsBrowserListLayoutExternal = appBrowserListLayoutExternal,
        appCategoriesAsList = appCategoriesAsList,
        appCategoriesAsListExternal = appCategoriesAsListExternal,
        appCategoriesXmbEnabled = appCategoriesXmbEnabled,
        appCategoriesXmbEnabledExternal = appCategoriesXmbEnabledExternal,
        quickAccessViewport = quickAccessViewport,
        quickAccessViewportExternal = quickAccessViewportExternal,
        romCategoryViewport = romCategoryViewport,
        romCategoryViewportExternal = romCategoryViewportExternal,
        appCategoryViewport = appCategoryViewport,
        appCategoryViewportExternal = appCategoryViewportExternal,
        romBrowserViewport = romBrowserViewport,
        romBrowserViewportExternal = romBrowserViewportExternal,
        appBrowserViewport = appBrowserViewport,
        appBrowserViewportExternal = appBrowserViewportExternal,
        romBrowserViewportByTabKey = romBrowserViewportByTab,
        romBrowserViewportByTabKeyExternal = romBrowserViewportByTabExternal,
        appBrowserViewportByTabKey = appBrowserViewportByTab,
        appBrowserViewportByTabKeyExternal = appBrowserViewportByTabExternal,
        verticalGridsOnHome = this[VERTICAL_GRID_LAYOUT_ON_HOME_KEY] ?: true,
        verticalGridsOnConsoles = this[VERTICAL_GRID_LAYOUT_ON_CONSOLES_KEY] ?: true,
        verticalGridsOnCategories = this[VERTICAL_GRID_LAYOUT_ON_CATEGORIES_KEY] ?: true,
        verticalGridsOnRoms = this[VERTICAL_GRID_LAYOUT_ON_ROMS_KEY] ?: true,
        verticalGridsOnApps = this[VERTICAL_GRID_LAYOUT_ON_APPS_KEY] ?: true,
        homeGridCellSizeDp = defaultHomeCellDp,
        homeGridConfigByScreen = homeGridColumns,
        homeGridCellByScreen = defaultCellsDp,
        quickAccessGridCellSizeDp = quickHomeCellDp,
        categoryGridCellSizeDp = categoryHomeCellDp,
        appCategoryGridCellSizeDp = appCategoryHomeCellDp,
        homeGridCellSizeDpExternal = defaultHomeCellDpExt,
        homeGridConfigByScreenExternal = externalGridColumns,
        homeGridCellByScreenExternal = externalCellsDp,
        quickAccessGridCellSizeDpExternal = quickHomeCellDpExt,
        categoryGridCellSizeDpExternal = categoryHomeCellDpExt,
        appCategoryGridCellSizeDpExternal = appCategoryHomeCellDpExt,
        romsAsListAsDefault = romCategoriesAsList,
        romsAsListAsDefaultExternal = romCategoriesAsListExternal,
        romsXmbOptionEnabled = romCategoriesXmbEnabled,
        romsXmbOptionEnabledExternal = romCategoriesXmbEnabledExternal,
        showRomsTitleSection = this[SHOW_ROMS_TITLE_SECTION_KEY] ?: true,
        showConsolesTitleSection = this[SHOW_CONSOLES_TITLE_SECTION_KEY] ?: false,
        showAppsTitleSection = this[SHOW_APPS_TITLE_SECTION_KEY] ?: true,
        showDualDetailSystemStatus = dualDetailShowSystemStatus,
        showDualDetailConnectedFriends = dualDetailShowConnectedFriends,
        showDualDetailAchievementsSummary = dualDetailShowAchievementsSummary,
        showDualDetailButtonHint = dualDetailShowButtonHint,
        showDualDetailGameplaySlides = dualDetailShowGameplaySlides,
        dualDetailMakeTitleBigger = dualDetailMakeTitleBigger,
        useSwappedAEnterBCancel = this[SWAP_ABXY_KEY] ?: false,
        soundsEnabled = uiSoundsEnabled,
        hapticsEnabled = hapticsEnabled,
        profileNudgeEnabled = profileNudgeEnabled,
        forceCalnoVikOnAppLaunch = this[FORCE_IISU_ON_LAUNCH_KEY] ?: true,
        customThemeJson = this[CUSTOM_THEME_KEY],
        disableThemeVideos = this[DISABLE_THEME_VIDEOS_KEY] ?: false,
        glassBorderStrokeEnabled = this[GLASS_OUTLINE_ENABLED_KEY] ?: true,
        homeGlassBlurRadiusDp = homeGlassBlurRadiusDp,
        tooltipUseTitleImage = tooltipUseTitleImage,
        tooltipUseForOneRow = tooltipUseForOneRow,
        tooltipUseForGrids = tooltipUseForGrids,
        tooltipUseForRomsApps = tooltipUseForRomsApps,
        tooltipUseForQuickAccess = tooltipUseForQuickAccess,
        titleImageForHorizontalCarousel = titleImageForHorizontalCarousel,
        titleImageForXmb = titleImageForXmb,
        forceSingleScreenViewOnInternalScreen = forceSingleScreenViewOnInternalScreen,
        forceOldLayout = forceOldLayout,
        showFocusedTitleInSingleScreenHud = showFocusedTitleInSingleScreenHud,
        titleImageForFocusedInSingleScreenHud = titleImageForFocusedInSingleScreenHud,
        hiddenAppsByProfileType = hiddenAppsByProfile,
        hiddenRomsByProfileType = hiddenRomsByProfile,
        appPreferencesByComponent = appPreferences,
        romPreferencesByKey = romPreferences,
        orderedAppShortcutKeys = appOrder,
        orderedRomKeysByTab = romOrder,
        pinnedAppShortcutKeys = pinnedAppShortcuts,
        pinnedRomShortcutKeys = pinnedRomShortcuts,
        quickAccessShortcutOrderKeys = quickAccessShortcutOrder,
        lastLaunchTarget = lastLaunchTarget,
        romScanDepth = romScanDepth,
    )
}

/*
 * Declares the launcher settings contract and the Preferences DataStore format behind it: typed
 * keys, a reader that turns one Preferences snapshot into a LauncherSettings value, JSON encoders
 * and decoders for structured values, and step-wise viewport migrations. Simple flags and numbers
 * are stored as typed entries, while tabs, per-tab sizes, viewports, hidden items, orders and
 * per-app or per-ROM preferences are stored as JSON strings under single keys. The parsers catch
 * malformed JSON and unknown enum names and fall back to defaults or empty collections, and
 * numeric values are clamped on read. Many values with an external-display variant read the
 * external key first and fall back to the internal value. migrateViewportSizingSchemaIfNeeded
 * works on MutablePreferences, so its changes are kept only when the caller writes them back.
 */
package com.calnovik.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.calnovik.emulators.EmulatorRouteType
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import kotlinx.coroutines.flow.Flow
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Contract for launcher settings: one Flow carries the whole LauncherSettings value, and changes
 * go through separate suspend setters, one per field or group of fields.
 */
interface SettingsRepository {
    /**
     * Emits LauncherSettings values; apart from getDiscordRefreshToken, every other member is a
     * write that returns nothing.
     */
    val settings: Flow<LauncherSettings>
    suspend fun setOnboardingCompleted(completed: Boolean)
    suspend fun setDisableThemeVideos(disabled: Boolean)
    suspend fun setCustomTheme(themeName: String?)
    suspend fun updateHomeLayoutMode(mode: HomeLayoutMode)
    suspend fun updateThemeMode(mode: ThemeMode)
    suspend fun updateBrowserTabs(tabs: List<LauncherTabConfig>)
    suspend fun selectBrowserTab(tabId: String)
    suspend fun updateGridCellSize(tabId: String, cellSizeDp: Int, isExternalDisplay: Boolean)
    suspend fun setCategoryGridCellSize(cellSizeDp: Int, isExternalDisplay: Boolean)
    suspend fun setAppCategoryGridCellSize(cellSizeDp: Int, isExternalDisplay: Boolean)
    suspend fun setQuickAccessGridCellSize(cellSizeDp: Int, isExternalDisplay: Boolean)
    suspend fun setTooltipUseTitleImage(useTitleImage: Boolean)
    suspend fun setTooltipUseForOneRow(useForOneRow: Boolean)
    suspend fun setTooltipUseForGrids(useForGrids: Boolean)
    suspend fun setTooltipUseForRomsApps(useForRomsApps: Boolean)
    suspend fun setTooltipUseForQuickAccess(useForQuickAccess: Boolean)
    suspend fun setShowFocusedTitleInSingleScreenHud(show: Boolean)
    /**
     * isExternalDisplay defaults to false on these layout setters, so callers that omit it address
     * the non-external values.
     */
    suspend fun setAppCategoriesAsList(asList: Boolean, isExternalDisplay: Boolean = false)
    suspend fun setRomCategoriesAsList(asList: Boolean, isExternalDisplay: Boolean = false)
    suspend fun setAppBrowserListLayout(layout: BrowserListLayout, isExternalDisplay: Boolean = false)
    suspend fun setRomBrowserListLayout(layout: BrowserListLayout, isExternalDisplay: Boolean = false)
    suspend fun setAppBrowserLayoutMode(mode: BrowserLayoutMode, isExternalDisplay: Boolean = false)
    suspend fun setRomBrowserLayoutMode(mode: BrowserLayoutMode, isExternalDisplay: Boolean = false)
    suspend fun setShowAppsTitleSection(visible: Boolean)
    suspend fun setShowConsolesTitleSection(visible: Boolean)
    suspend fun setShowRomsTitleSection(visible: Boolean)
    suspend fun setRomTitleSectionMode(romId: String, mode: RomTitleSectionMode)
    suspend fun setRomArtworkAlignment(romId: String, alignment: RomArtworkAlignment)
    suspend fun setPreferZoomedRomArtwork(enabled: Boolean)
    suspend fun setDualDetailShowButtonHint(enabled: Boolean)
    suspend fun setDualDetailShowSystemStatus(enabled: Boolean)
    suspend fun setDualDetailShowConnectedFriends(enabled: Boolean)
    suspend fun setDualDetailShowGameplaySlides(enabled: Boolean)
    suspend fun setDualDetailShowAchievementsSummary(enabled: Boolean)
    suspend fun setDualDetailMakeTitleBigger(enabled: Boolean)
    suspend fun setUiSoundsEnabled(enabled: Boolean)
    suspend fun setProfileNudgeEnabled(enabled: Boolean)
    suspend fun setLibraryRoot(rootDisplayName: String?)
    suspend fun setEsDeRoot(treeUri: String, displayPath: String)
    suspend fun clearEsDeRoot()
    suspend fun setRomCustomName(romId: String, customName: String?)
    suspend fun setRomLaunchPreference(romId: String, preference: AppLaunchPreference?)
    suspend fun setRomScanDepth(depth: Int)
    suspend fun updateRomShortcuts(romIds: List<String>)
    suspend fun setRomShortcut(romId: String, inShortcut: Boolean)
    suspend fun setSwapAbXy(enabled: Boolean)
    suspend fun setHapticsEnabled(enabled: Boolean)
    suspend fun setHomeGlassBlurRadiusDp(radiusDp: Int)
    suspend fun setGlassOutlineEnabled(enabled: Boolean)
    suspend fun maybeInitializeHomeSurfaceSizing(isExternalDisplay: Boolean, defaults: HomeSurfaceSizeSteps)
    suspend fun maybeInitializeHomeViewportSizing(
        isExternalDisplay: Boolean,
        screenWidthDp: Int,
        screenHeightDp: Int,
    )
    suspend fun setTitleImageForHorizontalCarousel(enabled: Boolean)
    suspend fun setTitleImageForFocusedInSingleScreenHud(enabled: Boolean)
    suspend fun setTitleImageForXmb(enabled: Boolean)
    suspend fun setVerticalGridLayoutOnHome(enabled: Boolean)
    suspend fun setVerticalGridLayoutOnApps(enabled: Boolean)
    suspend fun setVerticalGridLayoutOnRoms(enabled: Boolean)
    suspend fun setVerticalGridLayoutOnConsoles(enabled: Boolean)
    suspend fun setVerticalGridLayoutOnCategories(enabled: Boolean)
    suspend fun setTabPreferNativeRomIconSize(tabId: String, enabled: Boolean)
    suspend fun setTabPreferZoomedRomArtwork(tabId: String, enabled: Boolean)
    suspend fun setRomPreferNativeRomIconSize(romId: String, enabled: Boolean?)
    suspend fun setRomPreferZoomedRomArtwork(romId: String, enabled: Boolean?)
    suspend fun setTabRomArtworkAlignment(tabId: String, alignment: RomArtworkAlignment)
    suspend fun setTabRomIconAspectRatioPresetId(tabId: String, presetId: String?)
    suspend fun setRomIconAspectRatioPresetId(romId: String, presetId: String?)
    suspend fun setTabRomTitleSectionMode(tabId: String, mode: RomTitleSectionMode)
    suspend fun setTabTrophyIconCorner(tabId: String, corner: TrophyIconCorner)
    suspend fun setTabTrophyIconAlpha(tabId: String, alpha: Float)
    suspend fun setRomTrophyIconCorner(romId: String, corner: TrophyIconCorner?)
    suspend fun setRomTrophyIconAlpha(romId: String, alpha: Float?)
    suspend fun setAssetStorageLocation(location: AssetStorageLocation)
    suspend fun setAssetRootMode(mode: AssetRootMode)
    suspend fun setAssetCustomRoot(treeUri: String?, displayPath: String?)
    suspend fun setAssetsMigrationVersion(version: Int)
    suspend fun setForceOldLayout(enabled: Boolean)
    suspend fun setAppCategoriesXmbEnabled(enabled: Boolean, isExternalDisplay: Boolean = false)
    suspend fun setRomCategoriesXmbEnabled(enabled: Boolean, isExternalDisplay: Boolean = false)
    suspend fun setBackgroundSkrimOpacity(opacity: Float)
    suspend fun setQuickAccessViewport(config: GridViewportConfig, isExternalDisplay: Boolean)
    suspend fun setAppCategoryViewport(config: CategoryViewportConfig, isExternalDisplay: Boolean)
    suspend fun setRomCategoryViewport(config: CategoryViewportConfig, isExternalDisplay: Boolean)
    suspend fun setAppBrowserViewport(config: BrowserViewportConfig, isExternalDisplay: Boolean)
    suspend fun setRomBrowserViewport(config: BrowserViewportConfig, isExternalDisplay: Boolean)
    suspend fun setAppBrowserViewportForTab(tabId: String, config: BrowserViewportConfig, isExternalDisplay: Boolean)
    suspend fun setRomBrowserViewportForTab(tabId: String, config: BrowserViewportConfig, isExternalDisplay: Boolean)
    suspend fun setAppLaunchPreference(componentKey: String, preference: AppLaunchPreference?)
    suspend fun updateAppShortcuts(componentKeys: List<String>)
    suspend fun setAppShortcut(componentKey: String, inShortcut: Boolean)
    suspend fun updateQuickAccessShortcutOrder(componentKeys: List<String>)
    suspend fun setAppHidden(tabId: String, componentKey: String, hidden: Boolean)
    suspend fun setRomHidden(tabId: String, romId: String, hidden: Boolean)
    suspend fun addRomHiddenIds(tabId: String, romIds: Collection<String>)
    suspend fun setLastLaunchTarget(encodedTarget: String?)
    suspend fun setOneXSugarAutoThorOptOut(disabled: Boolean)
    suspend fun setForceIiSuOnLaunch(enabled: Boolean)
    suspend fun setForceSingleScreenViewOnInternalScreen(enabled: Boolean)
    suspend fun setDualDisplayHomeLocation(mode: DualDisplayHomeLocation)
    suspend fun setIgdbCredentials(clientId: String?, clientSecret: String?)
    suspend fun setIgdbShowMoreMatches(show: Boolean)
    suspend fun setRomIgdbMetadata(romId: String, metadata: RomIgdbMetadata?)
    suspend fun setScreenScraperCredentials(
        developerId: String?,
        developerPassword: String?,
        username: String?,
        userPassword: String?
    )
    suspend fun setRomScreenScraperMetadata(romId: String, metadata: RomScreenScraperMetadata?)
    suspend fun setSteamGridDbApiKey(apiKey: String?)
    suspend fun setRomSteamGridDbMetadata(romId: String, metadata: RomSteamGridDbMetadata?)
    suspend fun setTheGamesDbApiKey(apiKey: String?)
    suspend fun setRomTheGamesDbMetadata(romId: String, metadata: RomTheGamesDbMetadata?)
    suspend fun setScraperPreferredRegion(region: String?)
    suspend fun setScraperPreferredLanguage(language: String?)
    suspend fun setDiscordIntegrationEnabled(enabled: Boolean)
    suspend fun setDiscordAutoConnect(enabled: Boolean)
    suspend fun setDiscordRefreshToken(token: String?)
    /**
     * toLauncherSettings never reads DISCORD_REFRESH_TOKEN_KEY, so the settings it builds leave
     * the token out; this getter is the separate read path.
     */
    suspend fun getDiscordRefreshToken(): String?
    suspend fun setDiscordRichPresenceEnabled(enabled: Boolean)
    suspend fun setDiscordPresenceShowCurrentRomApp(enabled: Boolean)
    suspend fun setDiscordPresenceShowBrowsingIiSu(enabled: Boolean)
    suspend fun setDiscordPresenceShowCurrentConsoleCategory(enabled: Boolean)
    suspend fun setDiscordUseProfilePicture(enabled: Boolean)
    suspend fun setPreferRetroAchievementsIcon(enabled: Boolean)
    suspend fun setAppLinkedLaunch(componentKey: String, linkedComponentKey: String?, behavior: LinkedAppBehavior)
    suspend fun setRomLinkedLaunch(romId: String, linkedComponentKey: String?, behavior: LinkedAppBehavior)
    suspend fun setRomCommandPreference(romId: String, commandLabel: String?, command: String?)
    suspend fun setEsDeUsePhysicalMediaAsIcon(enabled: Boolean)
}

/**
 * normalizeScraperRegion and normalizeScraperLanguage return these same values as literals when
 * the stored text is blank.
 */
internal const val DEFAULT_SCRAPER_PREFERRED_REGION = "world"
internal const val DEFAULT_SCRAPER_PREFERRED_LANGUAGE = "EN"

/**
 * toLauncherSettings also falls back to the literal apps when no tab id can be resolved.
 */
internal const val DEFAULT_TAB_ID = "apps"

/**
 * migrateViewportSizingSchemaIfNeeded raises the stored version through 1, 2 and 3 in that order,
 * using matching literals rather than these constants.
 */
internal const val VIEWPORT_SIZING_SCHEMA_V1 = 1
internal const val VIEWPORT_SIZING_SCHEMA_V2 = 2
internal const val VIEWPORT_SIZING_SCHEMA_V3 = 3

/**
 * Used when ASSET_STORAGE_LOCATION_KEY is missing or holds a name valueOf rejects;
 * DEFAULT_ASSET_ROOT_MODE plays the same role for ASSET_ROOT_MODE_KEY.
 */
internal val DEFAULT_ASSET_STORAGE_LOCATION: AssetStorageLocation = AssetStorageLocation.Internal

internal val DEFAULT_ASSET_ROOT_MODE: AssetRootMode = AssetRootMode.DefaultPackageMedia

/**
 * Top-level delegate, so the Preferences DataStore for the launcher_settings file is created once
 * per process and shared; DataStore needs a single active instance per file.
 */
internal val Context.launcherSettingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "launcher_settings")

internal val THEME_MODE_KEY = stringPreferencesKey("theme_mode")
internal val HOME_LAYOUT_MODE_KEY = stringPreferencesKey("home_layout_mode")
/**
 * Holds a DualDisplayHomeLocation name; when it is absent, resolveDualDisplayHomeLocation derives
 * a value from BROWSER_ON_PRIMARY_KEY and writes it here.
 */
internal val DUAL_DISPLAY_HOME_LOCATION_KEY = stringPreferencesKey("dual_display_home_location")
/**
 * Reads as false when unset, so a fresh store reports onboarding as not completed.
 */
internal val ONBOARDING_COMPLETED_KEY = booleanPreferencesKey("onboarding_completed")

/**
 * Read with a default of 0 and passed through unchanged as assetsMigrationVersion.
 */
internal val ASSETS_MIGRATION_VERSION_KEY = intPreferencesKey("assets_migration_version")
/**
 * Boolean superseded by DUAL_DISPLAY_HOME_LOCATION_KEY: true maps to PrimaryHome, false to
 * ThorExternal, and the key is removed once migrated.
 */
internal val BROWSER_ON_PRIMARY_KEY = booleanPreferencesKey("browser_on_primary")
/**
 * Read through a check that the id names a visible tab, so a stale or hidden selection falls back
 * to the default tab.
 */
internal val SELECTED_TAB_KEY = stringPreferencesKey("selected_tab_id")

/**
 * JSON array of tab objects with id, label, order, visible and filter fields, written by
 * encodeTabConfigs and read by parseTabConfigs.
 */
internal val TAB_CONFIGS_KEY = stringPreferencesKey("tab_configs_json")
/**
 * This key and the next hold JSON objects from tab id to an integer: column count, or cell size in
 * dp.
 */
internal val GRID_COLUMNS_KEY = stringPreferencesKey("grid_columns_json")
internal val GRID_CELL_SIZE_KEY = stringPreferencesKey("grid_cell_sizes_json")

/**
 * External counterparts; unlike the scalar sizes below, these per-tab maps never fall back to the
 * internal maps when absent.
 */
internal val GRID_COLUMNS_EXTERNAL_KEY = stringPreferencesKey("grid_columns_external_json")
internal val GRID_CELL_SIZE_EXTERNAL_KEY = stringPreferencesKey("grid_cell_sizes_external_json")
/**
 * Fallback cell size for tabs without their own entry; it reads as 288 dp when unset, and the
 * external key falls back to this one before 288.
 */
internal val DEFAULT_GRID_CELL_DP_KEY = intPreferencesKey("default_grid_cell_dp")
internal val DEFAULT_GRID_CELL_DP_EXTERNAL_KEY = intPreferencesKey("default_grid_cell_dp_external")

/**
 * Version of the stored viewport format; an absent value counts as 0.
 */
internal val VIEWPORT_SIZING_SCHEMA_VERSION_KEY =
    intPreferencesKey("viewport_sizing_schema_version")
/**
 * Each viewport key holds one JSON config; an _external variant falls back to the resolved
 * internal value when it is missing or unreadable.
 */
internal val QUICK_ACCESS_VIEWPORT_KEY = stringPreferencesKey("quick_access_viewport_json")
internal val QUICK_ACCESS_VIEWPORT_EXTERNAL_KEY =
    stringPreferencesKey("quick_access_viewport_external_json")
internal val ROM_CATEGORY_VIEWPORT_KEY = stringPreferencesKey("rom_category_viewport_json")
internal val ROM_CATEGORY_VIEWPORT_EXTERNAL_KEY =
    stringPreferencesKey("rom_category_viewport_external_json")
internal val APP_CATEGORY_VIEWPORT_KEY = stringPreferencesKey("app_category_viewport_json")
internal val APP_CATEGORY_VIEWPORT_EXTERNAL_KEY =
    stringPreferencesKey("app_category_viewport_external_json")
internal val ROM_BROWSER_VIEWPORT_KEY = stringPreferencesKey("rom_browser_viewport_json")
internal val ROM_BROWSER_VIEWPORT_EXTERNAL_KEY =
    stringPreferencesKey("rom_browser_viewport_external_json")
internal val APP_BROWSER_VIEWPORT_KEY = stringPreferencesKey("app_browser_viewport_json")
internal val APP_BROWSER_VIEWPORT_EXTERNAL_KEY =
    stringPreferencesKey("app_browser_viewport_external_json")

/**
 * JSON objects from tab id to a browser viewport config, written by encodeBrowserViewportMap;
 * external maps do not fall back to internal ones.
 */
internal val ROM_BROWSER_VIEWPORT_BY_TAB_KEY =
    stringPreferencesKey("rom_browser_viewport_by_tab_json")
internal val ROM_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY =
    stringPreferencesKey("rom_browser_viewport_by_tab_external_json")
internal val APP_BROWSER_VIEWPORT_BY_TAB_KEY =
    stringPreferencesKey("app_browser_viewport_by_tab_json")
internal val APP_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY =
    stringPreferencesKey("app_browser_viewport_by_tab_external_json")
/**
 * Cell sizes in dp: quick access defaults to 288 and both category sizes to 320; the app category
 * size falls back to the shared category key.
 */
internal val QUICK_ACCESS_GRID_CELL_DP_KEY = intPreferencesKey("quick_access_grid_cell_dp")
internal val CATEGORY_GRID_CELL_DP_KEY = intPreferencesKey("category_grid_cell_dp")
internal val APP_CATEGORY_GRID_CELL_DP_KEY = intPreferencesKey("app_category_grid_cell_dp")
internal val QUICK_ACCESS_GRID_CELL_DP_EXTERNAL_KEY =
    intPreferencesKey("quick_access_grid_cell_dp_external")
internal val CATEGORY_GRID_CELL_DP_EXTERNAL_KEY =
    intPreferencesKey("category_grid_cell_dp_external")
internal val APP_CATEGORY_GRID_CELL_DP_EXTERNAL_KEY =
    intPreferencesKey("app_category_grid_cell_dp_external")

/**
 * toLauncherSettings never reads these four flags; the upgrade from schema 0 clears only the two
 * viewport flags.
 */
internal val HOME_SURFACE_SIZING_INITIALIZED_KEY =
    booleanPreferencesKey("home_surface_sizing_initialized")
internal val HOME_SURFACE_SIZING_INITIALIZED_EXTERNAL_KEY =
    booleanPreferencesKey("home_surface_sizing_initialized_external")
internal val HOME_VIEWPORT_SIZING_INITIALIZED_KEY =
    booleanPreferencesKey("home_viewport_sizing_initialized")
internal val HOME_VIEWPORT_SIZING_INITIALIZED_EXTERNAL_KEY =
    booleanPreferencesKey("home_viewport_sizing_initialized_external")
/**
 * JSON array of keys, read with parseShortcutList, which drops blanks and duplicates.
 */
internal val QUICK_ACCESS_SHORTCUT_ORDER_KEY =
    stringPreferencesKey("quick_access_shortcut_order_json")
/**
 * Category list and XMB flags read as false when unset; each external key falls back to its
 * internal flag when absent.
 */
internal val ROM_CATEGORIES_AS_LIST_KEY =
    booleanPreferencesKey("rom_categories_as_list")
internal val APP_CATEGORIES_AS_LIST_KEY =
    booleanPreferencesKey("app_categories_as_list")
internal val ROM_CATEGORIES_AS_LIST_EXTERNAL_KEY =
    booleanPreferencesKey("rom_categories_as_list_external")
internal val APP_CATEGORIES_AS_LIST_EXTERNAL_KEY =
    booleanPreferencesKey("app_categories_as_list_external")
internal val ROM_CATEGORIES_XMB_ENABLED_KEY =
    booleanPreferencesKey("rom_categories_xmb_enabled")
internal val APP_CATEGORIES_XMB_ENABLED_KEY =
    booleanPreferencesKey("app_categories_xmb_enabled")
internal val ROM_CATEGORIES_XMB_ENABLED_EXTERNAL_KEY =
    booleanPreferencesKey("rom_categories_xmb_enabled_external")
internal val APP_CATEGORIES_XMB_ENABLED_EXTERNAL_KEY =
    booleanPreferencesKey("app_categories_xmb_enabled_external")
/**
 * Vertical grid layout reads as true on every surface when unset.
 */
internal val VERTICAL_GRID_LAYOUT_ON_HOME_KEY =
    booleanPreferencesKey("vertical_grid_layout_on_home")
internal val VERTICAL_GRID_LAYOUT_ON_CONSOLES_KEY =
    booleanPreferencesKey("vertical_grid_layout_on_consoles")
internal val VERTICAL_GRID_LAYOUT_ON_CATEGORIES_KEY =
    booleanPreferencesKey("vertical_grid_layout_on_categories")
internal val VERTICAL_GRID_LAYOUT_ON_ROMS_KEY =
    booleanPreferencesKey("vertical_grid_layout_on_roms")
internal val VERTICAL_GRID_LAYOUT_ON_APPS_KEY =
    booleanPreferencesKey("vertical_grid_layout_on_apps")
/**
 * JSON object from tab key to a list of hidden entries; parseHiddenApps removes blanks, duplicates
 * and empty lists.
 */
internal val HIDDEN_APPS_KEY = stringPreferencesKey("hidden_apps_json")
/**
 * JSON object of per-app preference objects; parseAppPreferences decides which entries survive a
 * read.
 */
internal val APP_PREFERENCES_KEY = stringPreferencesKey("app_preferences_json")
/**
 * Flat JSON array read by parseAppOrder; ROM_ORDER_KEY instead maps each key to its own array.
 */
internal val APP_ORDER_KEY = stringPreferencesKey("app_order_json")
internal val APP_SHORTCUTS_KEY = stringPreferencesKey("app_shortcuts_json")

/**
 * Plain string copied as-is into libraryRoot.
 */
internal val LIBRARY_ROOT_KEY = stringPreferencesKey("library_root")
/**
 * JSON object of per-ROM preference objects, including nested scraper metadata; see
 * parseRomPreferences.
 */
internal val ROM_PREFERENCES_KEY = stringPreferencesKey("rom_preferences_json")
internal val HIDDEN_ROMS_KEY = stringPreferencesKey("hidden_roms_json")
internal val ROM_ORDER_KEY = stringPreferencesKey("rom_order_json")
internal val ROM_SHORTCUTS_KEY = stringPreferencesKey("rom_shortcuts_json")

/**
 * Stored as an already encoded string and passed through without parsing.
 */
internal val LAST_LAUNCH_TARGET_KEY = stringPreferencesKey("last_launch_target")
/**
 * Browser layout keys hold enum names; missing or unknown names read as Grid for layout mode and
 * HorizontalCarousel for list layout.
 */
internal val ROM_BROWSER_LAYOUT_MODE_KEY =
    stringPreferencesKey("rom_browser_layout_mode")
internal val ROM_BROWSER_LIST_LAYOUT_KEY =
    stringPreferencesKey("rom_browser_list_layout")
internal val APP_BROWSER_LAYOUT_MODE_KEY =
    stringPreferencesKey("app_browser_layout_mode")
internal val APP_BROWSER_LIST_LAYOUT_KEY =
    stringPreferencesKey("app_browser_list_layout")
/**
 * External layout keys fall back to the resolved internal layout only when absent; an external key
 * holding an unknown name reads as the plain default instead.
 */
internal val ROM_BROWSER_LAYOUT_MODE_EXTERNAL_KEY =
    stringPreferencesKey("rom_browser_layout_mode_external")
internal val ROM_BROWSER_LIST_LAYOUT_EXTERNAL_KEY =
    stringPreferencesKey("rom_browser_list_layout_external")
internal val APP_BROWSER_LAYOUT_MODE_EXTERNAL_KEY =
    stringPreferencesKey("app_browser_layout_mode_external")
internal val APP_BROWSER_LIST_LAYOUT_EXTERNAL_KEY =
    stringPreferencesKey("app_browser_list_layout_external")
/**
 * Title sections default to shown for ROMs and apps and hidden for consoles.
 */
internal val SHOW_ROMS_TITLE_SECTION_KEY =
    booleanPreferencesKey("show_roms_title_section")
internal val SHOW_CONSOLES_TITLE_SECTION_KEY =
    booleanPreferencesKey("show_consoles_title_section")
internal val SHOW_APPS_TITLE_SECTION_KEY =
    booleanPreferencesKey("show_apps_title_section")
/**
 * Dual-detail options default to shown, except DUAL_DETAIL_MAKE_TITLE_BIGGER_KEY, which defaults
 * off.
 */
internal val DUAL_DETAIL_SHOW_SYSTEM_STATUS_KEY =
    booleanPreferencesKey("dual_detail_show_system_status")
internal val DUAL_DETAIL_SHOW_CONNECTED_FRIENDS_KEY =
    booleanPreferencesKey("dual_detail_show_connected_friends")
internal val DUAL_DETAIL_SHOW_ACHIEVEMENTS_SUMMARY_KEY =
    booleanPreferencesKey("dual_detail_show_achievements_summary")
internal val DUAL_DETAIL_SHOW_BUTTON_HINT_KEY =
    booleanPreferencesKey("dual_detail_show_button_hint")
internal val DUAL_DETAIL_SHOW_GAMEPLAY_SLIDES_KEY =
    booleanPreferencesKey("dual_detail_show_gameplay_slides")
internal val DUAL_DETAIL_MAKE_TITLE_BIGGER_KEY =
    booleanPreferencesKey("dual_detail_make_title_bigger")
/**
 * Defaults on read: ABXY swap off, UI sounds on, haptics on, profile nudge on, forced launch on,
 * theme videos not disabled, glass outline on.
 */
internal val SWAP_ABXY_KEY = booleanPreferencesKey("swap_abxy")
internal val UI_SOUNDS_ENABLED_KEY = booleanPreferencesKey("ui_sounds_enabled")
internal val HAPTICS_ENABLED_KEY = booleanPreferencesKey("haptics_enabled")
internal val PROFILE_NUDGE_ENABLED_KEY = booleanPreferencesKey("profile_nudge_enabled")
internal val FORCE_IISU_ON_LAUNCH_KEY = booleanPreferencesKey("force_iisu_on_launch")
internal val CUSTOM_THEME_KEY = stringPreferencesKey("custom_theme")
internal val DISABLE_THEME_VIDEOS_KEY = booleanPreferencesKey("disable_theme_videos")
internal val GLASS_OUTLINE_ENABLED_KEY = booleanPreferencesKey("glass_outline_enabled")

/**
 * Reads as 8 when unset, before HomeGlassSettings.normalizeBlurRadiusDp is applied.
 */
internal val HOME_GLASS_BLUR_RADIUS_DP_KEY = intPreferencesKey("home_glass_blur_radius_dp")
/**
 * All five tooltip options read as true when unset.
 */
internal val TOOLTIP_USE_TITLE_IMAGE_KEY = booleanPreferencesKey("tooltip_use_title_image")
internal val TOOLTIP_USE_FOR_ONE_ROW_KEY = booleanPreferencesKey("tooltip_use_for_one_row")
internal val TOOLTIP_USE_FOR_GRIDS_KEY = booleanPreferencesKey("tooltip_use_for_grids")
internal val TOOLTIP_USE_FOR_ROMS_APPS_KEY = booleanPreferencesKey("tooltip_use_for_roms_apps")
internal val TOOLTIP_USE_FOR_QUICK_ACCESS_KEY = booleanPreferencesKey("tooltip_use_for_quick_access")
/**
 * Title images default on for the carousel and XMB;
 * TITLE_IMAGE_FOR_FOCUSED_IN_SINGLE_SCREEN_HUD_KEY defaults off.
 */
internal val TITLE_IMAGE_FOR_HORIZONTAL_CAROUSEL_KEY = booleanPreferencesKey("title_image_for_horizontal_carousel")
internal val TITLE_IMAGE_FOR_XMB_KEY = booleanPreferencesKey("title_image_for_xmb")
/**
 * Reads as true when unset; FORCE_OLD_LAYOUT_KEY reads as false.
 */
internal val FORCE_SINGLE_SCREEN_VIEW_ON_INTERNAL_SCREEN_KEY =
    booleanPreferencesKey("force_single_screen_view_on_internal_screen")
internal val FORCE_OLD_LAYOUT_KEY = booleanPreferencesKey("force_old_layout")
internal val SHOW_FOCUSED_TITLE_IN_SINGLE_SCREEN_HUD_KEY = booleanPreferencesKey("show_focused_title_in_single_screen_hud")
internal val TITLE_IMAGE_FOR_FOCUSED_IN_SINGLE_SCREEN_HUD_KEY = booleanPreferencesKey("title_image_for_focused_in_single_screen_hud")

/**
 * Float read with a 0.40 default and passed through without clamping.
 */
internal val BACKGROUND_SKRIM_OPACITY_KEY = floatPreferencesKey("background_skrim_opacity")

/**
 * Reads as 5 when unset and is clamped to 1..20.
 */
internal val ROM_SCAN_DEPTH_KEY = intPreferencesKey("rom_scan_depth")
internal val ONE_X_SUGAR_AUTO_THOR_OPT_OUT_KEY = booleanPreferencesKey("one_x_sugar_auto_thor_opt_out")

/**
 * Credential strings are copied into their credential objects without trimming or blank checks;
 * SteamGridDbCredentials and TheGamesDbCredentials treat a blank key as not configured.
 */
internal val IGDB_CLIENT_ID_KEY = stringPreferencesKey("igdb_client_id")
internal val IGDB_CLIENT_SECRET_KEY = stringPreferencesKey("igdb_client_secret")
internal val IGDB_SHOW_MORE_MATCHES_KEY = booleanPreferencesKey("igdb_show_more_matches")
/**
 * Region and language are normalized on every read, so a missing value reads as world and EN.
 */
internal val SCRAPER_PREFERRED_REGION_KEY = stringPreferencesKey("scraper_preferred_region")
internal val SCRAPER_PREFERRED_LANGUAGE_KEY = stringPreferencesKey("scraper_preferred_language")
internal val SCREEN_SCRAPER_DEVELOPER_ID_KEY = stringPreferencesKey("screenscraper_developer_id")
internal val SCREEN_SCRAPER_DEVELOPER_PASSWORD_KEY = stringPreferencesKey("screenscraper_developer_password")
internal val SCREEN_SCRAPER_USER_KEY = stringPreferencesKey("screenscraper_user")
internal val SCREEN_SCRAPER_USER_PASSWORD_KEY = stringPreferencesKey("screenscraper_user_password")
internal val THE_GAMES_DB_API_KEY_KEY = stringPreferencesKey("thegamesdb_api_key")
internal val STEAM_GRID_DB_API_KEY_KEY = stringPreferencesKey("steamgriddb_api_key")
internal val DISCORD_INTEGRATION_ENABLED_KEY = booleanPreferencesKey("discord_integration_enabled")

internal val DISCORD_AUTO_CONNECT_KEY = booleanPreferencesKey("discord_auto_connect")
internal val DISCORD_RICH_PRESENCE_ENABLED_KEY = booleanPreferencesKey("discord_rich_presence_enabled")
internal val DISCORD_USE_PROFILE_PICTURE_KEY = booleanPreferencesKey("discord_use_profile_picture")
internal val DISCORD_PRESENCE_SHOW_CURRENT_CONSOLE_CATEGORY_KEY =
    booleanPreferencesKey("discord_presence_show_current_console_category")
internal val DISCORD_PRESENCE_SHOW_CURRENT_ROM_APP_KEY =
    booleanPreferencesKey("discord_presence_show_current_rom_app")
internal val DISCORD_PRESENCE_SHOW_BROWSING_IISU_KEY =
    booleanPreferencesKey("discord_presence_show_browsing_iisu")

internal val DISCORD_REFRESH_TOKEN_KEY = stringPreferencesKey("discord_refresh_token")

/**
 * Enum names parsed with valueOf inside runCatching, so unknown names fall back to the
 * DEFAULT_ASSET values instead of throwing.
 */
internal val ASSET_STORAGE_LOCATION_KEY = stringPreferencesKey("asset_storage_location")
internal val ASSET_ROOT_MODE_KEY = stringPreferencesKey("asset_root_mode")
/**
 * Custom root and ES-DE root values are plain strings passed through unchanged.
 */
internal val ASSET_CUSTOM_ROOT_TREE_URI_KEY = stringPreferencesKey("asset_custom_root_tree_uri")
internal val ASSET_CUSTOM_ROOT_PATH_KEY = stringPreferencesKey("asset_custom_root_path")
internal val ESDE_ROOT_TREE_URI_KEY = stringPreferencesKey("esde_root_tree_uri")
internal val ESDE_ROOT_PATH_KEY = stringPreferencesKey("esde_root_path")
internal val ESDE_USE_PHYSICALMEDIA_AS_ICON_KEY = booleanPreferencesKey("esde_use_physicalmedia_as_icon")

/**
 * Both read as false when unset.
 */
internal val PREFER_RETRO_ACHIEVEMENTS_ICON_KEY = booleanPreferencesKey("prefer_retro_achievements_icon")
internal val PREFER_ZOOMED_ROM_ARTWORK_KEY = booleanPreferencesKey("prefer_zoomed_rom_artwork")

/**
 * Per-tab JSON maps holding booleans, preset id strings, enum names and alpha floats, each decoded
 * by the matching parse map function.
 */
internal val TAB_PREFER_ZOOMED_ARTWORK_KEY = stringPreferencesKey("tab_prefer_zoomed_artwork_json")
internal val TAB_PREFER_NATIVE_ROM_ICON_SIZE_KEY =
    stringPreferencesKey("tab_prefer_native_rom_icon_size_json")
internal val TAB_ROM_ICON_ASPECT_RATIO_KEY = stringPreferencesKey("tab_rom_icon_aspect_ratio_json")
internal val TAB_ROM_ARTWORK_ALIGNMENT_KEY = stringPreferencesKey("tab_rom_artwork_alignment_json")
internal val TAB_ROM_TITLE_SECTION_MODE_KEY =
    stringPreferencesKey("tab_rom_title_section_mode_json")
internal val TAB_TROPHY_ICON_CORNER_KEY = stringPreferencesKey("tab_trophy_icon_corner_json")
/**
 * Alphas are clamped to 0..1 after parsing; missing or non-numeric values are dropped.
 */
internal val TAB_TROPHY_ICON_ALPHA_KEY = stringPreferencesKey("tab_trophy_icon_alpha_json")

/**
 * Builds the full LauncherSettings from one Preferences snapshot, supplying a default for every
 * missing key and clamping numeric ranges. It takes the DataStore only so
 * resolveDualDisplayHomeLocation can write back its migration, which is also why it suspends;
 * every other value comes from the snapshot.
 */
internal suspend fun Preferences.toLauncherSettings(dataStore: DataStore<Preferences>): LauncherSettings {
    // May write to the store while this snapshot still holds BROWSER_ON_PRIMARY_KEY; the returned
    // value already reflects the migration.
    val dualDisplayHomeLocation = resolveDualDisplayHomeLocation(dataStore)
    // Missing, malformed or entry-less JSON yields defaultLauncherTabs rather than an empty list.
    val defaultTabs = parseTabConfigs(this[TAB_CONFIGS_KEY])
    val activeTabs = defaultTabs.filter { it.isVisible }
    // The default is the first visible tab, else the first tab even if hidden, else apps. Example:
    // apps hidden with order 0 and roms visible with order 1 give roms.
    val defaultTabId = activeTabs.firstOrNull()?.id
        ?: defaultTabs.firstOrNull()?.id
        ?: "apps"
    val resolvedDefaultTabId = defaultTabId
    val selectedTabFromPrefs = this[SELECTED_TAB_KEY]
    // A stored selection survives only if it names a visible tab. Example: a stored roms id while
    // roms is hidden becomes the default tab id.
    val safeSelectedTab = selectedTabFromPrefs
        ?.takeIf { selected -> activeTabs.any { it.id == selected } }
        ?: resolvedDefaultTabId.takeIf { it.isNotEmpty() }
        ?: "apps"
    // Columns are clamped to 3..12, so a stored 15 reads as 12 and a stored 1 as 3.
    val homeGridColumns = parseGridColumns(this[GRID_COLUMNS_KEY])
        .mapValues { it.value.coerceIn(3, 12) }
    // ifEmpty works on the whole map: once any cell size is stored, column entries are ignored for
    // every tab, and only a store with no sizes converts columns into sizes.
    val defaultCellsDp = parseGridCellSizes(this[GRID_CELL_SIZE_KEY])
        .mapValues { LauncherGridSizing.constrainCellSizeAllowSingleRow(it.value) }
        .ifEmpty { homeGridColumns.mapValues { columnsToCellSize(it.value) } }
    // The external maps follow the same rules but never borrow from the internal maps.
    val externalGridColumns = parseGridColumns(this[GRID_COLUMNS_EXTERNAL_KEY])
        .mapValues { it.value.coerceIn(3, 12) }
    val externalCellsDp = parseGridCellSizes(this[GRID_CELL_SIZE_EXTERNAL_KEY])
        .mapValues { LauncherGridSizing.constrainCellSizeAllowSingleRow(it.value) }
        .ifEmpty { externalGridColumns.mapValues { columnsToCellSize(it.value) } }
    val defaultHomeCellDp = LauncherGridSizing.constrainCellSizeAllowSingleRow(
        this[DEFAULT_GRID_CELL_DP_KEY] ?: 288,
    )
    // Fallback chain: external key, then the internal key, then 288, all passed through
    // constrainCellSizeAllowSingleRow.
    val defaultHomeCellDpExt = LauncherGridSizing.constrainCellSizeAllowSingleRow(
        this[DEFAULT_GRID_CELL_DP_EXTERNAL_KEY] ?: this[DEFAULT_GRID_CELL_DP_KEY] ?: 288,
    )
    val quickHomeCellDp = LauncherGridSizing.constrainCellSizeAllowSingleRow(
        this[QUICK_ACCESS_GRID_CELL_DP_KEY] ?: 288,
    )
    val quickHomeCellDpExt = LauncherGridSizing.constrainCellSizeAllowSingleRow(
        this[QUICK_ACCESS_GRID_CELL_DP_EXTERNAL_KEY]
            ?: this[QUICK_ACCESS_GRID_CELL_DP_KEY]
            ?: 288,
    )
    // Category sizes default to 320 rather than 288.
    val categoryHomeCellDp = LauncherGridSizing.constrainCellSizeAllowSingleRow(
        this[CATEGORY_GRID_CELL_DP_KEY] ?: 320,
    )
    val categoryHomeCellDpExt = LauncherGridSizing.constrainCellSizeAllowSingleRow(
        this[CATEGORY_GRID_CELL_DP_EXTERNAL_KEY]
            ?: this[CATEGORY_GRID_CELL_DP_KEY]
            ?: 320,
    )
    // The app category size falls back to the shared category size before the 320 default.
    val appCategoryHomeCellDp = LauncherGridSizing.constrainCellSizeAllowSingleRow(
        this[APP_CATEGORY_GRID_CELL_DP_KEY]
            ?: this[CATEGORY_GRID_CELL_DP_KEY]
            ?: 320,
    )
    // Order matters: the internal app category value wins over the external shared category value.
    // Example: app internal 300 and category external 400 with no app external give 300 before
    // constraining.
    val appCategoryHomeCellDpExt = LauncherGridSizing.constrainCellSizeAllowSingleRow(
        this[APP_CATEGORY_GRID_CELL_DP_EXTERNAL_KEY]
            ?: this[APP_CATEGORY_GRID_CELL_DP_KEY]
            ?: this[CATEGORY_GRID_CELL_DP_EXTERNAL_KEY]
            ?: this[CATEGORY_GRID_CELL_DP_KEY]
            ?: 320,
    )
    // Stored viewport configs are only read from schema version 1 on; older data uses the defaults.
    val viewportSchemaVersion = this[VIEWPORT_SIZING_SCHEMA_VERSION_KEY] ?: 0
    // Defaults come from the SmallWide display type on every device; stored configs override them
    // per surface.
    val viewportDefaults = HomeViewportDefaults.defaultsForType(HomeViewportDisplayType.SmallWide)
    val quickAccessViewport = if (viewportSchemaVersion >= 1) {
        parseGridViewportConfig(this[QUICK_ACCESS_VIEWPORT_KEY]) ?: viewportDefaults.quickAccess
    } else {
        viewportDefaults.quickAccess
    }
    val quickAccessViewportExternal = if (viewportSchemaVersion >= 1) {
        // External viewports fall back to the resolved internal one, which may itself already be
        // the default.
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
    val appCategoryViewport = if (viewportSchemaVersion >= 1) {
        // The app category viewport borrows the stored ROM category config when it has none of its
        // own.
        parseCategoryViewportConfig(this[APP_CATEGORY_VIEWPORT_KEY])
            ?: parseCategoryViewportConfig(this[ROM_CATEGORY_VIEWPORT_KEY])
            ?: viewportDefaults.appCategory
    } else {
        viewportDefaults.appCategory
    }
    val appCategoryViewportExternal = if (viewportSchemaVersion >= 1) {
        // Chain: app external, then app internal stored, then the resolved internal app value,
        // which may itself have come from the ROM category config.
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
    // Per-tab browser maps are empty below schema 1; external maps are not merged with internal
    // ones.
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
    // Hidden items, preferences and orders are parsed leniently: malformed JSON gives an empty map
    // or list instead of an error.
    val hiddenAppsByProfile = parseHiddenApps(this[HIDDEN_APPS_KEY])
    @Suppress("DEPRECATION")
    val hiddenRomsByProfile = parseHiddenRoms(this[HIDDEN_ROMS_KEY])
    val appPreferences = parseAppPreferences(this[APP_PREFERENCES_KEY])
    val romPreferences = parseRomPreferences(this[ROM_PREFERENCES_KEY])
    val appOrder = parseAppOrder(this[APP_ORDER_KEY])
    val romOrder = parseRomOrder(this[ROM_ORDER_KEY])
    // Both shortcut lists and the quick access order share parseShortcutList, which drops blank
    // and duplicate keys.
    val pinnedAppShortcuts = parseShortcutList(this[APP_SHORTCUTS_KEY])
    val pinnedRomShortcuts = parseShortcutList(this[ROM_SHORTCUTS_KEY])
    val quickAccessShortcutOrder = parseShortcutList(this[QUICK_ACCESS_SHORTCUT_ORDER_KEY])
    val lastLaunchTarget = this[LAST_LAUNCH_TARGET_KEY]
    // Credential fields are copied raw, so blank strings reach the credential objects unchanged.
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
    // Every Discord toggle defaults to true except the profile picture option, which defaults to
    // false.
    val discordSettings = DiscordIntegrationSettings(
        enabled = this[DISCORD_INTEGRATION_ENABLED_KEY] ?: true,
        autoConnect = this[DISCORD_AUTO_CONNECT_KEY] ?: true,
        richPresenceEnabled = this[DISCORD_RICH_PRESENCE_ENABLED_KEY] ?: true,
        useDiscordProfilePicture = this[DISCORD_USE_PROFILE_PICTURE_KEY] ?: false,
        showPresenceCurrentConsoleCategory = this[DISCORD_PRESENCE_SHOW_CURRENT_CONSOLE_CATEGORY_KEY] ?: true,
        showPresenceCurrentRomApp = this[DISCORD_PRESENCE_SHOW_CURRENT_ROM_APP_KEY] ?: true,
        showPresenceBrowsingIiSu = this[DISCORD_PRESENCE_SHOW_BROWSING_IISU_KEY] ?: true,
    )
    val igdbShowMoreMatches = this[IGDB_SHOW_MORE_MATCHES_KEY] ?: false
    // Normalized here, so LauncherSettings never carries a blank region or language.
    val scraperPreferredRegion = normalizeScraperRegion(this[SCRAPER_PREFERRED_REGION_KEY])
    val scraperPreferredLanguage = normalizeScraperLanguage(this[SCRAPER_PREFERRED_LANGUAGE_KEY])
    // runCatching around valueOf turns an unknown stored name into the default instead of an
    // exception.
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
    // Each per-tab alpha is clamped to 0..1. Example: 1.5 reads as 1.0 and -0.2 as 0.0.
    val tabTrophyIconAlpha =
        parseFloatMap(this[TAB_TROPHY_ICON_ALPHA_KEY]).mapValues { (_, alpha) -> alpha.coerceIn(0f, 1f) }
    val backgroundSkrimOpacity = this[BACKGROUND_SKRIM_OPACITY_KEY] ?: 0.40f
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
    // Example: a stored 0 reads as 1, a stored 40 as 20, and an unset value as 5.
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
    // Unknown or missing names read as Grid for layout mode and HorizontalCarousel for list
    // layout.
    val romBrowserLayoutMode = this[ROM_BROWSER_LAYOUT_MODE_KEY].toBrowserLayoutMode()
    val romBrowserListLayout = this[ROM_BROWSER_LIST_LAYOUT_KEY].toBrowserListLayout()
    val appBrowserLayoutMode = this[APP_BROWSER_LAYOUT_MODE_KEY].toBrowserLayoutMode()
    val appBrowserListLayout = this[APP_BROWSER_LIST_LAYOUT_KEY].toBrowserListLayout()
    // The safe call means the external key falls back to the internal layout only when absent; an
    // unrecognized external name still maps to the plain default.
    val romBrowserLayoutModeExternal =
        this[ROM_BROWSER_LAYOUT_MODE_EXTERNAL_KEY]?.toBrowserLayoutMode() ?: romBrowserLayoutMode
    val romBrowserListLayoutExternal =
        this[ROM_BROWSER_LIST_LAYOUT_EXTERNAL_KEY]?.toBrowserListLayout() ?: romBrowserListLayout
    val appBrowserLayoutModeExternal =
        this[APP_BROWSER_LAYOUT_MODE_EXTERNAL_KEY]?.toBrowserLayoutMode() ?: appBrowserLayoutMode
    val appBrowserListLayoutExternal =
        this[APP_BROWSER_LIST_LAYOUT_EXTERNAL_KEY]?.toBrowserListLayout() ?: appBrowserListLayout
    val romCategoriesAsList = this[ROM_CATEGORIES_AS_LIST_KEY] ?: false
    // External list and XMB flags fall back to the internal flag, which itself reads as false when
    // unset.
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
    // The fallback paths of parseTabConfigs return defaultLauncherTabs without its sort, so tabs
    // are sorted by order here as well.
    return LauncherSettings(
        themeMode = this[THEME_MODE_KEY].toThemeMode(),
        homeLayoutMode = this[HOME_LAYOUT_MODE_KEY].toHomeLayoutMode(),
        libraryRoot = this[LIBRARY_ROOT_KEY],
        dualDisplayHomeLocation = dualDisplayHomeLocation,
        oneXSugarAutoThorOptOut = oneXSugarAutoThorOptOut,
        igdbCredentials = igdbCredentials,
        screenScraperCredentials = screenScraperCredentials,
        theGamesDbCredentials = theGamesDbCredentials,
        steamGridDbCredentials = steamGridDbCredentials,
        discordIntegration = discordSettings,
        igdbShowMoreMatches = igdbShowMoreMatches,
        scraperPreferredRegion = scraperPreferredRegion,
        scraperPreferredLanguage = scraperPreferredLanguage,
        assetStorageLocation = assetStorageLocation,
        assetRootMode = assetRootMode,
        assetCustomRootTreeUri = assetCustomRootTreeUri,
        assetCustomRootPath = assetCustomRootPath,
        esDeRootTreeUri = esdeRootTreeUri,
        esDeRootPath = esdeRootPath,
        esDeUsePhysicalMediaAsIcon = esdeUsePhysicalMediaAsIcon,
        preferRetroAchievementsIcon = preferRetroAchievementsIcon,
        preferZoomedRomArtwork = preferZoomedRomArtwork,
        tabPreferZoomedRomArtwork = tabPreferZoomedRomArtwork,
        tabPreferNativeRomIconSize = tabPreferNativeRomIconSize,
        tabRomIconAspectRatioPresetIds = tabRomIconAspectRatio,
        tabRomArtworkAlignment = tabRomArtworkAlignment,
        tabRomTitleSectionMode = tabRomTitleSectionMode,
        tabTrophyIconCorner = tabTrophyIconCorner,
        tabTrophyIconAlpha = tabTrophyIconAlpha,
        backgroundSkrimOpacity = backgroundSkrimOpacity,
        assetsMigrationVersion = this[ASSETS_MIGRATION_VERSION_KEY] ?: 0,
        hasCompletedOnboarding = this[ONBOARDING_COMPLETED_KEY] ?: false,
        tabConfigs = defaultTabs.sortedBy { it.order },
        selectedTabId = safeSelectedTab,
        romBrowserLayoutMode = romBrowserLayoutMode,
        romBrowserListLayout = romBrowserListLayout,
        romBrowserLayoutModeExternal = romBrowserLayoutModeExternal,
        romBrowserListLayoutExternal = romBrowserListLayoutExternal,
        appBrowserLayoutMode = appBrowserLayoutMode,
        appBrowserListLayout = appBrowserListLayout,
        appBrowserLayoutModeExternal = appBrowserLayoutModeExternal,
        appBrowserListLayoutExternal = appBrowserListLayoutExternal,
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
        romBrowserViewportByTab = romBrowserViewportByTab,
        romBrowserViewportByTabExternal = romBrowserViewportByTabExternal,
        appBrowserViewportByTab = appBrowserViewportByTab,
        appBrowserViewportByTabExternal = appBrowserViewportByTabExternal,
        verticalGridLayoutOnHome = this[VERTICAL_GRID_LAYOUT_ON_HOME_KEY] ?: true,
        verticalGridLayoutOnConsoles = this[VERTICAL_GRID_LAYOUT_ON_CONSOLES_KEY] ?: true,
        verticalGridLayoutOnCategories = this[VERTICAL_GRID_LAYOUT_ON_CATEGORIES_KEY] ?: true,
        verticalGridLayoutOnRoms = this[VERTICAL_GRID_LAYOUT_ON_ROMS_KEY] ?: true,
        verticalGridLayoutOnApps = this[VERTICAL_GRID_LAYOUT_ON_APPS_KEY] ?: true,
        defaultGridCellDp = defaultHomeCellDp,
        gridColumnsByTab = homeGridColumns,
        gridCellSizeByTab = defaultCellsDp,
        quickAccessGridCellDp = quickHomeCellDp,
        categoryGridCellDp = categoryHomeCellDp,
        appCategoryGridCellDp = appCategoryHomeCellDp,
        defaultGridCellDpExternal = defaultHomeCellDpExt,
        gridColumnsByTabExternal = externalGridColumns,
        gridCellSizeByTabExternal = externalCellsDp,
        quickAccessGridCellDpExternal = quickHomeCellDpExt,
        categoryGridCellDpExternal = categoryHomeCellDpExt,
        appCategoryGridCellDpExternal = appCategoryHomeCellDpExt,
        romCategoriesAsList = romCategoriesAsList,
        romCategoriesAsListExternal = romCategoriesAsListExternal,
        romCategoriesXmbEnabled = romCategoriesXmbEnabled,
        romCategoriesXmbEnabledExternal = romCategoriesXmbEnabledExternal,
        showRomsTitleSection = this[SHOW_ROMS_TITLE_SECTION_KEY] ?: true,
        showConsolesTitleSection = this[SHOW_CONSOLES_TITLE_SECTION_KEY] ?: false,
        showAppsTitleSection = this[SHOW_APPS_TITLE_SECTION_KEY] ?: true,
        showDualDetailSystemStatus = dualDetailShowSystemStatus,
        showDualDetailConnectedFriends = dualDetailShowConnectedFriends,
        showDualDetailAchievementsSummary = dualDetailShowAchievementsSummary,
        showDualDetailButtonHint = dualDetailShowButtonHint,
        showDualDetailGameplaySlides = dualDetailShowGameplaySlides,
        dualDetailMakeTitleBigger = dualDetailMakeTitleBigger,
        swapAbXy = this[SWAP_ABXY_KEY] ?: false,
        uiSoundsEnabled = uiSoundsEnabled,
        hapticsEnabled = hapticsEnabled,
        profileNudgeEnabled = profileNudgeEnabled,
        forceIiSuOnLaunch = this[FORCE_IISU_ON_LAUNCH_KEY] ?: true,
        customThemeName = this[CUSTOM_THEME_KEY],
        disableThemeVideos = this[DISABLE_THEME_VIDEOS_KEY] ?: false,
        glassOutlineEnabled = this[GLASS_OUTLINE_ENABLED_KEY] ?: true,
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
        hiddenAppsByTab = hiddenAppsByProfile,
        hiddenRomsByTab = hiddenRomsByProfile,
        appPreferences = appPreferences,
        romPreferences = romPreferences,
        appOrder = appOrder,
        romOrderByTab = romOrder,
        shortcutAppIds = pinnedAppShortcuts,
        shortcutRomIds = pinnedRomShortcuts,
        quickAccessShortcutOrderKeys = quickAccessShortcutOrder,
        lastLaunchTarget = lastLaunchTarget,
        romScanDepth = romScanDepth,
    )
}

/**
 * Runs the same parse-and-encode pass as the version 2 step over every category and browser
 * viewport key. Parsing sets the horizontal and XMB neighbor counts to 1 before normalizing; an
 * unreadable single config is left untouched, while unreadable map JSON is replaced by an empty
 * object.
 */
private fun MutablePreferences.migrateViewportSizingSchemaV3() {
    migrateCategoryViewportV3(ROM_CATEGORY_VIEWPORT_KEY)
    migrateCategoryViewportV3(ROM_CATEGORY_VIEWPORT_EXTERNAL_KEY)
    migrateCategoryViewportV3(APP_CATEGORY_VIEWPORT_KEY)
    migrateCategoryViewportV3(APP_CATEGORY_VIEWPORT_EXTERNAL_KEY)
    migrateBrowserViewportV3(ROM_BROWSER_VIEWPORT_KEY)
    migrateBrowserViewportV3(ROM_BROWSER_VIEWPORT_EXTERNAL_KEY)
    migrateBrowserViewportV3(APP_BROWSER_VIEWPORT_KEY)
    migrateBrowserViewportV3(APP_BROWSER_VIEWPORT_EXTERNAL_KEY)
    migrateBrowserViewportMapV3(ROM_BROWSER_VIEWPORT_BY_TAB_KEY)
    migrateBrowserViewportMapV3(ROM_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY)
    migrateBrowserViewportMapV3(APP_BROWSER_VIEWPORT_BY_TAB_KEY)
    migrateBrowserViewportMapV3(APP_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY)
}

/** Maps a grid viewport to the legacy cell size in dp; single-row grids use a fixed 352 dp. */
internal fun gridViewportToLegacyCellDp(config: GridViewportConfig): Int {
    // Normalizes first, so the row test and the column clamp see normalized values. Example: 2
    // rows by 15 columns clamps to 12 columns before conversion.
    val c = config.normalized()
    if (c.rows <= 1) return 352
    val columns = c.columns.coerceIn(3, 12)
    return LauncherGridSizing.columnsToCellSize(columns)
}

/**
 * Decodes the tab list. Entries that are not objects or lack a non-blank id or label are skipped,
 * and the rest are sorted by order. Empty, malformed or entry-less input yields
 * defaultLauncherTabs; duplicate ids are kept as they come.
 */
private fun parseTabConfigs(json: String?): List<LauncherTabConfig> {
    if (json.isNullOrEmpty()) return defaultLauncherTabs()
    return try {
        val array = JSONArray(json)
        val configs = buildList {
            for (index in 0 until array.length()) {
                val obj = array.optJSONObject(index) ?: continue
                val id = obj.optString("id").takeIf { it.isNotBlank() } ?: continue
                val label = obj.optString("label").takeIf { it.isNotBlank() } ?: continue
                // A missing order uses the array index, so a third entry without one gets order 2.
                val order = obj.optInt("order", index)
                // A missing visible flag means visible.
                val isVisible = obj.optBoolean("visible", true)
                val filterObject = obj.optJSONObject("filter")
                val filter = parseTabFilter(filterObject)
                add(
                    LauncherTabConfig(
                        id = id,
                        label = label,
                        filter = filter,
                        isVisible = isVisible,
                        order = order
                    )
                )
            }
        }.sortedBy { it.order }
        if (configs.isEmpty()) defaultLauncherTabs() else configs
    } catch (exception: JSONException) {
        defaultLauncherTabs()
    }
}

/**
 * Maps a stored filter object to a LauncherTabFilter. A missing object, an unknown type, or a
 * platform without platformId all give Apps.
 */
private fun parseTabFilter(filterObject: JSONObject?): LauncherTabFilter {
    if (filterObject == null) return LauncherTabFilter.Apps
    return when (filterObject.optString("type")) {
        "apps" -> LauncherTabFilter.Apps
        "emulators" -> LauncherTabFilter.Emulators
        "games" -> LauncherTabFilter.Games
        "platform" -> {
            val platformId = filterObject.optString("platformId")
            // Each string array drops blank items, and a missing array gives an empty list.
            val extensions = filterObject.optJSONArray("extensions")?.let { array ->
                buildList {
                    for (index in 0 until array.length()) {
                        val item = array.optString(index)
                        if (item.isNotBlank()) add(item)
                    }
                }
            }.orEmpty()
            val packages = filterObject.optJSONArray("packages")?.let { array ->
                buildList {
                    for (index in 0 until array.length()) {
                        val item = array.optString(index)
                        if (item.isNotBlank()) add(item)
                    }
                }
            }.orEmpty()
            val initialPath = filterObject.optJSONArray("initialPath")?.let { array ->
                buildList {
                    for (index in 0 until array.length()) {
                        val item = array.optString(index)
                        if (item.isNotBlank()) add(item)
                    }
                }
            }.orEmpty()
            val emulatorName = filterObject.optString("emulatorName").takeIf { it.isNotBlank() }
            val commandLabel = filterObject.optString("commandLabel").takeIf { it.isNotBlank() }
            val command = filterObject.optString("command").takeIf { it.isNotBlank() }
            val directoryUri = filterObject.optString("directoryUri").takeIf { it.isNotBlank() }
            val directoryUris = filterObject.optJSONArray("directoryUris")?.let { array ->
                buildList {
                    for (index in 0 until array.length()) {
                        val item = array.optString(index)
                        if (item.isNotBlank()) add(item)
                    }
                }
            }.orEmpty()
            // A routeType that EmulatorRouteType.fromJson cannot resolve falls back to URI.
            val routeType = EmulatorRouteType.fromJson(filterObject.optString("routeType")) ?: EmulatorRouteType.URI
            // optString returns an empty string for a missing field, which matches no
            // AppLaunchPreference name and so gives Ask.
            val defaultLaunchPreference = filterObject.optString("defaultLaunchPreference").toLaunchPreference()
                ?: AppLaunchPreference.Ask
            // Only positive ids are kept: missing, zero, negative or non-numeric values give null.
            val retroAchievementsId = when {
                !filterObject.has("retroAchievementsId") -> null
                filterObject.optInt("retroAchievementsId", -1) > 0 -> filterObject.optInt("retroAchievementsId")
                else -> null
            }
            // A blank platformId discards every other platform field and yields Apps.
            if (platformId.isBlank()) {
                LauncherTabFilter.Apps
            } else {
                // Older entries only stored a single directory URI.
                val resolvedDirectoryUris = when {
                    // directoryUris wins when non-empty; otherwise the single directoryUri becomes
                    // a one-item list, and directoryUri itself is still passed on.
                    directoryUris.isNotEmpty() -> directoryUris
                    directoryUri != null -> listOf(directoryUri)
                    else -> emptyList()
                }
                LauncherTabFilter.Platform(
                    platformId = platformId,
                    extensions = extensions,
                    emulatorName = emulatorName,
                    commandLabel = commandLabel,
                    command = command,
                    directoryUri = directoryUri,
                    directoryUris = resolvedDirectoryUris,
                    routeType = routeType,
                    defaultLaunchPreference = defaultLaunchPreference,
                    retroAchievementsId = retroAchievementsId,
                    packages = packages,
                    initialPath = initialPath
                )
            }
        }
        else -> LauncherTabFilter.Apps
    }
}

/**
 * Writes the array parseTabConfigs reads; every entry carries all five fields, so order and
 * visibility survive a round trip without falling back to index or true.
 */
internal fun encodeTabConfigs(tabs: List<LauncherTabConfig>): String {
    val json = JSONArray()
    tabs.forEach { tab ->
        val jsonTabFilter: JSONObject = encodeTabFilter(tab.filter)
        json.put(
            JSONObject().apply {
                put("id", tab.id)
                put("label", tab.label)
                put("order", tab.order)
                put("visible", tab.isVisible)
                put("filter", jsonTabFilter)
            }
        )
    }
    return json.toString()
}

/**
 * Encodes a filter with the field names parseTabFilter reads; optional fields are written only
 * when present, and the parser's defaults cover the absent ones.
 */
private fun encodeTabFilter(filter: LauncherTabFilter): JSONObject {
    return when (filter) {
        LauncherTabFilter.Apps -> JSONObject().apply {
            put("type", "apps")
        }
        LauncherTabFilter.Games -> JSONObject().apply {
            put("type", "games")
        }
        LauncherTabFilter.Emulators -> JSONObject().apply {
            put("type", "emulators")
        }
        is LauncherTabFilter.Platform -> {
            JSONObject().apply {
                put("type", "platform")
                put("platformId", filter.platformId)
                put("extensions", JSONArray(filter.extensions))
                filter.emulatorName?.let { put("emulatorName", it) }
                filter.commandLabel?.let { put("commandLabel", it) }
                filter.command?.let { put("command", it) }
                filter.directoryUri?.let { put("directoryUri", it) }
                // When directoryUri is null, the first directoryUris entry is written under
                // directoryUri, so the single-URI field is filled whenever any directory exists.
                filter.directoryUri ?: filter.directoryUris.firstOrNull()?.let { put("directoryUri", it) }
                // The list is written only when non-empty; on read, an absent list makes
                // parseTabFilter fall back to directoryUri.
                if (filter.directoryUris.isNotEmpty()) put("directoryUris", JSONArray(filter.directoryUris))
                put("routeType", filter.routeType.jsonValue)
                // Stored by enum name, which toLaunchPreference matches exactly on read.
                put("defaultLaunchPreference", filter.defaultLaunchPreference.name)
                filter.retroAchievementsId?.let { put("retroAchievementsId", it) }
                if (filter.packages.isNotEmpty()) {
                    put("packages", JSONArray(filter.packages))
                }
                if (filter.initialPath.isNotEmpty()) {
                    put("initialPath", JSONArray(filter.initialPath))
                }
            }
        }
    }
}

/**
 * Decodes tab id to column count. Non-numeric values read as 3, blank keys are skipped, and
 * malformed JSON gives an empty map; toLauncherSettings does the clamping to 3..12.
 */
internal fun parseGridColumns(json: String?): Map<String, Int> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val map = mutableMapOf<String, Int>()
        val obj = JSONObject(json)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.isNotBlank()) {
                val value = obj.optInt(key, 3)
                map[key] = value
            }
        }
        map
    } catch (exception: JSONException) {
        emptyMap()
    }
}

/**
 * Returns null for missing or malformed JSON so callers can substitute a default; absent rows and
 * columns read as 2 and 4.
 */
private fun parseGridViewportConfig(json: String?): GridViewportConfig? {
    if (json.isNullOrEmpty()) return null
    return try {
        val obj = JSONObject(json)
        GridViewportConfig(
            rows = obj.optInt("rows", 2),
            columns = obj.optInt("columns", 4)
        ).normalized()
    } catch (exception: JSONException) {
        null
    }
}

/**
 * Writes the normalized config in the flat rows and columns shape parseGridViewportConfig reads.
 */
internal fun encodeGridViewportConfig(config: GridViewportConfig): String {
    val normalized = config.normalized()
    return JSONObject()
        .put("rows", normalized.rows)
        .put("columns", normalized.columns)
        .toString()
}

/**
 * Accepts a nested grid object or flat gridRows and gridColumns fields, preferring the nested
 * form. Missing listRows reads as 3 and a missing xmbIconSizeLevel as 5. Example: xmbNeighbors 2
 * with xmbIconSizeLevel 4 becomes level 6 with neighbors 1.
 */
private fun parseCategoryViewportConfig(json: String?): CategoryViewportConfig? {
    if (json.isNullOrEmpty()) return null
    return try {
        val obj = JSONObject(json)
        val grid = obj.optJSONObject("grid")?.let { gridObject ->
            GridViewportConfig(
                rows = gridObject.optInt("rows", 2),
                columns = gridObject.optInt("columns", 4)
            )
        } ?: GridViewportConfig(
            rows = obj.optInt("gridRows", 2),
            columns = obj.optInt("gridColumns", 4)
        )
        val xmbNeighbors = obj.optInt("xmbNeighbors", 1)
        val xmbIconSizeLevel = obj.optInt("xmbIconSizeLevel", 5)
        // Configs stored with more than one neighbor fall back to the default icon size level.
        CategoryViewportConfig(
            grid = grid,
            listRows = obj.optInt("listRows", 3),
            xmbIconSizeLevel = if (xmbNeighbors == 1) xmbIconSizeLevel else 6,
            xmbNeighbors = 1
        ).normalized()
    } catch (exception: JSONException) {
        null
    }
}

internal fun encodeCategoryViewportConfig(config: CategoryViewportConfig): String {
    val normalized = config.normalized()
    return JSONObject()
        .put(
            "grid",
            JSONObject()
                .put("rows", normalized.grid.rows)
                .put("columns", normalized.grid.columns)
        )
        .put("listRows", normalized.listRows)
        .put("xmbIconSizeLevel", normalized.xmbIconSizeLevel)
        .put("xmbNeighbors", normalized.xmbNeighbors)
        .toString()
}

/**
 * Accepts the same two grid shapes as the category parser. Defaults: compactRows 5,
 * verticalNeighbors 2, horizontal level 3, XMB level 6. Horizontal and XMB neighbor counts are
 * written as 1. Example: horizontalNeighbors 3 with level 5 becomes level 3 with neighbors 1.
 */
private fun parseBrowserViewportConfig(json: String?): BrowserViewportConfig? {
    if (json.isNullOrEmpty()) return null
    return try {
        val obj = JSONObject(json)
        val grid = obj.optJSONObject("grid")?.let { gridObject ->
            GridViewportConfig(
                rows = gridObject.optInt("rows", 2),
                columns = gridObject.optInt("columns", 4)
            )
        } ?: GridViewportConfig(
            rows = obj.optInt("gridRows", 2),
            columns = obj.optInt("gridColumns", 4)
        )
        val horizontalNeighbors = obj.optInt("horizontalNeighbors", 1)
        val xmbNeighbors = obj.optInt("xmbNeighbors", 1)
        val horizontalIconSizeLevel = obj.optInt("horizontalIconSizeLevel", 3)
        val xmbIconSizeLevel = obj.optInt("xmbIconSizeLevel", 6)
        // Configs stored with more than one neighbor fall back to the default icon size levels.
        BrowserViewportConfig(
            grid = grid,
            compactRows = obj.optInt("compactRows", 5),
            horizontalIconSizeLevel = if (horizontalNeighbors == 1) {
                horizontalIconSizeLevel
            } else {
                3
            },
            horizontalNeighbors = 1,
            verticalNeighbors = obj.optInt("verticalNeighbors", 2),
            xmbIconSizeLevel = if (xmbNeighbors == 1) xmbIconSizeLevel else 6,
            xmbNeighbors = 1
        ).normalized()
    } catch (exception: JSONException) {
        null
    }
}

/**
 * Writes key to list of ROM entries. Blank keys and empty lists are skipped and blank entries are
 * filtered, so a list of only blank strings becomes an empty array, which parseHiddenRoms then
 * drops.
 */
internal fun encodeHiddenRoms(hidden: Map<String, List<String>>): String {
    val root = JSONObject()
    hidden.forEach { (packageName, romPaths) ->
        if (packageName.isBlank() || romPaths.isEmpty()) return@forEach
        val array = JSONArray()
        romPaths.filter { it.isNotBlank() }.forEach(array::put)
        root.put(packageName, array)
    }
    return root.toString()
}

/**
 * Decodes per-app preferences keyed by package name. An entry is kept when it names a valid launch
 * preference, even Ask, or differs from the default. Example: an entry with launchPreference Ask
 * is kept, while an empty object or an unknown launch name with no link is dropped. Malformed JSON
 * gives an empty map.
 */
internal fun parseAppPreferences(rawJson: String?): Map<String, AppPreferences> {
    if (rawJson.isNullOrEmpty()) return emptyMap()
    return try {
        val result = linkedMapOf<String, AppPreferences>()
        val root = JSONObject(rawJson)
        root.keys().forEach { packageName ->
            if (packageName.isBlank()) return@forEach
            val item = root.optJSONObject(packageName) ?: return@forEach
            // Blank or unknown names become null, which the keep test below treats as absent.
            val launchPreference = item.optString("launchPreference", "")
                .ifBlank { null }
                ?.toLaunchPreference()
            val linkedAppPackage = item.optString("linkedPackage", "")
                .ifBlank { null }
            // OppositeDisplay needs a linked package, otherwise it becomes None;
            // TurnOffOtherDisplay is kept; anything else, missing or unknown reads as None.
            val linkedAppBehavior = item.optString("linkedBehavior", "")
                .ifBlank { null }
                ?.toLinkedBehavior()
                ?.let { behavior ->
                    when (behavior) {
                        LinkedAppBehavior.OppositeDisplay -> {
                            if (linkedAppPackage != null) LinkedAppBehavior.OppositeDisplay else LinkedAppBehavior.None
                        }

                        LinkedAppBehavior.TurnOffOtherDisplay -> LinkedAppBehavior.TurnOffOtherDisplay
                        else -> LinkedAppBehavior.None
                    }
                }
                ?: LinkedAppBehavior.None
            val stored = AppPreferences(
                launchPreference = launchPreference ?: AppLaunchPreference.Ask,
                linkedAppPackage = linkedAppPackage,
                linkedAppBehavior = linkedAppBehavior
            ).normalized()
            val isDefault = isDefault(stored)
            if (launchPreference != null || !isDefault) {
                result[packageName] = stored
            }
        }
        result
    } catch (e: JSONException) {
        emptyMap()
    }
}

/**
 * Every entry gets a launchPreference field, so parseAppPreferences keeps each entry written here.
 * Blank package names are skipped, and each value is normalized before encoding.
 */
internal fun encodeAppPreferences(preferences: Map<String, AppPreferences>): String {
    val root = JSONObject()
    preferences.forEach { (packageName, rawPreferences) ->
        if (packageName.isBlank()) return@forEach
        val preference = rawPreferences.normalized()
        val item = JSONObject().apply {
            put("launchPreference", preference.launchPreference.name)
            when (preference.linkedAppBehavior) {
                LinkedAppBehavior.OppositeDisplay -> {
                    // The link is written only when the package is non-blank; otherwise neither
                    // field is stored and the entry reads back as None.
                    preference.linkedAppPackage?.takeIf { it.isNotBlank() }?.let { linkedPackage ->
                        put("linkedPackage", linkedPackage)
                        put("linkedBehavior", preference.linkedAppBehavior.name)
                    }
                }

                LinkedAppBehavior.TurnOffOtherDisplay -> put(
                    "linkedBehavior",
                    preference.linkedAppBehavior.name
                )

                LinkedAppBehavior.None -> {
                    // No extra values are stored.
                }
            }
        }
        root.put(packageName, item)
    }
    return root.toString()
}

/**
 * Keeps the rule that a linked package exists only with OppositeDisplay: OppositeDisplay without a
 * non-blank package becomes None, and the other behaviors drop the package.
 */
internal fun AppPreferences.normalized(): AppPreferences {
    return when (linkedAppBehavior) {
        LinkedAppBehavior.OppositeDisplay -> {
            if (linkedAppPackage.isNullOrBlank()) {
                copy(
                    linkedAppPackage = null,
                    linkedAppBehavior = LinkedAppBehavior.None
                )
            } else {
                this
            }
        }

        LinkedAppBehavior.TurnOffOtherDisplay -> copy(
            linkedAppPackage = null,
            linkedAppBehavior = LinkedAppBehavior.TurnOffOtherDisplay
        )

        LinkedAppBehavior.None -> copy(
            linkedAppPackage = null,
            linkedAppBehavior = LinkedAppBehavior.None
        )
    }
}

/**
 * Default means Ask with no link after normalizing, so an OppositeDisplay entry with a blank
 * package still counts as default.
 */
internal fun isDefault(preferences: AppPreferences): Boolean {
    val normalized = preferences.normalized()
    return normalized.launchPreference == AppLaunchPreference.Ask &&
        normalized.linkedAppPackage.isNullOrBlank() &&
        normalized.linkedAppBehavior == LinkedAppBehavior.None
}

/**
 * Decodes per-ROM preferences keyed by ROM path. Unlike the app parser, a missing or unknown
 * launch preference reads as Ask. An entry is kept when a launchPreference field exists at all or
 * the normalized value is not default. Malformed JSON gives an empty map.
 */
internal fun parseRomPreferences(rawJson: String?): Map<String, RomPreferences> {
    if (rawJson.isNullOrEmpty()) return emptyMap()
    return try {
        val root = JSONObject(rawJson)
        val result = linkedMapOf<String, RomPreferences>()
        root.keys().forEach { romPath ->
            if (romPath.isBlank()) return@forEach
            val item = root.optJSONObject(romPath) ?: return@forEach
            val launchPreference = item.optString("launchPreference", "Ask")
                .toLaunchPreference()
                ?: AppLaunchPreference.Ask
            // Only a real JSON boolean counts; an absent field or any other type reads as true.
            val useConsolePreference = item.opt("useConsoleLaunchPreference") as? Boolean
                ?: true
            val linkedAppPackage = item.optString("linkedPackage").ifBlank { null }
            // String?.toLinkedBehavior accepts the null from ifBlank directly; the link rules
            // match those in parseAppPreferences.
            val linkedAppBehavior = item.optString("linkedBehavior")
                .ifBlank { null }
                .toLinkedBehavior()
                .let { behavior ->
                    when (behavior) {
                        LinkedAppBehavior.OppositeDisplay -> {
                            if (linkedAppPackage != null) LinkedAppBehavior.OppositeDisplay else LinkedAppBehavior.None
                        }

                        LinkedAppBehavior.TurnOffOtherDisplay -> LinkedAppBehavior.TurnOffOtherDisplay
                        else -> LinkedAppBehavior.None
                    }
                }
            // useConsoleLaunchPreference is forced to false unless the launch preference is Ask;
            // normalized applies the same rule again.
            val stored = RomPreferences(
                launchPreference = launchPreference,
                useConsoleLaunchPreference = if (launchPreference == AppLaunchPreference.Ask) useConsolePreference else false,
                linkedAppPackage = linkedAppPackage,
                linkedAppBehavior = linkedAppBehavior,
                commandLabel = item.optString("commandLabel").ifBlank { null },
                command = item.optString("command").ifBlank { null },
                igdbMetadata = item.optJSONObject("igdb")?.let(::parseRomIgdbMetadata),
                screenScraperMetadata = item.optJSONObject("screenscraper")?.let(::parseRomScreenScraperMetadata),
                theGamesDbMetadata = item.optJSONObject("thegamesdb")?.let(::parseRomTheGamesDbMetadata),
                steamGridDbMetadata = item.optJSONObject("steamgriddb")?.let(::parseRomSteamGridDbMetadata),
                preferZoomedRomArtwork = item.opt("preferZoomedArtwork") as? Boolean,
                preferNativeRomIconSize = item.opt("preferNativeIconSize") as? Boolean,
                nativeRomIconAspectRatioPresetId = item.optString("iconAspectRatioPresetId")
                    .ifBlank { null },
                artworkAlignment = item.optString("artworkAlignment")
                    .ifBlank { null }
                    ?.let { name -> runCatching { RomArtworkAlignment.valueOf(name) }.getOrNull() },
                titleSectionMode = item.optString("titleSectionMode")
                    .ifBlank { null }
                    ?.let { name -> runCatching { RomTitleSectionMode.valueOf(name) }.getOrNull() },
                trophyIconCorner = item.optString("trophyIconCorner")
                    .ifBlank { null }
                    ?.let { name -> runCatching { TrophyIconCorner.valueOf(name) }.getOrNull() },
                trophyIconAlpha = (item.opt("trophyIconAlpha") as? Number)?.toFloat()?.coerceIn(0f, 1f),
                customName = item.optString("customName").ifBlank { null }
            ).normalized()
            // Example: an entry holding only customName is kept as non-default, while one holding
            // only useConsoleLaunchPreference true is dropped.
            val keepEntry = item.has("launchPreference") || !stored.isDefault()
            if (keepEntry) {
                result[romPath] = stored
            }
        }
        result
    } catch (e: JSONException) {
        emptyMap()
    }
}

/**
 * Writes what parseRomPreferences reads. launchPreference and useConsoleLaunchPreference are
 * always written, so each entry here survives a read; optional fields appear only when set.
 */
internal fun encodeRomPreferences(preferences: Map<String, RomPreferences>): String {
    val root = JSONObject()
    preferences.forEach { (romPath, rawPreferences) ->
        if (romPath.isBlank()) return@forEach
        val preference = rawPreferences.normalized()
        val item = JSONObject().apply {
            put("launchPreference", preference.launchPreference.name)
            put("useConsoleLaunchPreference", preference.useConsoleLaunchPreference)
            when (preference.linkedAppBehavior) {
                LinkedAppBehavior.OppositeDisplay -> {
                    preference.linkedAppPackage?.takeIf { it.isNotBlank() }?.let { linkedPackage ->
                        put("linkedPackage", linkedPackage)
                        put("linkedBehavior", preference.linkedAppBehavior.name)
                    }
                }

                LinkedAppBehavior.TurnOffOtherDisplay -> put(
                    "linkedBehavior",
                    preference.linkedAppBehavior.name
                )

                LinkedAppBehavior.None -> Unit
            }
            // The label is written only together with a non-blank command, in line with
            // normalized, which drops the label when the command is missing.
            preference.command?.takeIf { it.isNotBlank() }?.let { command ->
                put("command", command)
                preference.commandLabel?.let { label -> put("commandLabel", label) }
            }
            preference.igdbMetadata?.let { put("igdb", encodeRomIgdbMetadata(it)) }
            preference.screenScraperMetadata?.let { put("screenscraper", encodeRomScreenScraperMetadata(it)) }
            preference.theGamesDbMetadata?.let { put("thegamesdb", encodeRomTheGamesDbMetadata(it)) }
            preference.steamGridDbMetadata?.let { put("steamgriddb", encodeRomSteamGridDbMetadata(it)) }
            preference.preferZoomedRomArtwork?.let { put("preferZoomedArtwork", it) }
            preference.preferNativeRomIconSize?.let { put("preferNativeIconSize", it) }
            preference.nativeRomIconAspectRatioPresetId
                ?.takeIf { it.isNotBlank() }
                ?.let { put("iconAspectRatioPresetId", it) }
            preference.artworkAlignment?.let { put("artworkAlignment", it.name) }
            preference.titleSectionMode?.let { put("titleSectionMode", it.name) }
            preference.trophyIconCorner?.let { put("trophyIconCorner", it.name) }
            preference.trophyIconAlpha?.let { put("trophyIconAlpha", it.coerceIn(0f, 1f)) }
            preference.customName?.takeIf { it.isNotBlank() }?.let { put("customName", it) }
        }
        root.put(romPath, item)
    }
    return root.toString()
}

/**
 * Ids are kept only when positive and strings only when non-blank, and list fields drop blanks;
 * the result then passes through normalized.
 */
private fun parseRomIgdbMetadata(obj: JSONObject): RomIgdbMetadata? {
    return RomIgdbMetadata(
        gameId = obj.optLong("gameId", -1L).takeIf { it > 0L },
        platformId = obj.optInt("platformId", -1).takeIf { it > 0 },
        title = obj.optString("title").takeIf { it.isNotBlank() },
        summary = obj.optString("summary").takeIf { it.isNotBlank() },
        storyline = obj.optString("storyline").takeIf { it.isNotBlank() },
        releaseDate = obj.optLong("releaseDate", -1L).takeIf { it > 0L },
        genres = parseStringList(obj.optJSONArray("genres")),
        themes = parseStringList(obj.optJSONArray("themes")),
        gameModes = parseStringList(obj.optJSONArray("gameModes")),
        developers = parseStringList(obj.optJSONArray("developers")),
        publishers = parseStringList(obj.optJSONArray("publishers")),
        aliases = parseStringList(obj.optJSONArray("aliases")),
        region = obj.optString("region").takeIf { it.isNotBlank() },
    ).normalized()
}

/**
 * Writes only set fields and non-empty lists; the parser's defaults fill the gaps on read.
 */
private fun encodeRomIgdbMetadata(metadata: RomIgdbMetadata): JSONObject {
    return JSONObject().apply {
        metadata.gameId?.let { put("gameId", it) }
        metadata.platformId?.let { put("platformId", it) }
        metadata.title?.let { put("title", it) }
        metadata.summary?.let { put("summary", it) }
        metadata.storyline?.let { put("storyline", it) }
        metadata.releaseDate?.let { put("releaseDate", it) }
        if (metadata.genres.isNotEmpty()) put("genres", JSONArray(metadata.genres))
        if (metadata.themes.isNotEmpty()) put("themes", JSONArray(metadata.themes))
        if (metadata.gameModes.isNotEmpty()) put("gameModes", JSONArray(metadata.gameModes))
        if (metadata.developers.isNotEmpty()) put("developers", JSONArray(metadata.developers))
        if (metadata.publishers.isNotEmpty()) put("publishers", JSONArray(metadata.publishers))
        if (metadata.aliases.isNotEmpty()) put("aliases", JSONArray(metadata.aliases))
        metadata.region?.let { put("region", it) }
    }
}

/**
 * Same rules as the IGDB parser, except that releaseDate is kept as a string rather than a number.
 */
private fun parseRomScreenScraperMetadata(obj: JSONObject): RomScreenScraperMetadata? {
    return RomScreenScraperMetadata(
        gameId = obj.optLong("gameId", -1L).takeIf { it > 0L },
        systemId = obj.optInt("systemId", -1).takeIf { it > 0 },
        title = obj.optString("title").takeIf { it.isNotBlank() },
        region = obj.optString("region").takeIf { it.isNotBlank() },
        releaseDate = obj.optString("releaseDate").takeIf { it.isNotBlank() },
        overview = obj.optString("overview").takeIf { it.isNotBlank() },
        genres = parseStringList(obj.optJSONArray("genres")),
        developers = parseStringList(obj.optJSONArray("developers")),
        publishers = parseStringList(obj.optJSONArray("publishers")),
    ).normalized()
}

private fun encodeRomScreenScraperMetadata(metadata: RomScreenScraperMetadata): JSONObject {
    return JSONObject().apply {
        metadata.gameId?.let { put("gameId", it) }
        metadata.systemId?.let { put("systemId", it) }
        metadata.title?.let { put("title", it) }
        metadata.region?.let { put("region", it) }
        metadata.releaseDate?.let { put("releaseDate", it) }
        metadata.overview?.let { put("overview", it) }
        if (metadata.genres.isNotEmpty()) put("genres", JSONArray(metadata.genres))
        if (metadata.developers.isNotEmpty()) put("developers", JSONArray(metadata.developers))
        if (metadata.publishers.isNotEmpty()) put("publishers", JSONArray(metadata.publishers))
    }
}

/**
 * gameId is read as an Int here, unlike the Long used by the IGDB and ScreenScraper parsers.
 */
private fun parseRomTheGamesDbMetadata(obj: JSONObject): RomTheGamesDbMetadata? {
    return RomTheGamesDbMetadata(
        gameId = obj.optInt("gameId", -1).takeIf { it > 0 },
        platformId = obj.optInt("platformId", -1).takeIf { it > 0 },
        title = obj.optString("title").takeIf { it.isNotBlank() },
        releaseDate = obj.optString("releaseDate").takeIf { it.isNotBlank() },
        overview = obj.optString("overview").takeIf { it.isNotBlank() },
        genres = parseStringList(obj.optJSONArray("genres")),
        developers = parseStringList(obj.optJSONArray("developers")),
        publishers = parseStringList(obj.optJSONArray("publishers")),
    ).normalized()
}

private fun encodeRomTheGamesDbMetadata(metadata: RomTheGamesDbMetadata): JSONObject {
    return JSONObject().apply {
        metadata.gameId?.let { put("gameId", it) }
        metadata.platformId?.let { put("platformId", it) }
        metadata.title?.let { put("title", it) }
        metadata.releaseDate?.let { put("releaseDate", it) }
        metadata.overview?.let { put("overview", it) }
        if (metadata.genres.isNotEmpty()) put("genres", JSONArray(metadata.genres))
        if (metadata.developers.isNotEmpty()) put("developers", JSONArray(metadata.developers))
        if (metadata.publishers.isNotEmpty()) put("publishers", JSONArray(metadata.publishers))
    }
}

private fun parseRomSteamGridDbMetadata(obj: JSONObject): RomSteamGridDbMetadata? {
    return RomSteamGridDbMetadata(
        gameId = obj.optInt("gameId", -1).takeIf { it > 0 },
        title = obj.optString("title").takeIf { it.isNotBlank() },
    ).normalized()
}

private fun encodeRomSteamGridDbMetadata(metadata: RomSteamGridDbMetadata): JSONObject {
    return JSONObject().apply {
        metadata.gameId?.let { put("gameId", it) }
        metadata.title?.let { put("title", it) }
    }
}

/**
 * Null or empty arrays give an empty list; blank items are dropped, while order and duplicates are
 * kept.
 */
private fun parseStringList(array: JSONArray?): List<String> {
    if (array == null || array.length() == 0) return emptyList()
    return buildList(array.length()) {
        for (index in 0 until array.length()) {
            array.optString(index)
                .takeIf { it.isNotBlank() }
                ?.let(::add)
        }
    }
}

/**
 * Applies the stored-form rules: OppositeDisplay without a non-blank package becomes None,
 * TurnOffOtherDisplay drops the package, the command label exists only with a command, text fields
 * are trimmed or nulled when blank, alpha is clamped to 0..1, and useConsoleLaunchPreference holds
 * only for Ask. Example: command run with a blank label gives label run.
 */
internal fun RomPreferences.normalized(): RomPreferences {
    val normalizedPackage = linkedAppPackage?.takeIf { it.isNotBlank() }
    val normalizedBehavior = when (linkedAppBehavior) {
        LinkedAppBehavior.OppositeDisplay ->
            if (normalizedPackage == null) LinkedAppBehavior.None else linkedAppBehavior
        LinkedAppBehavior.None -> LinkedAppBehavior.None
        LinkedAppBehavior.TurnOffOtherDisplay -> LinkedAppBehavior.TurnOffOtherDisplay
    }
    val normalizedCommand = command?.takeIf { it.isNotBlank() }
    // Without a command there is no label; otherwise the label falls back to the command itself.
    val normalizedCommandLabel = if (normalizedCommand == null) null else commandLabel
        ?.takeIf { it.isNotBlank() }
        ?: normalizedCommand
    return copy(
        linkedAppPackage = if (normalizedBehavior == LinkedAppBehavior.TurnOffOtherDisplay) null else normalizedPackage,
        linkedAppBehavior = normalizedBehavior,
        commandLabel = normalizedCommandLabel,
        command = normalizedCommand,
        igdbMetadata = igdbMetadata?.normalized(),
        screenScraperMetadata = screenScraperMetadata?.normalized(),
        theGamesDbMetadata = theGamesDbMetadata?.normalized(),
        steamGridDbMetadata = steamGridDbMetadata?.normalized(),
        nativeRomIconAspectRatioPresetId = nativeRomIconAspectRatioPresetId?.trim()?.takeIf { it.isNotBlank() },
        trophyIconAlpha = trophyIconAlpha?.coerceIn(0f, 1f),
        customName = customName?.trim()?.takeIf { it.isNotBlank() },
        useConsoleLaunchPreference = if (launchPreference == AppLaunchPreference.Ask) useConsoleLaunchPreference else false,
    )
}

/**
 * Default requires useConsoleLaunchPreference to be true, so a ROM set to Ask without the console
 * preference is not default; commandLabel needs no check because normalized ties it to command.
 */
internal fun RomPreferences.isDefault(): Boolean {
    return normalized().let {
        it.launchPreference == AppLaunchPreference.Ask &&
            it.useConsoleLaunchPreference &&
            it.linkedAppPackage == null &&
            it.linkedAppBehavior == LinkedAppBehavior.None &&
            it.command == null &&
            it.igdbMetadata == null &&
            it.screenScraperMetadata == null &&
            it.theGamesDbMetadata == null &&
            it.steamGridDbMetadata == null &&
            it.preferZoomedRomArtwork == null &&
            it.preferNativeRomIconSize == null &&
            it.nativeRomIconAspectRatioPresetId == null &&
            it.artworkAlignment == null &&
            it.titleSectionMode == null &&
            it.trophyIconCorner == null &&
            it.trophyIconAlpha == null &&
            it.customName == null
    }
}

/**
 * Decodes a JSON string array, dropping blank items and keeping the first of any duplicates;
 * malformed JSON gives an empty list.
 */
private fun parseAppOrder(json: String?): List<String> {
    if (json.isNullOrEmpty()) return emptyList()
    return try {
        val array = JSONArray(json)
        buildList {
            for (index in 0 until array.length()) {
                val item = array.optString(index)
                if (item.isNotBlank()) add(item)
            }
        }.distinct()
    } catch (_: JSONException) {
        emptyList()
    }
}

internal fun parseShortcutList(json: String?): List<String> {
    return parseAppOrder(json)
}

/**
 * Drops blank ids but keeps duplicates and order; parseShortcutList removes the duplicates on
 * read.
 */
internal fun encodeShortcutList(ids: List<String>): String {
    return JSONArray().apply {
        ids.filter(String::isNotBlank).forEach(::put)
    }.toString()
}

/**
 * Decodes key to ordered list. Blank keys, non-array values and lists without any non-blank item
 * are skipped, and duplicates are removed keeping the first.
 */
private fun parseRomOrder(json: String?): Map<String, List<String>> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val result = linkedMapOf<String, List<String>>()
        val root = JSONObject(json)
        val keys = root.keys()
        while (keys.hasNext()) {
            val platformId = keys.next()
            if (platformId.isBlank()) continue
            val array = root.optJSONArray(platformId) ?: continue
            val packageNames = buildList {
                for (index in 0 until array.length()) {
                    val item = array.optString(index)
                    if (item.isNotBlank()) add(item)
                }
            }
            if (packageNames.isNotEmpty()) {
                result[platformId] = packageNames.distinct()
            }
        }
        result
    } catch (_: JSONException) {
        emptyMap()
    }
}

/**
 * Resolution order: the stored location key, then the BROWSER_ON_PRIMARY_KEY boolean, then
 * PrimaryHome.
 */
private suspend fun Preferences.resolveDualDisplayHomeLocation(dataStore: DataStore<Preferences>): DualDisplayHomeLocation {
    val stored = this[DUAL_DISPLAY_HOME_LOCATION_KEY]?.toDualDisplayHomeLocation()
    // An unrecognized stored name gives null here and falls through to the boolean key.
    if (stored != null) return stored

    val legacyPrimary = this[BROWSER_ON_PRIMARY_KEY]
    if (legacyPrimary != null) {
        val migrated = if (legacyPrimary) {
            DualDisplayHomeLocation.PrimaryHome
        } else {
            DualDisplayHomeLocation.ThorExternal
        }
        // Writes the new key and removes the boolean in one edit, so this migration runs once; the
        // snapshot in hand still shows the earlier state, so the value is returned directly.
        dataStore.edit { preferences ->
            preferences[DUAL_DISPLAY_HOME_LOCATION_KEY] = migrated.name
            preferences.remove(BROWSER_ON_PRIMARY_KEY)
        }
        return migrated
    }

    return DualDisplayHomeLocation.PrimaryHome
}

/**
 * Matches names exactly; ExternalHome also maps to PrimaryHome, and anything else gives null.
 */
private fun String?.toDualDisplayHomeLocation(): DualDisplayHomeLocation? {
    return when (this) {
        DualDisplayHomeLocation.PrimaryHome.name,
        "ExternalHome",
        -> DualDisplayHomeLocation.PrimaryHome
        DualDisplayHomeLocation.ThorExternal.name -> DualDisplayHomeLocation.ThorExternal
        else -> null
    }
}

/**
 * Exact name match; null or an unknown name gives SYSTEM.
 */
private fun String?.toThemeMode(): ThemeMode {
    return ThemeMode.entries.firstOrNull { it.name == this } ?: ThemeMode.SYSTEM
}

private fun String?.toHomeLayoutMode(): HomeLayoutMode {
    return HomeLayoutMode.Standard
}

/**
 * Trims and lowercases, maps known aliases to world, jp, usa and eu, and passes other values
 * through lowercased. Example: USA with spaces gives usa, North_America gives usa, FR gives fr,
 * blank gives world.
 */
internal fun normalizeScraperRegion(region: String?): String {
    val normalized = region?.trim()?.lowercase().orEmpty()
    if (normalized.isBlank()) return "world"
    return when (normalized) {
        "world", "wor" -> "world"
        "jp", "japan" -> "jp"
        "us", "usa", "na", "north_america", "northamerica" -> "usa"
        "eu", "europe" -> "eu"
        else -> normalized
    }
}

/**
 * Trims and uppercases; blank gives EN. Example: fr with surrounding spaces gives FR.
 */
internal fun normalizeScraperLanguage(language: String?): String {
    val normalized = language?.trim()?.uppercase().orEmpty()
    return normalized.ifBlank { "EN" }
}

/**
 * Case-sensitive name match; no match gives null, so each caller picks its own default.
 */
private fun String.toLaunchPreference(): AppLaunchPreference? {
    return AppLaunchPreference.entries.firstOrNull { it.name == this }
}

private fun String?.toLinkedBehavior(): LinkedAppBehavior? {
    return LinkedAppBehavior.entries.firstOrNull { it.name == this }
}

/**
 * Case-sensitive name match, with Grid for null or unknown names.
 */
private fun String?.toBrowserLayoutMode(): BrowserLayoutMode {
    return BrowserLayoutMode.entries.firstOrNull { it.name == this } ?: BrowserLayoutMode.Grid
}

private fun String?.toBrowserListLayout(): BrowserListLayout {
    return (BrowserListLayout.entries.firstOrNull { it.name == this } ?: BrowserListLayout.HorizontalCarousel).sanitizedForFeatureFlags()
}

/**
 * Upgrades stored viewport data one version at a time; each step re-reads the version the previous
 * step wrote, so a store at 0 goes through all three steps in one call and a store at 3 is left
 * alone. It only mutates the given MutablePreferences, so changes persist only if the caller
 * writes them back, for example from inside edit.
 */
internal fun migrateViewportSizingSchemaIfNeeded(prefs: MutablePreferences) {
    val schema = prefs[VIEWPORT_SIZING_SCHEMA_VERSION_KEY] ?: 0
    // Below schema 1 every viewport key and both viewport initialized flags are removed, so the
    // version 2 and 3 steps then find nothing to rewrite.
    if (schema < 1) {
        // Clear viewport layouts persisted before schema 1.
        prefs.remove(QUICK_ACCESS_VIEWPORT_KEY)
        prefs.remove(QUICK_ACCESS_VIEWPORT_EXTERNAL_KEY)
        prefs.remove(ROM_CATEGORY_VIEWPORT_KEY)
        prefs.remove(ROM_CATEGORY_VIEWPORT_EXTERNAL_KEY)
        prefs.remove(APP_CATEGORY_VIEWPORT_KEY)
        prefs.remove(APP_CATEGORY_VIEWPORT_EXTERNAL_KEY)
        prefs.remove(ROM_BROWSER_VIEWPORT_KEY)
        prefs.remove(ROM_BROWSER_VIEWPORT_EXTERNAL_KEY)
        prefs.remove(APP_BROWSER_VIEWPORT_KEY)
        prefs.remove(APP_BROWSER_VIEWPORT_EXTERNAL_KEY)
        prefs.remove(ROM_BROWSER_VIEWPORT_BY_TAB_KEY)
        prefs.remove(ROM_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY)
        prefs.remove(APP_BROWSER_VIEWPORT_BY_TAB_KEY)
        prefs.remove(APP_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY)
        prefs.remove(HOME_VIEWPORT_SIZING_INITIALIZED_KEY)
        prefs.remove(HOME_VIEWPORT_SIZING_INITIALIZED_EXTERNAL_KEY)
        prefs[VIEWPORT_SIZING_SCHEMA_VERSION_KEY] = 1
    }
    if ((prefs[VIEWPORT_SIZING_SCHEMA_VERSION_KEY] ?: 0) < 2) {
        prefs.migrateViewportSizingSchemaV2()
        prefs[VIEWPORT_SIZING_SCHEMA_VERSION_KEY] = 2
    }
    if ((prefs[VIEWPORT_SIZING_SCHEMA_VERSION_KEY] ?: 0) < 3) {
        prefs.migrateViewportSizingSchemaV3()
        prefs[VIEWPORT_SIZING_SCHEMA_VERSION_KEY] = 3
    }
}

/**
 * The round trip through parse and encode applies the parser's defaults and neighbor rules to the
 * stored JSON.
 */
private fun MutablePreferences.migrateCategoryViewportV2(key: Preferences.Key<String>) {
    val raw = this[key] ?: return
    val parsed = parseCategoryViewportConfig(raw) ?: return
    this[key] = encodeCategoryViewportConfig(parsed)
}

private fun MutablePreferences.migrateBrowserViewportV2(key: Preferences.Key<String>) {
    val raw = this[key] ?: return
    val parsed = parseBrowserViewportConfig(raw) ?: return
    this[key] = encodeBrowserViewportConfig(parsed)
}

/**
 * Unlike the single-config helpers, this always rewrites: malformed map JSON becomes an empty
 * object and unreadable entries are dropped.
 */
private fun MutablePreferences.migrateBrowserViewportMapV2(key: Preferences.Key<String>) {
    val raw = this[key] ?: return
    val parsed = parseBrowserViewportMap(raw)
    this[key] = encodeBrowserViewportMap(parsed)
}

// Re-encodes stored viewport configs in the current format; single configs that fail to parse are left as they are.
private fun MutablePreferences.migrateViewportSizingSchemaV2() {
    migrateCategoryViewportV2(ROM_CATEGORY_VIEWPORT_KEY)
    migrateCategoryViewportV2(ROM_CATEGORY_VIEWPORT_EXTERNAL_KEY)
    migrateCategoryViewportV2(APP_CATEGORY_VIEWPORT_KEY)
    migrateCategoryViewportV2(APP_CATEGORY_VIEWPORT_EXTERNAL_KEY)
    migrateBrowserViewportV2(ROM_BROWSER_VIEWPORT_KEY)
    migrateBrowserViewportV2(ROM_BROWSER_VIEWPORT_EXTERNAL_KEY)
    migrateBrowserViewportV2(APP_BROWSER_VIEWPORT_KEY)
    migrateBrowserViewportV2(APP_BROWSER_VIEWPORT_EXTERNAL_KEY)
    migrateBrowserViewportMapV2(ROM_BROWSER_VIEWPORT_BY_TAB_KEY)
    migrateBrowserViewportMapV2(ROM_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY)
    migrateBrowserViewportMapV2(APP_BROWSER_VIEWPORT_BY_TAB_KEY)
    migrateBrowserViewportMapV2(APP_BROWSER_VIEWPORT_BY_TAB_EXTERNAL_KEY)
}

private fun MutablePreferences.migrateCategoryViewportV3(key: Preferences.Key<String>) {
    val raw = this[key] ?: return
    val parsed = parseCategoryViewportConfig(raw) ?: return
    this[key] = encodeCategoryViewportConfig(parsed)
}

private fun MutablePreferences.migrateBrowserViewportV3(key: Preferences.Key<String>) {
    val raw = this[key] ?: return
    val parsed = parseBrowserViewportConfig(raw) ?: return
    this[key] = encodeBrowserViewportConfig(parsed)
}

private fun MutablePreferences.migrateBrowserViewportMapV3(key: Preferences.Key<String>) {
    val raw = this[key] ?: return
    this[key] = encodeBrowserViewportMap(parseBrowserViewportMap(raw))
}

// JSON encoders and decoders for browser viewport, grid, boolean, string, float, enum and hidden
// app and ROM maps.
internal fun encodeBrowserViewportConfig(config: BrowserViewportConfig): String{
    // Writes the nested grid form with every field, so parseBrowserViewportConfig reads back the
    // same normalized values without using its defaults.
    val normalized = config.normalized()
    return JSONObject().apply{
        put("grid", JSONObject().apply{
            put("rows",normalized.grid.rows)
            put("columns",normalized.grid.columns)
        })
        put("compactRows", normalized.compactRows)
        put("horizontalIconSizeLevel", normalized.horizontalIconSizeLevel)
        put("horizontalNeighbors", normalized.horizontalNeighbors)
        put("verticalNeighbors", normalized.verticalNeighbors)
        put("xmbIconSizeLevel", normalized.xmbIconSizeLevel)
        put("xmbNeighbors", normalized.xmbNeighbors)
    }.toString()
}

/**
 * Decodes tab id to browser viewport config. Each value is serialized again and parsed by
 * parseBrowserViewportConfig; blank keys, non-object values and unreadable configs are skipped,
 * and malformed root JSON gives an empty map.
 */
internal fun parseBrowserViewportMap(json: String?): Map<String, BrowserViewportConfig>{
    if(json.isNullOrEmpty()){ return emptyMap() }
    return try{
        val result = mutableMapOf<String, BrowserViewportConfig>()
        val obj = JSONObject(json)
        val iterator = obj.keys()
        while(iterator.hasNext()){
            val key = iterator.next()
            if(key.isBlank()) continue
            val config = parseBrowserViewportConfig(obj.optJSONObject(key)?.toString() ?: continue) ?: continue
            result[key] = config
        }
        result
    }catch(_: JSONException){
        emptyMap()
    }
}

/**
 * Writes the same field layout as encodeBrowserViewportConfig for each key, skipping blank keys.
 */
internal fun encodeBrowserViewportMap(values: Map<String, BrowserViewportConfig>): String{
    val obj = JSONObject()
    values.forEach{(key, config) ->
        if(key.isBlank()){return@forEach}
        val normalized = config.normalized()
        obj.put(key,JSONObject().apply{
            put("grid", JSONObject().apply{
                put("rows", normalized.grid.rows)
                put("columns", normalized.grid.columns)
            })
            put("compactRows", normalized.compactRows)
            put("horizontalIconSizeLevel", normalized.horizontalIconSizeLevel)
            put("horizontalNeighbors", normalized.horizontalNeighbors)
            put("verticalNeighbors", normalized.verticalNeighbors)
            put("xmbIconSizeLevel", normalized.xmbIconSizeLevel)
            put("xmbNeighbors", normalized.xmbNeighbors)
        })
    }
    return obj.toString()
}

/**
 * No clamping here; toLauncherSettings clamps columns to 3..12 on read.
 */
internal fun encodeGridColumns(columns: Map<String, Int>): String {
    val obj = JSONObject()
    columns.forEach { (key, columnsValue) ->
        if (key.isNotBlank()) {
            obj.put(key, columnsValue)
        }
    }
    return obj.toString()
}

/**
 * Non-numeric values read as 320 dp; toLauncherSettings constrains sizes afterwards with
 * constrainCellSizeAllowSingleRow.
 */
internal fun parseGridCellSizes(json: String?): Map<String, Int> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val result = mutableMapOf<String, Int>()
        val obj = JSONObject(json)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.isNotBlank()) {
                val cellSize = obj.optInt(key, 320)
                result[key] = cellSize
            }
        }
        result
    } catch (_: JSONException) {
        emptyMap()
    }
}

internal fun encodeGridCellSizes(sizes: Map<String, Int>): String {
    val obj = JSONObject()
    sizes.forEach { (key, cellSize) ->
        if (key.isNotBlank()) {
            obj.put(key, cellSize)
        }
    }
    return obj.toString()
}

/**
 * optBoolean accepts booleans and the strings true or false; any other value reads as false rather
 * than being dropped.
 */
internal fun parseBooleanMap(json: String?): Map<String, Boolean> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val result = mutableMapOf<String, Boolean>()
        val obj = JSONObject(json)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.isNotBlank()) {
                result[key] = obj.optBoolean(key, false)
            }
        }
        result
    } catch (_: JSONException) {
        emptyMap()
    }
}

internal fun encodeBooleanMap(values: Map<String, Boolean>): String {
    val obj = JSONObject()
    values.forEach { (key, value) ->
        if (key.isNotBlank()) {
            obj.put(key, value)
        }
    }
    return obj.toString()
}

/**
 * Blank or missing values are dropped; non-string values are read through optString's string form.
 */
internal fun parseStringMap(json: String?): Map<String, String> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val result = mutableMapOf<String, String>()
        val obj = JSONObject(json)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.isNotBlank()) {
                val value = obj.optString(key).takeIf { it.isNotBlank() } ?: continue
                result[key] = value
            }
        }
        result
    } catch (_: JSONException) {
        emptyMap()
    }
}

/**
 * Entries with a blank value are omitted, so they read back as absent.
 */
internal fun encodeStringMap(values: Map<String, String>): String {
    val obj = JSONObject()
    values.forEach { (key, value) ->
        if (key.isNotBlank() && value.isNotBlank()) {
            obj.put(key, value)
        }
    }
    return obj.toString()
}

/**
 * NaN as the fallback marks missing or non-numeric values, which are dropped; zero and negative
 * values are kept.
 */
internal fun parseFloatMap(json: String?): Map<String, Float> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val result = mutableMapOf<String, Float>()
        val obj = JSONObject(json)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.isNotBlank()) {
                val value = obj.optDouble(key, Double.NaN)
                if (!value.isNaN()) {
                    result[key] = value.toFloat()
                }
            }
        }
        result
    } catch (_: JSONException) {
        emptyMap()
    }
}

/**
 * Values must be finite: org.json rejects NaN and infinities with a JSONException.
 */
internal fun encodeFloatMap(values: Map<String, Float>): String {
    val obj = JSONObject()
    values.forEach { (key, value) ->
        if (key.isNotBlank()) {
            obj.put(key, value)
        }
    }
    return obj.toString()
}

/**
 * Unknown or non-string values read as Center instead of dropping the key.
 */
internal fun parseRomArtworkAlignmentMap(json: String?): Map<String, RomArtworkAlignment> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val result = mutableMapOf<String, RomArtworkAlignment>()
        val obj = JSONObject(json)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.isNotBlank()) {
                val value = obj.optString(key, RomArtworkAlignment.Center.name)
                val alignment = runCatching { RomArtworkAlignment.valueOf(value) }
                    .getOrDefault(RomArtworkAlignment.Center)
                result[key] = alignment
            }
        }
        result
    } catch (_: JSONException) {
        emptyMap()
    }
}

internal fun encodeRomArtworkAlignmentMap(values: Map<String, RomArtworkAlignment>): String {
    val obj = JSONObject()
    values.forEach { (key, value) ->
        if (key.isNotBlank()) {
            obj.put(key, value.name)
        }
    }
    return obj.toString()
}

/**
 * Unknown names read as RomEmulatorAndCore instead of dropping the key.
 */
internal fun parseRomTitleSectionModeMap(json: String?): Map<String, RomTitleSectionMode> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val result = mutableMapOf<String, RomTitleSectionMode>()
        val obj = JSONObject(json)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.isNotBlank()) {
                val value = obj.optString(key, RomTitleSectionMode.RomEmulatorAndCore.name)
                val mode = runCatching { RomTitleSectionMode.valueOf(value) }
                    .getOrDefault(RomTitleSectionMode.RomEmulatorAndCore)
                result[key] = mode
            }
        }
        result
    } catch (_: JSONException) {
        emptyMap()
    }
}

internal fun encodeRomTitleSectionModeMap(values: Map<String, RomTitleSectionMode>): String {
    val obj = JSONObject()
    values.forEach { (key, value) ->
        if (key.isNotBlank()) {
            obj.put(key, value.name)
        }
    }
    return obj.toString()
}

/**
 * Unknown names read as TopLeft instead of dropping the key.
 */
internal fun parseTrophyIconCornerMap(json: String?): Map<String, TrophyIconCorner> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val result = mutableMapOf<String, TrophyIconCorner>()
        val obj = JSONObject(json)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.isNotBlank()) {
                val value = obj.optString(key, TrophyIconCorner.TopLeft.name)
                val corner = runCatching { TrophyIconCorner.valueOf(value) }
                    .getOrDefault(TrophyIconCorner.TopLeft)
                result[key] = corner
            }
        }
        result
    } catch (_: JSONException) {
        emptyMap()
    }
}

internal fun encodeTrophyIconCornerMap(values: Map<String, TrophyIconCorner>): String {
    val obj = JSONObject()
    values.forEach { (key, value) ->
        if (key.isNotBlank()) {
            obj.put(key, value.name)
        }
    }
    return obj.toString()
}

private fun columnsToCellSize(columns: Int): Int = LauncherGridSizing.columnsToCellSize(columns)

internal fun cellSizeToColumns(sizeDp: Int): Int = LauncherGridSizing.cellSizeToColumns(sizeDp)

/**
 * Decodes tab key to hidden entries: blank keys, non-array values and lists without any non-blank
 * item are skipped, and duplicates are removed keeping the first.
 */
internal fun parseHiddenApps(json: String?): Map<String, List<String>> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val result = mutableMapOf<String, List<String>>()
        val obj = JSONObject(json)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.isBlank()) continue
            val array = obj.optJSONArray(key) ?: continue
            val items = mutableListOf<String>()
            for (index in 0 until array.length()) {
                val value = array.optString(index)
                if (value.isNotBlank()) {
                    items.add(value)
                }
            }
            if (items.isNotEmpty()) {
                result[key] = items.distinct()
            }
        }
        result
    } catch (_: JSONException) {
        emptyMap()
    }
}

/**
 * Skips blank keys and empty lists and filters blank entries; a list of only blanks is written as
 * an empty array, which the parser drops.
 */
internal fun encodeHiddenApps(hidden: Map<String, List<String>>): String {
    val obj = JSONObject()
    hidden.forEach { (profile, packages) ->
        if (profile.isBlank() || packages.isEmpty()) return@forEach
        val array = JSONArray()
        packages.forEach { packageName ->
            if (packageName.isNotBlank()) {
                array.put(packageName)
            }
        }
        obj.put(profile, array)
    }
    return obj.toString()
}

/**
 * Same decoding rules as parseHiddenApps.
 */
internal fun parseHiddenRoms(json: String?): Map<String, List<String>> {
    if (json.isNullOrEmpty()) return emptyMap()
    return try {
        val result = mutableMapOf<String, List<String>>()
        val obj = JSONObject(json)
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (key.isBlank()) continue
            val array = obj.optJSONArray(key) ?: continue
            val items = mutableListOf<String>()
            for (index in 0 until array.length()) {
                val value = array.optString(index)
                if (value.isNotBlank()) {
                    items.add(value)
                }
            }
            if (items.isNotEmpty()) {
                result[key] = items.distinct()
            }
        }
        result
    } catch (_: JSONException) {
        emptyMap()
    }
}

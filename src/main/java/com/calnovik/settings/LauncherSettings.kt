package com.calnovik.settings

import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout

data class LauncherSettings(
    val themeMode: ThemeMode = ThemeMode.SYSTEM,
    val homeLayoutMode: HomeLayoutMode = HomeLayoutMode.Standard,
    val libraryRoot: String? = null,
    val dualDisplayHomeLocation: DualDisplayHomeLocation = DualDisplayHomeLocation.PrimaryHome,
    /**
     * User-chosen opt-out of the automatic iisu-controlled Thor switch for
     * the 1xSugar family (main 1xSugar console and the "All Games" fallback).
     * When `false` (the default) selecting one of those entries flips the
     * live secondary layout to iisu + SingleScreenView; when `true` the
     * launch-time switch is skipped and the configured secondary layout is
     * respected instead.
     */
    val oneXSugarAutoThorOptOut: Boolean = false,
    val igdbCredentials: IgdbCredentials = IgdbCredentials(),
    val screenScraperCredentials: ScreenScraperCredentials = ScreenScraperCredentials(),
    val theGamesDbCredentials: TheGamesDbCredentials = TheGamesDbCredentials(),
    val steamGridDbCredentials: SteamGridDbCredentials = SteamGridDbCredentials(),
    /** Discord Rich Presence integration settings. */
    val discordIntegration: DiscordIntegrationSettings = DiscordIntegrationSettings(),
    /**
     * When `false` (default) the IGDB matcher shows only the top picks
     * per file with an explicit "Show more matches" affordance; when `true`
     * it shows every kept candidate inline.
     */
    val igdbShowMoreMatches: Boolean = false,
    val scraperPreferredRegion: String = "world",
    val scraperPreferredLanguage: String = "EN",
    val assetStorageLocation: AssetStorageLocation = DEFAULT_ASSET_STORAGE_LOCATION,
    val assetRootMode: AssetRootMode = DEFAULT_ASSET_ROOT_MODE,
    val assetCustomRootTreeUri: String? = null,
    val assetCustomRootPath: String? = null,
    val esDeRootTreeUri: String? = null,
    val esDeRootPath: String? = null,
    val esDeUsePhysicalMediaAsIcon: Boolean = false,
    /**
     * User opt-in to prefer an earned RetroAchievements badge over the
     * per-game icon as the avatar shown next to a platform+user cell on
     * the ROM details page. When `false` (the default) the player's
     * avatar is the game icon.
     */
    val preferRetroAchievementsIcon: Boolean = false,
    val preferZoomedRomArtwork: Boolean = false,
    // Per-tab artwork overrides. When the current tab id has an entry in
    // one of these maps, that value wins over the global toggle; an absent
    // entry keeps using the global.
    val tabPreferZoomedRomArtwork: Map<String, Boolean> = emptyMap(),
    val tabPreferNativeRomIconSize: Map<String, Boolean> = emptyMap(),
    val tabRomIconAspectRatioPresetIds: Map<String, String> = emptyMap(),
    val tabRomArtworkAlignment: Map<String, RomArtworkAlignment> = emptyMap(),
    val tabRomTitleSectionMode: Map<String, RomTitleSectionMode> = emptyMap(),
    val tabTrophyIconCorner: Map<String, TrophyIconCorner> = emptyMap(),
    val tabTrophyIconAlpha: Map<String, Float> = emptyMap(),
    val backgroundSkrimOpacity: Float = 0.4f,
    /**
     * Schema version for the one-shot assets migration. The assets count
     * as migrated once this reaches `1` (see [isAssetsMigrated]).
     */
    val assetsMigrationVersion: Int = 0,
    val hasCompletedOnboarding: Boolean = false,
    /**
     * Master ordered list of launcher tabs. Visibility and ordering of the
     * tabs are encoded by this list. Seeded with `defaultLauncherTabs`.
     */
    val tabConfigs: List<LauncherTabConfig> = defaultLauncherTabs(),
    /** Tab id to select on launcher open; defaults to the first visible tab, else `apps`. */
    val selectedTabId: String = tabConfigs.firstOrNull { it.isVisible }?.id ?: "apps",
    val romBrowserLayoutMode: BrowserLayoutMode = BrowserLayoutMode.Grid,
    val romBrowserListLayout: BrowserListLayout = BrowserListLayout.HorizontalCarousel,
    /**
     * Parallel "external" arrangement — the ROM-browser layout to use
     * whenever the launcher UI is rendering on a *non-primary* display.
     *
     * Initialised to mirror the internal value.
     */
    val romBrowserLayoutModeExternal: BrowserLayoutMode = romBrowserLayoutMode,
    val romBrowserListLayoutExternal: BrowserListLayout = romBrowserListLayout,
    val appBrowserLayoutMode: BrowserLayoutMode = BrowserLayoutMode.Grid,
    val appBrowserListLayout: BrowserListLayout = BrowserListLayout.HorizontalCarousel,
    /**
     * External-display mirrors of the app browser/category fields
     * (`appBrowserLayoutMode`, `appBrowserListLayout`,
     * `appCategoriesAsList`, `appCategoriesXmbEnabled`). Defaults mirror
     * the internal fields.
     */
    val appBrowserLayoutModeExternal: BrowserLayoutMode = appBrowserLayoutMode,
    val appBrowserListLayoutExternal: BrowserListLayout = appBrowserListLayout,
    val appCategoriesAsList: Boolean = false,
    val appCategoriesAsListExternal: Boolean = appCategoriesAsList,
    val appCategoriesXmbEnabled: Boolean = false,
    val appCategoriesXmbEnabledExternal: Boolean = appCategoriesXmbEnabled,
    val quickAccessViewport: GridViewportConfig = GridViewportConfig(rows = 2, columns = 4),
    val quickAccessViewportExternal: GridViewportConfig = quickAccessViewport,
    val romCategoryViewport: CategoryViewportConfig = CategoryViewportConfig(
        grid = GridViewportConfig(
            rows = 2,
            columns = 4,
        ),
        listRows = 3,
    ),
    val romCategoryViewportExternal: CategoryViewportConfig = romCategoryViewport,
    val appCategoryViewport: CategoryViewportConfig = CategoryViewportConfig(
        grid = GridViewportConfig(
            rows = 2,
            columns = 4,
        ),
        listRows = 3,
    ),
    val appCategoryViewportExternal: CategoryViewportConfig = appCategoryViewport,
    val romBrowserViewport: BrowserViewportConfig = BrowserViewportConfig(
        grid = GridViewportConfig(rows = 2, columns = 4),
        compactRows = 5,
    ),
    val romBrowserViewportExternal: BrowserViewportConfig = romBrowserViewport,
    val appBrowserViewport: BrowserViewportConfig = BrowserViewportConfig(
        grid = GridViewportConfig(rows = 2, columns = 4),
        compactRows = 5,
    ),
    val appBrowserViewportExternal: BrowserViewportConfig = appBrowserViewport,
    val romBrowserViewportByTab: Map<String, BrowserViewportConfig> = emptyMap(),
    val romBrowserViewportByTabExternal: Map<String, BrowserViewportConfig> = emptyMap(),
    val appBrowserViewportByTab: Map<String, BrowserViewportConfig> = emptyMap(),
    val appBrowserViewportByTabExternal: Map<String, BrowserViewportConfig> = emptyMap(),
    val verticalGridLayoutOnHome: Boolean = true,
    val verticalGridLayoutOnConsoles: Boolean = true,
    val verticalGridLayoutOnCategories: Boolean = true,
    val verticalGridLayoutOnRoms: Boolean = true,
    val verticalGridLayoutOnApps: Boolean = true,
    val defaultGridCellDp: Int = 288,
    val gridColumnsByTab: Map<String, Int> = emptyMap(),
    val gridCellSizeByTab: Map<String, Int> = emptyMap(),
    val quickAccessGridCellDp: Int = 288,
    val categoryGridCellDp: Int = 320,
    val appCategoryGridCellDp: Int = 320,
    /**
     * External-display mirrors of the global grid controls, used when the
     * launcher UI is rendering on a non-primary display. Per-tab overrides
     * (`*ByTabExternal`) let a specific tab use a different value on the
     * external display.
     *
     * Defaults match the internal defaults.
     */
    val defaultGridCellDpExternal: Int = 288,
    val gridColumnsByTabExternal: Map<String, Int> = emptyMap(),
    val gridCellSizeByTabExternal: Map<String, Int> = emptyMap(),
    val quickAccessGridCellDpExternal: Int = 288,
    val categoryGridCellDpExternal: Int = 320,
    val appCategoryGridCellDpExternal: Int = 320,
    val romCategoriesAsList: Boolean = false,
    val romCategoriesAsListExternal: Boolean = romCategoriesAsList,
    val romCategoriesXmbEnabled: Boolean = false,
    val romCategoriesXmbEnabledExternal: Boolean = romCategoriesXmbEnabled,
    val showRomsTitleSection: Boolean = true,
    val showConsolesTitleSection: Boolean = false,
    val showAppsTitleSection: Boolean = true,
    /**
     * Visibility toggles for the eyebrow strip of the Dual Detail bar
     * (default-ON): `showSystemStatus` controls the WiFi + battery chip
     * group, `showConnectedFriends` the RA avatar stack,
     * `showAchievementsSummary` the trophy progress chip,
     * `showButtonHint` the "Confirm" / "Click" hint with glyph.
     */
    val showDualDetailSystemStatus: Boolean = true,
    val showDualDetailConnectedFriends: Boolean = true,
    val showDualDetailAchievementsSummary: Boolean = true,
    val showDualDetailButtonHint: Boolean = true,
    /**
     * Gate for the showcase slide-deck on the Dual Detail Hero
     * (Screenshots / Videos / Achievements pager). Default-ON.
     */
    val showDualDetailGameplaySlides: Boolean = true,
    /**
     * "Make the Dual Detail game title bigger" — enlarges the title text
     * on the Dual Detail hero and the Details-page heading.
     * Default-OFF.
     */
    val dualDetailMakeTitleBigger: Boolean = false,
    /**
     * Swap the meaning of A and B inside the launcher grid. When
     * `false` (default): A confirms, B backs. When `true`: B confirms,
     * A backs.
     */
    val swapAbXy: Boolean = false,
    val uiSoundsEnabled: Boolean = true,
    /** Gate for `LauncherVibrator.tap()`. Defaults to `true`. */
    val hapticsEnabled: Boolean = true,
    /**
     * Whether the "Log in to RetroAchievements" nudge may be shown.
     * Defaults to `true`.
     */
    val profileNudgeEnabled: Boolean = true,
    /**
     * Fire `ForegroundAppPoller.usePowerSaving()` before launching a
     * Thor Apps entry. Default-ON.
     */
    val forceIiSuOnLaunch: Boolean = true,
    /**
     * Name of the user's saved custom theme. `null` means no custom
     * theme has been saved yet.
     */
    val customThemeName: String? = null,
    /**
     * Master off-switch for looping backdrop videos. When `true` the
     * launcher paints backdrops as static images only. Default-OFF
     * (videos play normally).
     */
    val disableThemeVideos: Boolean = false,
    /**
     * Flat 1 dp stroke painted around every frosted panel when the
     * home background is in play. Default-ON.
     */
    val glassOutlineEnabled: Boolean = true,
    /**
     * Override for the home-screen frosted-glass panel blur.
     *
     * The value is a DISPLAY value (the 0..100 number Settings shows)
     * and maps to `blurRadius = (it * 0.12f).dp` — so the default 8 →
     * ~0.96 dp and the maximum 100 → ~12 dp.
     */
    val homeGlassBlurRadiusDp: Int = 8,
    /**
     * When the focused tile has a `CacheSlot.FolderTitle` asset, render
     * that bitmap in the tooltip instead of the rating-block.
     * Default-ON. Falls back to the rating-block when no asset exists.
     */
    val tooltipUseTitleImage: Boolean = true,
    /**
     * Master renderer gate for the above-the-grid title/rating tooltip.
     * When ON, the provider-aware tooltip renders it; when OFF, the
     * legacy rating-only / text-only tooltips paint instead.
     * Default-ON.
     */
    val tooltipUseForOneRow: Boolean = true,
    /**
     * Per-surface gate for the above-grid title tooltip on the
     * Horizontal Grid and XMB renderers. Default-ON.
     */
    val tooltipUseForGrids: Boolean = true,
    /**
     * Per-surface gate for the AppsPage / RomsPage hero+detail
     * rendering. Default-ON.
     */
    val tooltipUseForRomsApps: Boolean = true,
    /**
     * Per-surface gate for the home-grid Quick Access carousel's
     * title tooltip. Default-ON.
     */
    val tooltipUseForQuickAccess: Boolean = true,
    /**
     * Single-screen: render the focused item's `CacheSlot.FolderTitle`
     * PNG above the tooltip on the Horizontal Carousel tile. Default-ON.
     * When OFF, the text-only/rating-only tooltip renders instead.
     */
    val titleImageForHorizontalCarousel: Boolean = true,
    /**
     * Single-screen: render the focused item's `CacheSlot.FolderTitle`
     * PNG above the XMB tile. Default-ON. Same fall-through behavior as
     * [titleImageForHorizontalCarousel].
     */
    val titleImageForXmb: Boolean = true,
    /**
     * Whether the dual-display layout is suppressed on the small
     * secondary internal screen so the launcher stays in single-screen
     * view there. Default-ON.
     */
    val forceSingleScreenViewOnInternalScreen: Boolean = true,
    /**
     * Restores the legacy Dual Detail layout stack when ON.
     * Default-OFF.
     */
    val forceOldLayout: Boolean = false,
    /**
     * Show the focused title and rating strip above the grid on
     * single-screen layouts. Default-ON.
     */
    val showFocusedTitleInSingleScreenHud: Boolean = true,
    /**
     * Show the focused item's title image in the single-screen HUD.
     * Independent of [showFocusedTitleInSingleScreenHud]. Default-OFF.
     */
    val titleImageForFocusedInSingleScreenHud: Boolean = false,
    /**
     * Per-library-tab list of package names the user has hidden from
     * that tab's grid. Empty by default.
     */
    val hiddenAppsByTab: Map<String, List<String>> = emptyMap(),
    /**
     * Per-ROMs-category list of dashboard-tile cache keys (`console:<slug>`
     * or `category:<name|all>`) the user has hidden. Mirrors
     * [hiddenAppsByTab]'s shape but stays separate because the cache keys
     * don't match app package names. Empty by default.
     */
    val hiddenRomsByTab: Map<String, List<String>> = emptyMap(),
    /**
     * Per-app customisation map keyed by package name. Empty by default
     * — apps fall back to the system label / theme tint when there's no
     * entry.
     */
    val appPreferences: Map<String, AppPreferences> = emptyMap(),
    /**
     * Per-ROM customisation map keyed by `<cacheKey>/<romId>`.
     */
    val romPreferences: Map<String, RomPreferences> = emptyMap(),
    /**
     * App package names the user has tagged for quick-launch onto the
     * home grid's shortcuts row, in the user's order. Empty by default.
     */
    val shortcutAppIds: List<String> = emptyList(),
    /**
     * ROM cache keys the user has tagged for quick-launch onto the home
     * grid. Counterpart of [shortcutAppIds].
     */
    val shortcutRomIds: List<String> = emptyList(),
    /**
     * Ordering keys for the pinned top portions of the Quick Access
     * grid's Roms + Apps columns. Empty (the default) means nothing is
     * pinned and the grid is ordered by [romOrderByTab] / [appOrder].
     * App entries are bare app package ids, Roms entries are
     * `system:<cacheKey>` (consoles) or `rom:<cacheKey>/<romId>`.
     */
    val quickAccessShortcutOrderKeys: List<String> = emptyList(),
    /**
     * User-defined apps-grid ordering as a list of package names.
     * Empty means "no custom order — show the enumeration order
     * coming off the discovery source verbatim."
     */
    val appOrder: List<String> = emptyList(),
    /**
     * Per-ROMs-category explicit ordering, keyed by tab key (same shape
     * as [romBrowserViewportByTab]), as lists of rom cache keys. Set when
     * the user reorders inside the ROM browser.
     */
    val romOrderByTab: Map<String, List<String>> = emptyMap(),
    val lastLaunchTarget: String? = null,
    /**
     * Maximum directory recursion depth the Roms scanner will
     * descend into when looking for ROM files underneath a system
     * folder. Default 5.
     */
    val romScanDepth: Int = 5,
) {
    // Uses a threshold rather than equality so that a later schema bump (2, 3, ...) still counts
    // as migrated; the default 0 and any negative stored value count as not migrated.
    val isAssetsMigrated: Boolean
        get() = assetsMigrationVersion >= 1
}

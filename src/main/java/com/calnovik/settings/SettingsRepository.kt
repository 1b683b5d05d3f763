package com.calnovik.settings

import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import kotlinx.coroutines.flow.Flow

/**
 * Single source of launcher settings: readers collect settings, writers call the suspend setters,
 * and each write should surface as a new LauncherSettings on the flow.
 */
interface SettingsRepository {
    /**
     * Collect this instead of caching values, since every setter below changes what it emits.
     */
    val settings: Flow<LauncherSettings>
    suspend fun setOnboardingCompleted(completed: Boolean)
    suspend fun setDisableThemeVideos(disabled: Boolean)
    suspend fun setCustomTheme(themeName: String?)
    suspend fun updateHomeLayoutMode(mode: HomeLayoutMode)
    suspend fun updateThemeMode(mode: ThemeMode)
    suspend fun updateBrowserTabs(tabs: List<LauncherTabConfig>)
    suspend fun selectBrowserTab(tabId: String)
    /**
     * Cell size is kept per tab and separately for external and internal displays; pass
     * isExternalDisplay to match the screen being edited.
     */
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
     * isExternalDisplay defaults to false, so a caller that omits it writes the internal display
     * value.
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
    /**
     * Meant to run only while no sizing is stored for that display, so calling it on every start
     * leaves the user's choices in place.
     */
    suspend fun maybeInitializeHomeSurfaceSizing(isExternalDisplay: Boolean, defaults: HomeSurfaceSizeSteps)
    /**
     * Takes screen size in dp, the same unit as the cell sizes and viewport settings it seeds.
     */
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
    /**
     * Null for a per-ROM override means no value is stored for that ROM.
     */
    suspend fun setRomPreferNativeRomIconSize(romId: String, enabled: Boolean?)
    suspend fun setRomPreferZoomedRomArtwork(romId: String, enabled: Boolean?)
    suspend fun setTabRomArtworkAlignment(tabId: String, alignment: RomArtworkAlignment)
    suspend fun setTabRomIconAspectRatioPresetId(tabId: String, presetId: String?)
    suspend fun setRomIconAspectRatioPresetId(romId: String, presetId: String?)
    suspend fun setTabRomTitleSectionMode(tabId: String, mode: RomTitleSectionMode)
    suspend fun setTabTrophyIconCorner(tabId: String, corner: TrophyIconCorner)
    suspend fun setTabTrophyIconAlpha(tabId: String, alpha: Float)
    /**
     * A null corner or alpha means the per-ROM value is not set, unlike TrophyIconCorner.Hidden,
     * which is an explicit choice.
     */
    suspend fun setRomTrophyIconCorner(romId: String, corner: TrophyIconCorner?)
    suspend fun setRomTrophyIconAlpha(romId: String, alpha: Float?)
    suspend fun setAssetStorageLocation(location: AssetStorageLocation)
    suspend fun setAssetRootMode(mode: AssetRootMode)
    /**
     * Both arguments are nullable, so one call can set or clear the custom root path and its
     * display text together.
     */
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
    /**
     * Adds ids to the tab's hidden set in one call instead of one setRomHidden call per ROM.
     */
    suspend fun addRomHiddenIds(tabId: String, romIds: Collection<String>)
    /**
     * Takes the target already encoded as a string; null clears it.
     */
    suspend fun setLastLaunchTarget(encodedTarget: String?)
    suspend fun setOneXSugarAutoThorOptOut(disabled: Boolean)
    suspend fun setForceIiSuOnLaunch(enabled: Boolean)
    suspend fun setForceSingleScreenViewOnInternalScreen(enabled: Boolean)
    suspend fun setDualDisplayHomeLocation(mode: DualDisplayHomeLocation)
    /**
     * Each credential argument is nullable, which lets a caller clear stored credentials.
     */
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
     * The only getter here, so the token can be read once without collecting the whole settings
     * flow.
     */
    suspend fun getDiscordRefreshToken(): String?
    suspend fun setDiscordRichPresenceEnabled(enabled: Boolean)
    suspend fun setDiscordPresenceShowCurrentRomApp(enabled: Boolean)
    suspend fun setDiscordPresenceShowBrowsingIiSu(enabled: Boolean)
    suspend fun setDiscordPresenceShowCurrentConsoleCategory(enabled: Boolean)
    suspend fun setDiscordUseProfilePicture(enabled: Boolean)
    suspend fun setPreferRetroAchievementsIcon(enabled: Boolean)
    /**
     * A null linkedComponentKey means the app has no linked launch target.
     */
    suspend fun setAppLinkedLaunch(componentKey: String, linkedComponentKey: String?, behavior: LinkedAppBehavior)
    suspend fun setRomLinkedLaunch(romId: String, linkedComponentKey: String?, behavior: LinkedAppBehavior)
    /**
     * Label and command are separate values, each nullable.
     */
    suspend fun setRomCommandPreference(romId: String, commandLabel: String?, command: String?)
    suspend fun setEsDeUsePhysicalMediaAsIcon(enabled: Boolean)
}

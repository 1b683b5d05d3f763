/*
 * Stores launcher settings in one Preferences DataStore and exposes them as a LauncherSettings
 * flow. Reads go through settings, which sends store read errors to settingsErrorHandler and then
 * maps each Preferences snapshot; getDiscordRefreshToken is the only reader that skips that
 * pipeline. Each setter makes at most one dataStore.edit call, and that call passes the
 * MutablePreferences to a helper, to a transform object or to a direct key write, so every change
 * is its own read-modify-write transaction. Setters keyed by a tab, ROM or package id return early
 * on a blank id, and several clamp or normalize their input before the edit starts.
 */
package com.calnovik.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

/**
 * As a singleton built from the application context, one instance serves the whole object graph,
 * so every caller reads and writes through the same dataStore instead of opening competing stores
 * on the same file.
 */
@Singleton
class PreferencesSettingsRepository
@Inject
constructor(
    @ApplicationContext
    private val context: Context
) : SettingsRepository {

    // Every write in this class and the settings flow below use this one store instance; internal
    // visibility lets other code in the module reach it directly.
    internal val dataStore: DataStore<Preferences> = context.launcherSettingsDataStore
    // The order of operators matters: catch sits before mapSettingsFlow, so it handles only
    // exceptions thrown while reading dataStore.data. An exception thrown during mapping is not
    // caught here and reaches the collector.
    override val settings: Flow<LauncherSettings> = dataStore.data
        .catch(settingsErrorHandler())
        .mapSettingsFlow(this)

    // The enum's name string is what gets stored, so renaming a ThemeMode constant changes the
    // value written, and strings saved under the old name will no longer match.
    override suspend fun updateThemeMode(mode: ThemeMode) {
        dataStore.edit { it[THEME_MODE_KEY] = mode.name }
    }

    override suspend fun updateHomeLayoutMode(mode: HomeLayoutMode) {
        // Only the standard home layout is stored; the requested mode is ignored.
        dataStore.edit { it.applyHomeLayoutMode(HomeLayoutMode.Standard) }
    }

    override suspend fun setDualDisplayHomeLocation(mode: DualDisplayHomeLocation) {
        // The two-argument call resolves to a different function from this one-argument member; it
        // receives the preferences being edited as its first argument.
        dataStore.edit { setDualDisplayHomeLocation(it, mode) }
    }

    override suspend fun setIgdbCredentials(clientId: String?, clientSecret: String?) {
        dataStore.edit { it.setIgdbCredentials(clientId, clientSecret) }
    }

    override suspend fun setScreenScraperCredentials(developerId: String?, developerPassword: String?, user: String?, userPassword: String?) {
        dataStore.edit { it.setScreenScraperCredentials(developerId, developerPassword, user, userPassword) }
    }

    override suspend fun setTheGamesDbApiKey(apiKey: String?) {
        dataStore.edit { it.setTheGamesDbApiKey(apiKey) }
    }

    override suspend fun setSteamGridDbApiKey(apiKey: String?) {
        dataStore.edit { it.setSteamGridDbApiKey(apiKey) }
    }

    override suspend fun setDiscordIntegrationEnabled(enabled: Boolean) {
        dataStore.edit { it.setDiscordIntegrationEnabled(enabled) }
    }

    override suspend fun setDiscordAutoConnect(enabled: Boolean) {
        dataStore.edit { it.setDiscordAutoConnect(enabled) }
    }

    override suspend fun setDiscordRichPresenceEnabled(enabled: Boolean) {
        // A new transform object is built for each edit with the requested value and then invoked
        // on the preferences being edited, so the write happens inside this edit's transaction.
        dataStore.edit { SetDiscordRichPresenceEnabledTransform(enabled)(it) }
    }

    override suspend fun setDiscordUseProfilePicture(enabled: Boolean) {
        dataStore.edit { SetDiscordUseProfilePictureTransform(enabled)(it) }
    }

    override suspend fun setDiscordPresenceShowCurrentConsoleCategory(enabled: Boolean) {
        dataStore.edit { SetDiscordPresenceShowCurrentConsoleCategoryTransform(enabled)(it) }
    }

    override suspend fun setDiscordPresenceShowCurrentRomApp(enabled: Boolean) {
        dataStore.edit { SetDiscordPresenceShowCurrentRomAppTransform(enabled)(it) }
    }

    override suspend fun setDiscordPresenceShowBrowsingIiSu(enabled: Boolean) {
        dataStore.edit { SetDiscordPresenceShowBrowsingIiSuTransform(enabled)(it) }
    }

    override suspend fun setDiscordRefreshToken(refreshToken: String?) {
        dataStore.edit { SetDiscordRefreshTokenTransform(refreshToken)(it) }
    }

    // This reads the first snapshot of raw dataStore.data, bypassing the catch and mapping used by
    // settings, so a read failure propagates to the caller. The result is null when the key has
    // never been written.
    override suspend fun getDiscordRefreshToken(): String? =
        dataStore.data.first()[DISCORD_REFRESH_TOKEN_KEY]

    override suspend fun setIgdbShowMoreMatches(enabled: Boolean) {
        dataStore.edit { it.setIgdbShowMoreMatches(enabled) }
    }

    override suspend fun setScraperPreferredRegion(region: String?) {
        // The region is normalized once, before the transaction opens, and the normalized value is
        // what gets written; the edit block only stores it.
        val normalized = normalizeScraperRegion(region)
        dataStore.edit { applyScraperPreferredRegion(it, normalized) }
    }

    override suspend fun setScraperPreferredLanguage(language: String?) {
        val normalized = normalizeScraperLanguage(language)
        dataStore.edit { applyScraperPreferredLanguage(it, normalized) }
    }

    override suspend fun setPreferRetroAchievementsIcon(enabled: Boolean) {
        dataStore.edit { it.setPreferRetroAchievementsIcon(enabled) }
    }

    override suspend fun setPreferZoomedRomArtwork(enabled: Boolean) {
        dataStore.edit { it.setPreferZoomedRomArtwork(enabled) }
    }

    override suspend fun setTabPreferZoomedRomArtwork(tabId: String, enabled: Boolean) {
        // A blank id such as "" or "   " returns before any edit, so nothing is written and no
        // tab-scoped key is created under an empty id.
        if (tabId.isBlank()) return
        dataStore.edit { it.setTabPreferZoomedRomArtwork(tabId, enabled) }
    }

    override suspend fun setTabPreferNativeRomIconSize(tabId: String, enabled: Boolean) {
        if (tabId.isBlank()) return
        dataStore.edit { it.setTabPreferNativeRomIconSize(tabId, enabled) }
    }

    override suspend fun setTabRomIconAspectRatioPresetId(tabId: String, presetId: String?) {
        if (tabId.isBlank()) return
        dataStore.edit { it.setTabRomIconAspectRatioPresetId(tabId, presetId) }
    }

    override suspend fun setTabRomArtworkAlignment(tabId: String, alignment: RomArtworkAlignment) {
        if (tabId.isBlank()) return
        dataStore.edit { it.setTabRomArtworkAlignment(tabId, alignment) }
    }

    override suspend fun setTabRomTitleSectionMode(tabId: String, mode: RomTitleSectionMode) {
        if (tabId.isBlank()) return
        dataStore.edit { it.setTabRomTitleSectionMode(tabId, mode) }
    }

    override suspend fun setTabTrophyIconCorner(tabId: String, corner: TrophyIconCorner) {
        if (tabId.isBlank()) return
        dataStore.edit { it.setTabTrophyIconCorner(tabId, corner) }
    }

    override suspend fun setTabTrophyIconAlpha(tabId: String, alpha: Float) {
        if (tabId.isBlank()) return
        // Alpha is clamped to the range 0 to 1 before storing: 1.4 becomes 1.0, -0.2 becomes 0.0,
        // and 0.5 stays 0.5.
        val clamped = alpha.coerceIn(0f, 1f)
        dataStore.edit { it.setTabTrophyIconAlpha(tabId, clamped) }
    }

    override suspend fun setRomPreferZoomedRomArtwork(romId: String, enabled: Boolean?) {
        if (romId.isBlank()) return
        dataStore.edit { it.setRomPreferZoomedRomArtwork(romId, enabled) }
    }

    override suspend fun setRomPreferNativeRomIconSize(romId: String, enabled: Boolean?) {
        if (romId.isBlank()) return
        dataStore.edit { it.setRomPreferNativeRomIconSize(romId, enabled) }
    }

    override suspend fun setRomIconAspectRatioPresetId(romId: String, presetId: String?) {
        if (romId.isBlank()) return
        dataStore.edit { it.updateRomIconAspectRatioPresetId(romId, presetId) }
    }

    override suspend fun setRomArtworkAlignment(romId: String, alignment: RomArtworkAlignment) {
        if (romId.isBlank()) return
        dataStore.edit { it.setRomArtworkAlignment(romId, alignment) }
    }

    override suspend fun setRomTitleSectionMode(romId: String, mode: RomTitleSectionMode) {
        if (romId.isBlank()) return
        dataStore.edit { applyRomTitleSectionMode(it, romId, mode) }
    }

    override suspend fun setRomTrophyIconCorner(romId: String, corner: TrophyIconCorner?) {
        if (romId.isBlank()) return
        dataStore.edit { applyRomTrophyIconCorner(it, romId, corner) }
    }

    override suspend fun setRomTrophyIconAlpha(romId: String, alpha: Float?) {
        if (romId.isBlank()) return
        // A null alpha skips clamping and is passed to applyRomTrophyIconAlpha as null; a non-null
        // value is clamped as in the tab variant, so 2.0 is stored as 1.0.
        val clamped = alpha?.coerceIn(0f, 1f)
        dataStore.edit { applyRomTrophyIconAlpha(it, romId, clamped) }
    }

    override suspend fun setRomCustomName(romId: String, name: String?) {
        if (romId.isBlank()) return
        // Surrounding whitespace is trimmed, and a result that is empty or blank becomes null: "
        // Zelda  " is stored as "Zelda", while "   " and null both pass null to
        // updateRomCustomName.
        val normalized = name?.trim()?.takeIf { it.isNotBlank() }
        dataStore.edit { it.updateRomCustomName(romId, normalized) }
    }

    override suspend fun setBackgroundSkrimOpacity(opacity: Float) {
        // Opacity is clamped to the range 0 to 1 before the edit, so an out-of-range request such
        // as 1.5 is stored as 1.0.
        val clamped = opacity.coerceIn(0f, 1f)
        dataStore.edit { it.setBackgroundSkrimOpacity(clamped) }
    }

    override suspend fun setAssetStorageLocation(location: AssetStorageLocation) {
        dataStore.edit { it.setAssetStorageLocation(location) }
    }

    override suspend fun setAssetRootMode(mode: AssetRootMode) {
        dataStore.edit { it.setAssetRootMode(mode) }
    }

    override suspend fun setAssetCustomRoot(treeUri: String?, absolutePath: String?) {
        dataStore.edit { it.setAssetCustomRoot(treeUri, absolutePath) }
    }

    // As with setDualDisplayHomeLocation, this three-argument call is a separate function that
    // takes the edited preferences first, followed by the tree URI and the absolute path.
    override suspend fun setEsDeRoot(treeUri: String, absolutePath: String) {
        dataStore.edit { setEsDeRoot(it, treeUri, absolutePath) }
    }

    override suspend fun clearEsDeRoot() {
        dataStore.edit { it.clearEsDeRoot() }
    }

    override suspend fun setEsDeUsePhysicalMediaAsIcon(enabled: Boolean) {
        dataStore.edit { setEsDeUsePhysicalMediaAsIcon(it, enabled) }
    }

    override suspend fun setOnboardingCompleted(completed: Boolean) {
        dataStore.edit { it.setOnboardingCompleted(completed) }
    }

    override suspend fun setLibraryRoot(root: String?) {
        dataStore.edit { it.setLibraryRoot(root) }
    }

    override suspend fun setAssetsMigrationVersion(version: Int) {
        dataStore.edit { it.setAssetsMigrationVersion(version) }
    }

    override suspend fun selectBrowserTab(tabId: String) {
        if (tabId.isBlank()) return
        dataStore.edit { it.selectBrowserTab(tabId) }
    }

    override suspend fun updateBrowserTabs(tabs: List<LauncherTabConfig>) {
        dataStore.edit { it.applyBrowserTabs(tabs) }
    }

    override suspend fun updateGridCellSize(tabId: String, sizeDp: Int, isExternalDisplay: Boolean) {
        if (tabId.isBlank()) return
        // The helper expects the display flag first, then the size, then the tab id, which differs
        // from this method's parameter order; keep that order when editing the call. The size is
        // passed through as given.
        dataStore.edit { it.applyGridCellSize(isExternalDisplay, sizeDp, tabId) }
    }

    override suspend fun setQuickAccessGridCellSize(sizeDp: Int, isExternalDisplay: Boolean) {
        // The requested size goes through LauncherGridSizing.constrainCellSizeAllowSingleRow, and
        // only the constrained value is stored, never the raw sizeDp.
        val normalized = LauncherGridSizing.constrainCellSizeAllowSingleRow(sizeDp)
        dataStore.edit { it.setQuickAccessGridCellSize(isExternalDisplay, normalized) }
    }

    override suspend fun updateQuickAccessShortcutOrder(orderKeys: List<String>) {
        dataStore.edit { it.applyQuickAccessShortcutOrder(orderKeys) }
    }

    override suspend fun setCategoryGridCellSize(sizeDp: Int, isExternalDisplay: Boolean) {
        val normalized = LauncherGridSizing.constrainCellSizeAllowSingleRow(sizeDp)
        dataStore.edit { it.setCategoryGridCellSize(isExternalDisplay, normalized) }
    }

    override suspend fun setAppCategoryGridCellSize(sizeDp: Int, isExternalDisplay: Boolean) {
        val normalized = LauncherGridSizing.constrainCellSizeAllowSingleRow(sizeDp)
        dataStore.edit { SetAppCategoryGridCellSizeEdit(isExternalDisplay, normalized)(it) }
    }

    override suspend fun maybeInitializeHomeSurfaceSizing(isExternalDisplay: Boolean, steps: HomeSurfaceSizeSteps) {
        // The check for whether sizing is already initialized runs inside the same edit that
        // writes the result, so DataStore's serialization of edits keeps the check and the write
        // from interleaving with another edit.
        dataStore.edit { it.maybeInitializeHomeSurfaceSizing(isExternalDisplay, steps) }
    }

    override suspend fun maybeInitializeHomeViewportSizing(isExternalDisplay: Boolean, screenWidthDp: Int, screenHeightDp: Int) {
        dataStore.edit {
            it.maybeInitializeHomeViewportSizing(isExternalDisplay, screenWidthDp, screenHeightDp)
        }
    }

    override suspend fun setQuickAccessViewport(config: GridViewportConfig, isExternalDisplay: Boolean) {
        // The viewport config is normalized before the edit, so the normalized copy is stored
        // rather than the caller's config.
        val normalized = config.normalized()
        dataStore.edit { it.setQuickAccessViewport(isExternalDisplay, normalized) }
    }

    override suspend fun setRomCategoryViewport(config: CategoryViewportConfig, isExternalDisplay: Boolean) {
        val normalized = config.normalized()
        dataStore.edit { it.updateRomCategoryViewport(isExternalDisplay, normalized) }
    }

    override suspend fun setAppCategoryViewport(config: CategoryViewportConfig, isExternalDisplay: Boolean) {
        val normalized = config.normalized()
        dataStore.edit { SetAppCategoryViewportEdit(isExternalDisplay, normalized)(it) }
    }

    override suspend fun setRomBrowserViewport(config: BrowserViewportConfig, isExternalDisplay: Boolean) {
        val normalized = config.normalized()
        dataStore.edit { it.setRomBrowserViewport(isExternalDisplay, normalized) }
    }

    override suspend fun setAppBrowserViewport(config: BrowserViewportConfig, isExternalDisplay: Boolean) {
        val normalized = config.normalized()
        dataStore.edit { it.setAppBrowserViewport(isExternalDisplay, normalized) }
    }

    override suspend fun setRomBrowserViewportForTab(tabId: String, config: BrowserViewportConfig, isExternalDisplay: Boolean) {
        if (tabId.isBlank()) return
        // Unlike setRomBrowserViewport, this passes config to the helper without calling
        // normalized(), together with the display flag and the tab id.
        dataStore.edit {
            it.setRomBrowserViewportForTab(isExternalDisplay, config, tabId)
        }
    }

    override suspend fun setAppBrowserViewportForTab(tabId: String, config: BrowserViewportConfig, isExternalDisplay: Boolean) {
        if (tabId.isBlank()) return
        dataStore.edit {
            it.setAppBrowserViewportForTab(isExternalDisplay, config, tabId)
        }
    }

    override suspend fun setRomBrowserLayoutMode(mode: BrowserLayoutMode, isExternalDisplay: Boolean) {
        dataStore.edit { it.setRomBrowserLayoutMode(isExternalDisplay, mode) }
    }

    override suspend fun setRomBrowserListLayout(layout: BrowserListLayout, isExternalDisplay: Boolean) {
        dataStore.edit { it.setRomBrowserListLayout(isExternalDisplay, layout) }
    }

    override suspend fun setAppBrowserLayoutMode(mode: BrowserLayoutMode, isExternalDisplay: Boolean) {
        dataStore.edit { it.setAppBrowserLayoutMode(isExternalDisplay, mode) }
    }

    override suspend fun setAppBrowserListLayout(layout: BrowserListLayout, isExternalDisplay: Boolean) {
        dataStore.edit { it.setAppBrowserListLayout(isExternalDisplay, layout) }
    }

    override suspend fun setRomCategoriesAsList(asList: Boolean, isExternalDisplay: Boolean) {
        dataStore.edit { it.setRomCategoriesAsList(isExternalDisplay, asList) }
    }

    override suspend fun setAppCategoriesAsList(asList: Boolean, isExternalDisplay: Boolean) {
        dataStore.edit { it.setAppCategoriesAsList(isExternalDisplay, asList) }
    }

    override suspend fun setRomCategoriesXmbEnabled(enabled: Boolean, isExternalDisplay: Boolean) {
        dataStore.edit { it.updateRomCategoriesXmbEnabled(isExternalDisplay, enabled) }
    }

    override suspend fun setAppCategoriesXmbEnabled(enabled: Boolean, isExternalDisplay: Boolean) {
        dataStore.edit { SetAppCategoriesXmbEnabledEdit(isExternalDisplay, enabled)(it) }
    }

    override suspend fun setVerticalGridLayoutOnHome(enabled: Boolean) {
        // This writes the boolean directly under its key without a helper, so the stored value is
        // exactly the argument.
        dataStore.edit { it[VERTICAL_GRID_LAYOUT_ON_HOME_KEY] = enabled }
    }

    override suspend fun setVerticalGridLayoutOnConsoles(enabled: Boolean) {
        dataStore.edit { it[VERTICAL_GRID_LAYOUT_ON_CONSOLES_KEY] = enabled }
    }

    override suspend fun setVerticalGridLayoutOnCategories(enabled: Boolean) {
        dataStore.edit { it[VERTICAL_GRID_LAYOUT_ON_CATEGORIES_KEY] = enabled }
    }

    override suspend fun setVerticalGridLayoutOnRoms(enabled: Boolean) {
        dataStore.edit { it[VERTICAL_GRID_LAYOUT_ON_ROMS_KEY] = enabled }
    }

    override suspend fun setVerticalGridLayoutOnApps(enabled: Boolean) {
        dataStore.edit { it[VERTICAL_GRID_LAYOUT_ON_APPS_KEY] = enabled }
    }

    override suspend fun setShowRomsTitleSection(visible: Boolean) {
        dataStore.edit { it.setShowRomsTitleSection(visible) }
    }

    override suspend fun setShowConsolesTitleSection(visible: Boolean) {
        dataStore.edit { it.setShowConsolesTitleSection(visible) }
    }

    override suspend fun setShowAppsTitleSection(visible: Boolean) {
        dataStore.edit { it.setShowAppsTitleSection(visible) }
    }

    override suspend fun setForceIiSuOnLaunch(enabled: Boolean) {
        dataStore.edit { setForceIiSuOnLaunch(it, enabled) }
    }

    override suspend fun setCustomTheme(themeName: String?) {
        dataStore.edit { it.setCustomTheme(themeName) }
    }

    override suspend fun setSwapAbXy(enabled: Boolean) {
        dataStore.edit { it.setSwapAbXy(enabled) }
    }

    override suspend fun setUiSoundsEnabled(enabled: Boolean) {
        // Like the vertical-grid and tooltip setters, this writes the flag directly under its key.
        dataStore.edit { it[UI_SOUNDS_ENABLED_KEY] = enabled }
    }

    override suspend fun setHapticsEnabled(enabled: Boolean) {
        dataStore.edit { setHapticsEnabled(it, enabled) }
    }

    override suspend fun setProfileNudgeEnabled(enabled: Boolean) {
        dataStore.edit { it.setProfileNudgeEnabled(enabled) }
    }

    override suspend fun setDisableThemeVideos(disabled: Boolean) {
        dataStore.edit { it.setDisableThemeVideos(disabled) }
    }

    override suspend fun setGlassOutlineEnabled(enabled: Boolean) {
        dataStore.edit { setGlassOutlineEnabled(it, enabled) }
    }

    override suspend fun setHomeGlassBlurRadiusDp(radiusDp: Int) {
        // HomeGlassSettings.normalizeBlurRadiusDp decides the stored radius; the raw radiusDp is
        // never written.
        val normalized = HomeGlassSettings.normalizeBlurRadiusDp(radiusDp)
        dataStore.edit { it.setHomeGlassBlurRadiusDp(normalized) }
    }

    override suspend fun setTooltipUseTitleImage(enabled: Boolean) {
        dataStore.edit { it[TOOLTIP_USE_TITLE_IMAGE_KEY] = enabled }
    }

    override suspend fun setTooltipUseForOneRow(enabled: Boolean) {
        dataStore.edit { it[TOOLTIP_USE_FOR_ONE_ROW_KEY] = enabled }
    }

    override suspend fun setTooltipUseForGrids(enabled: Boolean) {
        dataStore.edit { it[TOOLTIP_USE_FOR_GRIDS_KEY] = enabled }
    }

    override suspend fun setTooltipUseForRomsApps(enabled: Boolean) {
        dataStore.edit { it[TOOLTIP_USE_FOR_ROMS_APPS_KEY] = enabled }
    }

    override suspend fun setTooltipUseForQuickAccess(enabled: Boolean) {
        dataStore.edit { it[TOOLTIP_USE_FOR_QUICK_ACCESS_KEY] = enabled }
    }

    override suspend fun setTitleImageForHorizontalCarousel(enabled: Boolean) {
        dataStore.edit { it.setTitleImageForHorizontalCarousel(enabled) }
    }

    override suspend fun setTitleImageForXmb(enabled: Boolean) {
        dataStore.edit { it.setTitleImageForXmb(enabled) }
    }

    override suspend fun setForceSingleScreenViewOnInternalScreen(enabled: Boolean) {
        dataStore.edit { setForceSingleScreenViewOnInternalScreen(it, enabled) }
    }

    override suspend fun setForceOldLayout(enabled: Boolean) {
        dataStore.edit { setForceOldLayout(it, enabled) }
    }

    override suspend fun setShowFocusedTitleInSingleScreenHud(enabled: Boolean) {
        dataStore.edit { it.setShowFocusedTitleInSingleScreenHud(enabled) }
    }

    override suspend fun setTitleImageForFocusedInSingleScreenHud(enabled: Boolean) {
        dataStore.edit { it.setTitleImageForFocusedInSingleScreenHud(enabled) }
    }

    override suspend fun setOneXSugarAutoThorOptOut(disabled: Boolean) {
        dataStore.edit { it.setOneXSugarAutoThorOptOut(disabled) }
    }

    override suspend fun setDualDetailShowSystemStatus(enabled: Boolean) {
        dataStore.edit { setDualDetailShowSystemStatus(it, enabled) }
    }

    override suspend fun setDualDetailShowConnectedFriends(enabled: Boolean) {
        dataStore.edit { SetDualDetailShowConnectedFriendsTransform(enabled)(it) }
    }

    override suspend fun setDualDetailShowAchievementsSummary(enabled: Boolean) {
        dataStore.edit { SetDualDetailShowAchievementsSummaryTransform(enabled)(it) }
    }

    override suspend fun setDualDetailShowButtonHint(enabled: Boolean) {
        dataStore.edit { SetDualDetailShowButtonHintTransform(enabled)(it) }
    }

    override suspend fun setDualDetailShowGameplaySlides(enabled: Boolean) {
        dataStore.edit { setDualDetailShowGameplaySlides(it, enabled) }
    }

    override suspend fun setDualDetailMakeTitleBigger(enabled: Boolean) {
        dataStore.edit { SetDualDetailMakeTitleBiggerTransform(enabled)(it) }
    }

    override suspend fun setAppLaunchPreference(packageName: String, preference: AppLaunchPreference?) {
        if (packageName.isBlank()) return
        // A blank package name returns before editing; a null preference is passed through to
        // SetAppLaunchPreferenceEdit unchanged.
        dataStore.edit { SetAppLaunchPreferenceEdit(packageName, preference)(it) }
    }

    override suspend fun setAppLinkedLaunch(
        packageName: String,
        linkedPackageName: String?,
        behavior: LinkedAppBehavior,
    ) {
        if (packageName.isBlank()) return
        dataStore.edit {
            // The edit object takes behavior before linkedPackageName, which is the reverse of
            // this method's parameter order.
            SetAppLinkedLaunchEdit(packageName, behavior, linkedPackageName)(it)
        }
    }

    override suspend fun setAppHidden(tabId: String, packageName: String, hidden: Boolean) {
        // Both ids must be non-blank; if either is blank, nothing is written. The edit object
        // takes hidden before packageName.
        if (tabId.isBlank() || packageName.isBlank()) return
        dataStore.edit { SetAppHiddenEdit(tabId, hidden, packageName)(it) }
    }

    override suspend fun setAppShortcut(packageName: String, enabled: Boolean) {
        if (packageName.isBlank()) return
        // SetAppShortcutEdit takes the enabled flag first and the package name second.
        dataStore.edit { SetAppShortcutEdit(enabled, packageName)(it) }
    }

    override suspend fun updateAppShortcuts(packageNames: List<String>) {
        // The whole list goes to applyAppShortcuts with no blank check or deduplication at this
        // level.
        dataStore.edit { it.applyAppShortcuts(packageNames) }
    }

    override suspend fun setRomLaunchPreference(romId: String, preference: AppLaunchPreference?) {
        if (romId.isBlank()) return
        dataStore.edit { it.setRomLaunchPreference(romId, preference) }
    }

    override suspend fun setRomShortcut(romId: String, enabled: Boolean) {
        if (romId.isBlank()) return
        dataStore.edit { it.setRomShortcut(romId, enabled) }
    }

    override suspend fun updateRomShortcuts(romIds: List<String>) {
        // The full list is encoded and stored under one key, replacing whatever list was stored
        // there before; no entries are trimmed or filtered at this level.
        dataStore.edit { it[ROM_SHORTCUTS_KEY] = encodeShortcutList(romIds) }
    }

    override suspend fun setLastLaunchTarget(target: String?) {
        dataStore.edit { it.setLastLaunchTarget(target) }
    }

    override suspend fun setRomScanDepth(depth: Int) {
        dataStore.edit { it.setRomScanDepth(depth) }
    }

    override suspend fun setRomLinkedLaunch(
        romId: String,
        linkedPackageName: String?,
        behavior: LinkedAppBehavior,
    ) {
        if (romId.isBlank()) return
        dataStore.edit {
            // The helper receives behavior before linkedPackageName, which is the reverse of this
            // method's parameter order.
            it.setRomLinkedLaunch(romId, behavior, linkedPackageName)
        }
    }

    override suspend fun setRomIgdbMetadata(romId: String, metadata: RomIgdbMetadata?) {
        if (romId.isBlank()) return
        dataStore.edit { it.updateRomIgdbMetadata(romId, metadata) }
    }

    override suspend fun setRomScreenScraperMetadata(romId: String, metadata: RomScreenScraperMetadata?) {
        if (romId.isBlank()) return
        dataStore.edit { it.setRomScreenScraperMetadata(romId, metadata) }
    }

    override suspend fun setRomTheGamesDbMetadata(romId: String, metadata: RomTheGamesDbMetadata?) {
        if (romId.isBlank()) return
        dataStore.edit { applyRomTheGamesDbMetadata(it, romId, metadata) }
    }

    override suspend fun setRomSteamGridDbMetadata(romId: String, metadata: RomSteamGridDbMetadata?) {
        if (romId.isBlank()) return
        dataStore.edit { applyRomSteamGridDbMetadata(it, romId, metadata) }
    }

    override suspend fun setRomCommandPreference(romId: String, commandLabel: String?, command: String?) {
        if (romId.isBlank()) return
        // The helper takes command before commandLabel, which is the reverse of this method's
        // parameter order; swapping them would store the label as the command.
        dataStore.edit { it.updateRomCommandPreference(romId, command, commandLabel) }
    }

    override suspend fun setRomHidden(tabId: String, romId: String, hidden: Boolean) {
        if (tabId.isBlank() || romId.isBlank()) return
        // The helper takes hidden before romId, which differs from this method's parameter order.
        dataStore.edit { it.updateRomHidden(tabId, hidden, romId) }
    }

    override suspend fun addRomHiddenIds(tabId: String, romIds: Collection<String>) {
        if (tabId.isBlank()) return
        // Each id passes through trimRomHiddenId, is kept only if isNotBlankRomHiddenId accepts
        // it, and repeats are dropped with the first occurrence kept. For input ["a", "a", "b"]
        // with no change from the map or the filter, the list becomes ["a", "b"]. The lazy
        // sequence is turned into a list once, before the edit.
        val sanitized = romIds.asSequence()
            .map(trimRomHiddenId)
            .filter(isNotBlankRomHiddenId)
            .distinct()
            .toList()
        // If sanitizing leaves nothing, for example when every input id is rejected by the filter,
        // the method returns without opening a transaction.
        if (sanitized.isEmpty()) return
        dataStore.edit { it.addRomHiddenIds(tabId, sanitized) }
    }
}

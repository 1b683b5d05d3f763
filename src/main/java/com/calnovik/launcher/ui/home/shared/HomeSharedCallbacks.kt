package com.calnovik.launcher.ui.home.shared

import android.net.Uri
import com.calnovik.apps.InstalledApp
import com.calnovik.discord.DiscordOverlayOrigin
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.retroachievements.RetroAchievement
import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.retroachievements.RetroAchievementsGameProgress
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperMatchOption
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperRunPreferences
import com.calnovik.scrapers.ScraperSelectionPrompt
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.AssetStorageLocation
import com.calnovik.settings.DualDisplayHomeLocation
import com.calnovik.settings.HomeLayoutMode
import com.calnovik.settings.LinkedAppBehavior
import com.calnovik.settings.RomArtworkAlignment
import com.calnovik.settings.RomTitleSectionMode
import com.calnovik.settings.ThemeMode
import com.calnovik.settings.TrophyIconCorner

/**
 * Every action the home screen hands back to its host, passed around as a single unit next to
 * [HomeSharedState]. Each callback defaults to doing nothing, so a host wires only what it serves.
 */
internal class HomeSharedCallbacks(
    // ── Selection, focus and launching ──────────────────────────────────────────
    val onTabSelected: (String) -> Unit = {},
    val onRomCategoryFocused: (RomCategorySelection) -> Unit = {},
    val onAppSelected: (InstalledApp) -> Unit = {},
    val onRomSelected: (RomItem) -> Unit = {},
    val onLaunchApp: (InstalledApp, Int?) -> Unit = { _, _ -> },
    val onLaunchRom: (RomItem, Int?) -> Unit = { _, _ -> },
    val onClearSelection: () -> Unit = {},
    val onUserInteraction: () -> Unit = {},
    val onSearchQueryChange: (String) -> Unit = {},
    val onRefreshApps: () -> Unit = {},
    val onRefreshMetadata: () -> Unit = {},
    val onRefreshConsoleTabMetadata: (String) -> Unit = {},

    // ── Per-app and per-ROM preferences ─────────────────────────────────────────
    val onUpdateAppLaunchPreference: (String, AppLaunchPreference?) -> Unit = { _, _ -> },
    val onUpdateAppLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit = { _, _, _ -> },
    val onUpdateRomLaunchPreference: (String, AppLaunchPreference?) -> Unit = { _, _ -> },
    val onUpdateRomLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit = { _, _, _ -> },
    val onUpdateRomCommandPreference: (String, String?, String?) -> Unit = { _, _, _ -> },
    val onToggleRomVisibility: (String, String, Boolean) -> Unit = { _, _, _ -> },
    val onToggleAppVisibility: (String, Boolean) -> Unit = { _, _ -> },
    val onToggleAppShortcut: (String, Boolean) -> Unit = { _, _ -> },
    val onToggleRomShortcut: (String, Boolean) -> Unit = { _, _ -> },
    val onUpdateQuickAccessShortcutOrder: (List<String>) -> Unit = {},
    val onUpdatePlatformTabOrder: (List<String>) -> Unit = {},
    val onUpdateAppTabOrder: (List<String>) -> Unit = {},
    val onSetRomCustomName: (String, String?) -> Unit = { _, _ -> },
    val onSetRomTitleSectionMode: (String, RomTitleSectionMode?) -> Unit = { _, _ -> },
    val onSetRomTrophyIconCorner: (String, TrophyIconCorner?) -> Unit = { _, _ -> },
    val onSetRomTrophyIconAlpha: (String, Float?) -> Unit = { _, _ -> },
    val onSetRomPreferZoomedRomArtwork: (String, Boolean) -> Unit = { _, _ -> },
    val onSetRomPreferNativeRomIconSize: (String, Boolean) -> Unit = { _, _ -> },
    val onSetRomIconAspectRatioPresetId: (String, String?) -> Unit = { _, _ -> },
    val onSetRomArtworkAlignment: (String, RomArtworkAlignment) -> Unit = { _, _ -> },
    val onSetTabPreferZoomedRomArtwork: (String, Boolean) -> Unit = { _, _ -> },
    val onSetTabPreferNativeRomIconSize: (String, Boolean) -> Unit = { _, _ -> },
    val onSetTabRomIconAspectRatioPresetId: (String, String?) -> Unit = { _, _ -> },
    val onSetTabRomArtworkAlignment: (String, RomArtworkAlignment) -> Unit = { _, _ -> },
    val onSetTabRomTitleSectionMode: (String, RomTitleSectionMode) -> Unit = { _, _ -> },
    val onSetTabTrophyIconCorner: (String, TrophyIconCorner) -> Unit = { _, _ -> },
    val onSetTabTrophyIconAlpha: (String, Float) -> Unit = { _, _ -> },

    // ── Layout and density ──────────────────────────────────────────────────────
    val onUpdateRomBrowserLayoutMode: (BrowserLayoutMode) -> Unit = {},
    val onUpdateRomBrowserListLayout: (BrowserListLayout) -> Unit = {},
    val onUpdateAppBrowserLayoutMode: (BrowserLayoutMode) -> Unit = {},
    val onUpdateAppBrowserListLayout: (BrowserListLayout) -> Unit = {},
    val onRomCategoryLayoutChange: (Boolean) -> Unit = {},
    val onRomCategoryXmbEnabledChange: (Boolean) -> Unit = {},
    val onAppCategoryLayoutChange: (Boolean) -> Unit = {},
    val onAppCategoryXmbEnabledChange: (Boolean) -> Unit = {},
    val onIncreaseDensity: () -> Unit = {},
    val onDecreaseDensity: () -> Unit = {},
    val onIncreaseQuickAccessDensity: () -> Unit = {},
    val onDecreaseQuickAccessDensity: () -> Unit = {},
    val onIncreaseCategoryGridDensity: () -> Unit = {},
    val onDecreaseCategoryGridDensity: () -> Unit = {},
    val onIncreaseAppCategoryGridDensity: () -> Unit = {},
    val onDecreaseAppCategoryGridDensity: () -> Unit = {},
    val onSetQuickAccessGridRows: (Int) -> Unit = {},
    val onSetQuickAccessGridColumns: (Int) -> Unit = {},
    val onSetRomCategoryGridRows: (Int) -> Unit = {},
    val onSetRomCategoryGridColumns: (Int) -> Unit = {},
    val onSetRomCategoryListRows: (Int) -> Unit = {},
    val onSetRomCategoryXmbNeighbors: (Int) -> Unit = {},
    val onSetRomBrowserGridRows: (Int) -> Unit = {},
    val onSetRomBrowserGridColumns: (Int) -> Unit = {},
    val onSetRomBrowserCompactRows: (Int) -> Unit = {},
    val onSetRomBrowserHorizontalNeighbors: (Int) -> Unit = {},
    val onSetRomBrowserVerticalNeighbors: (Int) -> Unit = {},
    val onSetRomBrowserXmbNeighbors: (Int) -> Unit = {},
    val onSetAppCategoryGridRows: (Int) -> Unit = {},
    val onSetAppCategoryGridColumns: (Int) -> Unit = {},
    val onSetAppCategoryListRows: (Int) -> Unit = {},
    val onSetAppCategoryXmbNeighbors: (Int) -> Unit = {},
    val onSetAppBrowserGridRows: (Int) -> Unit = {},
    val onSetAppBrowserGridColumns: (Int) -> Unit = {},
    val onSetAppBrowserCompactRows: (Int) -> Unit = {},
    val onSetAppBrowserHorizontalNeighbors: (Int) -> Unit = {},
    val onSetAppBrowserVerticalNeighbors: (Int) -> Unit = {},
    val onSetAppBrowserXmbNeighbors: (Int) -> Unit = {},

    // ── Console tabs (add / edit) ───────────────────────────────────────────────
    val onAddTab: () -> Unit = {},
    val onBeginAddTab: () -> Unit = {},
    val onEditTab: (String) -> Unit = {},
    val onEditEmulatorTab: (String) -> Unit = {},
    val onAddTabDirectorySelected: (Uri, Int) -> Unit = { _, _ -> },
    val onRequestAddTabDirectory: ((Uri, Int) -> Unit) -> Unit = {},
    val onAddTabSave: () -> Unit = {},
    val onAddTabDelete: () -> Unit = {},
    val onAddTabClearError: () -> Unit = {},
    val onAddTabAcknowledge: () -> Unit = {},
    val onAddTabConsoleSelected: (String) -> Unit = {},
    val onAddTabEmulatorSelected: (String) -> Unit = {},
    val onAddTabEmulatorPackageSelected: (String) -> Unit = {},
    val onAddTabCommandSelected: (String) -> Unit = {},
    val onAddTabLabelChanged: (String) -> Unit = {},
    val onRemoveAddTabDirectory: (Uri) -> Unit = {},
    val onAddTabLaunchPreferenceSelected: (AppLaunchPreference) -> Unit = {},

    // ── Scrapers ────────────────────────────────────────────────────────────────
    val onRequestScraperForRom: (String?, RomItem, String, Boolean, Boolean, String?, ScraperMediaDownloadMode, ScraperRunPreferences) -> Unit =
        { _, _, _, _, _, _, _, _ -> },
    val onRequestScraperForTab: (String, List<RomItem>, String?, Boolean, Boolean, ScraperMediaDownloadMode, ScraperRunPreferences) -> Unit =
        { _, _, _, _, _, _, _ -> },
    val onRequestScraperForAllTabs: (String, List<Pair<String, List<RomItem>>>, Boolean, Boolean, ScraperMediaDownloadMode, ScraperRunPreferences) -> Unit =
        { _, _, _, _, _, _ -> },
    val onScraperHasMetadata: (String, RomItem) -> Boolean = { _, _ -> false },
    val onScraperSelection: (ScraperMatchOption) -> Unit = {},
    val onScraperSkipSelection: (ScraperSelectionPrompt) -> Unit = {},
    val onScraperDismissSelection: () -> Unit = {},
    val onScraperClearRom: (String, RomItem) -> Unit = { _, _ -> },
    val onScraperCancelJobs: () -> Unit = {},
    val onScraperForceResume: () -> Unit = {},
    val onScreenScraperCredentialsChanged: (String?, String?, String?, String?) -> Unit = { _, _, _, _ -> },

    // ── RetroAchievements ───────────────────────────────────────────────────────
    val onRetroAchievementsLogin: (String, String) -> Unit = { _, _ -> },
    val onRetroAchievementsLogout: () -> Unit = {},
    val onRetroAchievementsRefresh: () -> Unit = {},
    val onRetroAchievementsShowDetails: () -> Unit = {},
    val onRetroAchievementsVisibilityChange: (Boolean) -> Unit = {},
    val onRetroAchievementsRomFocused: (RomItem?, Int?, String?) -> Unit = { _, _, _ -> },
    val onRetroAchievementsRegisterHashes: (Int, Map<String, RetroAchievementRomHash>) -> Unit = { _, _ -> },
    val onRetroAchievementsPreloadConsoleData: suspend (Int, String?, List<RomItem>, (Int, Int) -> Unit) -> Unit =
        { _, _, _, _ -> },
    val onRetroAchievementsGameFocused: (RetroAchievementsGameProgress) -> Unit = {},
    val onRetroAchievementsGameActivated: (RetroAchievementsGameProgress) -> Unit = {},
    val onRetroAchievementsRetryGameDetails: () -> Unit = {},
    val onRetroAchievementsDismissGameDetails: () -> Unit = {},
    val onRetroAchievementsAchievementFocused: (RetroAchievement?) -> Unit = {},
    val onRetroAchievementsDismissAchievementDetails: () -> Unit = {},

    // ── Friends and Discord ─────────────────────────────────────────────────────
    val onFriendGameSelected: (FriendGameActivity) -> Unit = {},
    val onFriendPostSelected: (FriendPost) -> Unit = {},
    val onShowDiscordOverlay: () -> Unit = {},
    val onConnectedFriendsPillOriginChanged: (DiscordOverlayOrigin?) -> Unit = {},

    // ── Display and system ──────────────────────────────────────────────────────
    val onSetThorDisplayMode: (Int) -> Unit = {},
    val onAssetStorageLocationChanged: (AssetStorageLocation) -> Unit = {},
    val onSetRomScanDepth: (Int) -> Unit = {},

    // ── Settings dialog ─────────────────────────────────────────────────────────
    val onSetCustomTheme: (String?) -> Unit = {},
    val onSwapAbXyChanged: (Boolean) -> Unit = {},
    val onSetUiSoundsEnabled: (Boolean) -> Unit = {},
    val onSetHapticsEnabled: (Boolean) -> Unit = {},
    val onShowRomsTitleSectionChanged: (Boolean) -> Unit = {},
    val onShowConsolesTitleSectionChanged: (Boolean) -> Unit = {},
    val onShowAppsTitleSectionChanged: (Boolean) -> Unit = {},
    val onVerticalGridLayoutOnHomeChanged: (Boolean) -> Unit = {},
    val onVerticalGridLayoutOnConsolesChanged: (Boolean) -> Unit = {},
    val onVerticalGridLayoutOnCategoriesChanged: (Boolean) -> Unit = {},
    val onVerticalGridLayoutOnRomsChanged: (Boolean) -> Unit = {},
    val onVerticalGridLayoutOnAppsChanged: (Boolean) -> Unit = {},
    val onPreferRetroAchievementsIconChanged: (Boolean) -> Unit = {},
    val onSetHomeGlassBlurRadiusDp: (Int) -> Unit = {},
    val onSetGlassOutlineEnabled: (Boolean) -> Unit = {},
    val onSetBackgroundSkrimOpacity: (Float) -> Unit = {},
    val onSetTooltipUseTitleImage: (Boolean) -> Unit = {},
    val onSetTooltipUseForOneRow: (Boolean) -> Unit = {},
    val onSetTooltipUseForGrids: (Boolean) -> Unit = {},
    val onSetTooltipUseForRomsApps: (Boolean) -> Unit = {},
    val onSetTooltipUseForQuickAccess: (Boolean) -> Unit = {},
    val onSetTitleImageForHorizontalCarousel: (Boolean) -> Unit = {},
    val onSetTitleImageForXmb: (Boolean) -> Unit = {},
    val onSetTitleImageForFocusedInSingleScreenHud: (Boolean) -> Unit = {},
    val onSetShowFocusedTitleInSingleScreenHud: (Boolean) -> Unit = {},
    val onSetForceSingleScreenViewOnInternalScreen: (Boolean) -> Unit = {},
    val onSetForceOldLayout: (Boolean) -> Unit = {},
    val onSetDualDetailShowSystemStatus: (Boolean) -> Unit = {},
    val onSetDualDetailShowConnectedFriends: (Boolean) -> Unit = {},
    val onSetDualDetailShowAchievementsSummary: (Boolean) -> Unit = {},
    val onSetDualDetailShowButtonHint: (Boolean) -> Unit = {},
    val onSetDualDetailShowGameplaySlides: (Boolean) -> Unit = {},
    val onSetDualDetailMakeTitleBigger: (Boolean) -> Unit = {},
    val onForceIiSuOnLaunchChange: (Boolean) -> Unit = {},
    val onHomeLayoutModeChange: (HomeLayoutMode) -> Unit = {},
    val onDualDisplayHomeLocationChange: (DualDisplayHomeLocation) -> Unit = {},
    val onThemeModeChange: (ThemeMode) -> Unit = {},
    val onDisableThemeVideosChange: (Boolean) -> Unit = {},
    val onRequestThemeMedia: ((Uri?) -> Unit) -> Unit = {},
    val onRequestThemeZipImport: ((Uri?) -> Unit) -> Unit = {},
    val onRequestThemeZipExportDestination: (String, (Uri?) -> Unit) -> Unit = { _, _ -> },

    // ── Scraper accounts and ES-DE ──────────────────────────────────────────────
    val onIgdbCredentialsChange: (String?, String?) -> Unit = { _, _ -> },
    val onTheGamesDbApiKeyChange: (String?) -> Unit = {},
    val onSteamGridDbApiKeyChange: (String?) -> Unit = {},
    val onIgdbShowMoreMatchesChange: (Boolean) -> Unit = {},
    val onScraperPreferredRegionChange: (String) -> Unit = {},
    val onScraperPreferredLanguageChange: (String) -> Unit = {},
    val onRequestEsDeFolderLink: () -> Unit = {},
    val onReloadEsDeFolder: () -> Unit = {},
    val onUnlinkEsDeFolder: () -> Unit = {},
    val onEsDeUsePhysicalMediaAsIconChange: (Boolean) -> Unit = {},

    // ── Discord integration ─────────────────────────────────────────────────────
    val onDiscordLogin: () -> Unit = {},
    val onDiscordDisconnect: () -> Unit = {},
    val onDiscordRefresh: () -> Unit = {},
    val onDiscordSetPresence: (String, String?) -> Unit = { _, _ -> },
    val onDiscordClearPresence: () -> Unit = {},
    val onOpenDiscordSocialExperience: () -> Unit = {},
    val onDiscordIntegrationEnabledChange: (Boolean) -> Unit = {},
    val onDiscordAutoConnectChange: (Boolean) -> Unit = {},
    val onDiscordRichPresenceEnabledChange: (Boolean) -> Unit = {},
    val onDiscordUseProfilePictureChange: (Boolean) -> Unit = {},
    val onDiscordPresenceShowCurrentConsoleCategoryChange: (Boolean) -> Unit = {},
    val onDiscordPresenceShowCurrentRomAppChange: (Boolean) -> Unit = {},
    val onDiscordPresenceShowBrowsingIiSuChange: (Boolean) -> Unit = {},

    // ── Updates ─────────────────────────────────────────────────────────────────
    val onCheckForUpdates: () -> Unit = {},
    val onUpdateDownload: () -> Unit = {},
    val onUpdateInstall: () -> Unit = {},
    val onUpdateViewGitHub: () -> Unit = {},
    val onUpdateDismiss: () -> Unit = {},
    val onUpdateClearError: () -> Unit = {},
    val onCheckEmuladoresJsonUpdates: () -> Unit = {},
    val onApplyEmuladoresJsonUpdate: () -> Unit = {},
    val onOpenEmuladoresJsonUpdatePage: () -> Unit = {},
    val onClearEmuladoresJsonUpdateError: () -> Unit = {},
    val onCheckSupportedEmulatorsJsonUpdates: () -> Unit = {},
    val onApplySupportedEmulatorsJsonUpdate: () -> Unit = {},
    val onOpenSupportedEmulatorsJsonUpdatePage: () -> Unit = {},
    val onClearSupportedEmulatorsJsonUpdateError: () -> Unit = {},
    val onCheckEmulatorOptionsJsonUpdates: () -> Unit = {},
    val onApplyEmulatorOptionsJsonUpdate: () -> Unit = {},
    val onOpenEmulatorOptionsJsonUpdatePage: () -> Unit = {},
    val onClearEmulatorOptionsJsonUpdateError: () -> Unit = {},
    val onCheckStarterPackUpdates: () -> Unit = {},
    val onApplyStarterPackUpdate: () -> Unit = {},
    val onOpenStarterPackUpdatePage: () -> Unit = {},
    val onClearStarterPackUpdateError: () -> Unit = {},
)

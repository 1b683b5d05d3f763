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
    val onTabSelected: (String) -> Unit = HomeSharedCallbacks20,
    val onRomCategoryFocused: (RomCategorySelection) -> Unit = HomeSharedCallbacks91,
    val onAppSelected: (InstalledApp) -> Unit = HomeSharedCallbacks69,
    val onRomSelected: (RomItem) -> Unit = HomeSharedCallbacks70,
    val onLaunchApp: (InstalledApp, Int?) -> Unit = HomeSharedCallbacks71,
    val onLaunchRom: (RomItem, Int?) -> Unit = HomeSharedCallbacks72,
    val onClearSelection: () -> Unit = HomeSharedCallbacks9,
    val onUserInteraction: () -> Unit = HomeSharedCallbacks21,
    val onSearchQueryChange: (String) -> Unit = HomeSharedCallbacks197,
    val onRefreshApps: () -> Unit = HomeSharedCallbacks73,
    val onRefreshMetadata: () -> Unit = HomeSharedCallbacks74,
    val onRefreshConsoleTabMetadata: (String) -> Unit = OnQuickOpenAction18,

    // ── Per-app and per-ROM preferences ─────────────────────────────────────────
    val onUpdateAppLaunchPreference: (String, AppLaunchPreference?) -> Unit = HomeSharedCallbacks77,
    val onUpdateAppLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit = HomeSharedCallbacks78,
    val onUpdateRomLaunchPreference: (String, AppLaunchPreference?) -> Unit = HomeSharedCallbacks79,
    val onUpdateRomLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit = HomeSharedCallbacks80,
    val onUpdateRomCommandPreference: (String, String?, String?) -> Unit = HomeSharedCallbacks81,
    val onToggleRomVisibility: (String, String, Boolean) -> Unit = HomeSharedCallbacks82,
    val onToggleAppVisibility: (String, Boolean) -> Unit = HomeSharedCallbacks83,
    val onToggleAppShortcut: (String, Boolean) -> Unit = HomeSharedCallbacks89,
    val onToggleRomShortcut: (String, Boolean) -> Unit = HomeSharedCallbacks90,
    val onUpdateQuickAccessShortcutOrder: (List<String>) -> Unit = HomeSharedCallbacks84,
    val onUpdatePlatformTabOrder: (List<String>) -> Unit = HomeSharedCallbacks85,
    val onUpdateAppTabOrder: (List<String>) -> Unit = HomeSharedCallbacks86,
    val onSetRomCustomName: (String, String?) -> Unit = HomeSharedCallbacks213,
    val onSetRomTitleSectionMode: (String, RomTitleSectionMode?) -> Unit = { _, _ -> },
    val onSetRomTrophyIconCorner: (String, TrophyIconCorner?) -> Unit = { _, _ -> },
    val onSetRomTrophyIconAlpha: (String, Float?) -> Unit = { _, _ -> },
    val onSetRomPreferZoomedRomArtwork: (String, Boolean) -> Unit = HomeSharedCallbacks211,
    val onSetRomPreferNativeRomIconSize: (String, Boolean) -> Unit = HomeSharedCallbacks212,
    val onSetRomIconAspectRatioPresetId: (String, String?) -> Unit = HomeSharedCallbacks213,
    val onSetRomArtworkAlignment: (String, RomArtworkAlignment) -> Unit = HomeSharedCallbacks214,
    val onSetTabPreferZoomedRomArtwork: (String, Boolean) -> Unit = HomeSharedCallbacks83,
    val onSetTabPreferNativeRomIconSize: (String, Boolean) -> Unit = HomeSharedCallbacks83,
    val onSetTabRomIconAspectRatioPresetId: (String, String?) -> Unit = HomeSharedCallbacks213,
    val onSetTabRomArtworkAlignment: (String, RomArtworkAlignment) -> Unit = HomeSharedCallbacks214,
    val onSetTabRomTitleSectionMode: (String, RomTitleSectionMode) -> Unit = HomeSharedCallbacks215,
    val onSetTabTrophyIconCorner: (String, TrophyIconCorner) -> Unit = HomeSharedCallbacks216,
    val onSetTabTrophyIconAlpha: (String, Float) -> Unit = { _, _ -> },

    // ── Layout and density ──────────────────────────────────────────────────────
    val onUpdateRomBrowserLayoutMode: (BrowserLayoutMode) -> Unit = {},
    val onUpdateRomBrowserListLayout: (BrowserListLayout) -> Unit = HomeSharedCallbacks68,
    val onUpdateAppBrowserLayoutMode: (BrowserLayoutMode) -> Unit = {},
    val onUpdateAppBrowserListLayout: (BrowserListLayout) -> Unit = HomeSharedCallbacks68,
    val onRomCategoryLayoutChange: (Boolean) -> Unit = HomeSharedCallbacks13,
    val onRomCategoryXmbEnabledChange: (Boolean) -> Unit = HomeSharedCallbacks92,
    val onAppCategoryLayoutChange: (Boolean) -> Unit = HomeSharedCallbacks93,
    val onAppCategoryXmbEnabledChange: (Boolean) -> Unit = HomeSharedCallbacks136,
    val onIncreaseDensity: () -> Unit = HomeSharedCallbacks75,
    val onDecreaseDensity: () -> Unit = HomeSharedCallbacks76,
    val onIncreaseQuickAccessDensity: () -> Unit = HomeSharedCallbacks131,
    val onDecreaseQuickAccessDensity: () -> Unit = HomeSharedCallbacks132,
    val onIncreaseCategoryGridDensity: () -> Unit = HomeSharedCallbacks134,
    val onDecreaseCategoryGridDensity: () -> Unit = HomeSharedCallbacks135,
    val onIncreaseAppCategoryGridDensity: () -> Unit = HomeSharedCallbacks137,
    val onDecreaseAppCategoryGridDensity: () -> Unit = HomeSharedCallbacks138,
    val onSetQuickAccessGridRows: (Int) -> Unit = HomeSharedCallbacks202,
    val onSetQuickAccessGridColumns: (Int) -> Unit = OnPageIndexSelected104,
    val onSetRomCategoryGridRows: (Int) -> Unit = OnHostMarginChange121,
    val onSetRomCategoryGridColumns: (Int) -> Unit = HomeSharedCallbacks202,
    val onSetRomCategoryListRows: (Int) -> Unit = HomeSharedCallbacks202,
    val onSetRomCategoryXmbNeighbors: (Int) -> Unit = HomeSharedCallbacks202,
    val onSetRomBrowserGridRows: (Int) -> Unit = HomeSharedCallbacks202,
    val onSetRomBrowserGridColumns: (Int) -> Unit = HomeSharedCallbacks202,
    val onSetRomBrowserCompactRows: (Int) -> Unit = HomeSharedCallbacks202,
    val onSetRomBrowserHorizontalNeighbors: (Int) -> Unit = HomeSharedCallbacks202,
    val onSetRomBrowserVerticalNeighbors: (Int) -> Unit = HomeSharedCallbacks202,
    val onSetRomBrowserXmbNeighbors: (Int) -> Unit = HomeSharedCallbacks202,
    val onSetAppCategoryGridRows: (Int) -> Unit = HomeSharedCallbacks202,
    val onSetAppCategoryGridColumns: (Int) -> Unit = HomeSharedCallbacks202,
    val onSetAppCategoryListRows: (Int) -> Unit = HomeSharedCallbacks202,
    val onSetAppCategoryXmbNeighbors: (Int) -> Unit = HomeSharedCallbacks202,
    val onSetAppBrowserGridRows: (Int) -> Unit = HomeSharedCallbacks202,
    val onSetAppBrowserGridColumns: (Int) -> Unit = HomeSharedCallbacks202,
    val onSetAppBrowserCompactRows: (Int) -> Unit = HomeSharedCallbacks202,
    val onSetAppBrowserHorizontalNeighbors: (Int) -> Unit = HomeSharedCallbacks202,
    val onSetAppBrowserVerticalNeighbors: (Int) -> Unit = HomeSharedCallbacks202,
    val onSetAppBrowserXmbNeighbors: (Int) -> Unit = HomeSharedCallbacks202,

    // ── Console tabs (add / edit) ───────────────────────────────────────────────
    val onAddTab: () -> Unit = HomeSharedCallbacks139,
    val onBeginAddTab: () -> Unit = HomeSharedCallbacks140,
    val onEditTab: (String) -> Unit = HomeSharedCallbacks20,
    val onEditEmulatorTab: (String) -> Unit = HomeSharedCallbacks20,
    val onAddTabDirectorySelected: (Uri, Int) -> Unit = { _, _ -> },
    val onRequestAddTabDirectory: ((Uri, Int) -> Unit) -> Unit = {},
    val onAddTabSave: () -> Unit = HomeSharedCallbacks141,
    val onAddTabDelete: () -> Unit = HomeSharedCallbacks142,
    val onAddTabClearError: () -> Unit = HomeSharedCallbacks143,
    val onAddTabAcknowledge: () -> Unit = HomeSharedCallbacks144,
    val onAddTabConsoleSelected: (String) -> Unit = HomeSharedCallbacks20,
    val onAddTabEmulatorSelected: (String) -> Unit = HomeSharedCallbacks20,
    val onAddTabEmulatorPackageSelected: (String) -> Unit = HomeSharedCallbacks20,
    val onAddTabCommandSelected: (String) -> Unit = HomeSharedCallbacks20,
    val onAddTabLabelChanged: (String) -> Unit = HomeSharedCallbacks20,
    val onRemoveAddTabDirectory: (Uri) -> Unit = {},
    val onAddTabLaunchPreferenceSelected: (AppLaunchPreference) -> Unit = {},

    // ── Scrapers ────────────────────────────────────────────────────────────────
    val onRequestScraperForRom: (String?, RomItem, String, Boolean, Boolean, String?, ScraperMediaDownloadMode, ScraperRunPreferences) -> Unit =
        { _, _, _, _, _, _, _, _ -> },
    val onRequestScraperForTab: (String, List<RomItem>, String?, Boolean, Boolean, ScraperMediaDownloadMode, ScraperRunPreferences) -> Unit =
        { _, _, _, _, _, _, _ -> },
    val onRequestScraperForAllTabs: (String, List<Pair<String, List<RomItem>>>, Boolean, Boolean, ScraperMediaDownloadMode, ScraperRunPreferences) -> Unit = HomeSharedCallbacks2,
    val onScraperHasMetadata: (String, RomItem) -> Boolean = HomeSharedCallbacks8,
    val onScraperSelection: (ScraperMatchOption) -> Unit = {},
    val onScraperSkipSelection: (ScraperSelectionPrompt) -> Unit = {},
    val onScraperDismissSelection: () -> Unit = HomeSharedCallbacks145,
    val onScraperClearRom: (String, RomItem) -> Unit = HomeSharedCallbacks7,
    val onScraperCancelJobs: () -> Unit = HomeSharedCallbacks146,
    val onScraperForceResume: () -> Unit = HomeSharedCallbacks147,
    val onScreenScraperCredentialsChanged: (String?, String?, String?, String?) -> Unit = { _, _, _, _ -> },

    // ── RetroAchievements ───────────────────────────────────────────────────────
    val onRetroAchievementsLogin: (String, String) -> Unit = ShowShortcutSourceDialog98,
    val onRetroAchievementsLogout: () -> Unit = HomeSharedCallbacks148,
    val onRetroAchievementsRefresh: () -> Unit = HomeSharedCallbacks149,
    val onRetroAchievementsShowDetails: () -> Unit = HomeSharedCallbacks150,
    val onRetroAchievementsVisibilityChange: (Boolean) -> Unit = HomeSharedCallbacks190,
    val onRetroAchievementsRomFocused: (RomItem?, Int?, String?) -> Unit = { _, _, _ -> },
    val onRetroAchievementsRegisterHashes: (Int, Map<String, RetroAchievementRomHash>) -> Unit = { _, _ -> },
    val onRetroAchievementsPreloadConsoleData: suspend (Int, String?, List<RomItem>, (Int, Int) -> Unit) -> Unit =
        { _, _, _, _ -> },
    val onRetroAchievementsGameFocused: (RetroAchievementsGameProgress) -> Unit = {},
    val onRetroAchievementsGameActivated: (RetroAchievementsGameProgress) -> Unit = {},
    val onRetroAchievementsRetryGameDetails: () -> Unit = HomeSharedCallbacks151,
    val onRetroAchievementsDismissGameDetails: () -> Unit = HomeSharedCallbacks152,
    val onRetroAchievementsAchievementFocused: (RetroAchievement?) -> Unit = {},
    val onRetroAchievementsDismissAchievementDetails: () -> Unit = HomeSharedCallbacks153,

    // ── Friends and Discord ─────────────────────────────────────────────────────
    val onFriendGameSelected: (FriendGameActivity) -> Unit = HomeSharedCallbacks129,
    val onFriendPostSelected: (FriendPost) -> Unit = HomeSharedCallbacks130,
    val onShowDiscordOverlay: () -> Unit = HomeSharedCallbacks154,
    val onConnectedFriendsPillOriginChanged: (DiscordOverlayOrigin?) -> Unit = {},

    // ── Display and system ──────────────────────────────────────────────────────
    val onSetThorDisplayMode: (Int) -> Unit = HomeSharedCallbacks202,
    val onAssetStorageLocationChanged: (AssetStorageLocation) -> Unit = {},
    val onSetRomScanDepth: (Int) -> Unit = HomeSharedCallbacks202,

    // ── Settings dialog ─────────────────────────────────────────────────────────
    val onSetCustomTheme: (String?) -> Unit = HomeSharedCallbacks14,
    val onSwapAbXyChanged: (Boolean) -> Unit = HomeSharedCallbacks191,
    val onSetUiSoundsEnabled: (Boolean) -> Unit = HomeSharedCallbacks192,
    val onSetHapticsEnabled: (Boolean) -> Unit = HomeSharedCallbacks193,
    val onShowRomsTitleSectionChanged: (Boolean) -> Unit = HomeSharedCallbacks194,
    val onShowConsolesTitleSectionChanged: (Boolean) -> Unit = HomeSharedCallbacks195,
    val onShowAppsTitleSectionChanged: (Boolean) -> Unit = HomeSharedCallbacks196,
    val onVerticalGridLayoutOnHomeChanged: (Boolean) -> Unit = HomeSharedCallbacks204,
    val onVerticalGridLayoutOnConsolesChanged: (Boolean) -> Unit = HomeSharedCallbacks205,
    val onVerticalGridLayoutOnCategoriesChanged: (Boolean) -> Unit = HomeSharedCallbacks206,
    val onVerticalGridLayoutOnRomsChanged: (Boolean) -> Unit = HomeSharedCallbacks207,
    val onVerticalGridLayoutOnAppsChanged: (Boolean) -> Unit = HomeSharedCallbacks208,
    val onPreferRetroAchievementsIconChanged: (Boolean) -> Unit = HomeSharedCallbacks209,
    val onSetHomeGlassBlurRadiusDp: (Int) -> Unit = HomeSharedCallbacks202,
    val onSetGlassOutlineEnabled: (Boolean) -> Unit = HomeSharedCallbacks210,
    val onSetBackgroundSkrimOpacity: (Float) -> Unit = HomeSharedCallbacks201,
    val onSetTooltipUseTitleImage: (Boolean) -> Unit = OnHostAlarmEnabled107,
    val onSetTooltipUseForOneRow: (Boolean) -> Unit = OnHostVoiceEnabled108,
    val onSetTooltipUseForGrids: (Boolean) -> Unit = OnHostDeviceEnabled109,
    val onSetTooltipUseForRomsApps: (Boolean) -> Unit = OnHostLocationEnabled110,
    val onSetTooltipUseForQuickAccess: (Boolean) -> Unit = OnHostAlarmSizeEnabled111,
    val onSetTitleImageForHorizontalCarousel: (Boolean) -> Unit = OnHostVoiceEnabled112,
    val onSetTitleImageForXmb: (Boolean) -> Unit = OnHostAlarmSizeEnabled113,
    val onSetTitleImageForFocusedInSingleScreenHud: (Boolean) -> Unit = OnHostVoiceEnabled114,
    val onSetShowFocusedTitleInSingleScreenHud: (Boolean) -> Unit = OnHostLiveEnabled115,
    val onSetForceSingleScreenViewOnInternalScreen: (Boolean) -> Unit = OnHostVoiceEnabled116,
    val onSetForceOldLayout: (Boolean) -> Unit = OnHostCallEnabled117,
    val onSetDualDetailShowSystemStatus: (Boolean) -> Unit = OnHostEmergencyEnabled118,
    val onSetDualDetailShowConnectedFriends: (Boolean) -> Unit = OnHostMessengerEnabled119,
    val onSetDualDetailShowAchievementsSummary: (Boolean) -> Unit = OnHostMusicEnabled120,
    val onSetDualDetailShowButtonHint: (Boolean) -> Unit = OnHostVoiceEnabled122,
    val onSetDualDetailShowGameplaySlides: (Boolean) -> Unit = OnHostCallEnabled123,
    val onSetDualDetailMakeTitleBigger: (Boolean) -> Unit = OnHostEmergencyEnabled124,
    val onForceIiSuOnLaunchChange: (Boolean) -> Unit = OnHostMessengerEnabled125,
    val onHomeLayoutModeChange: (HomeLayoutMode) -> Unit = HomeSharedCallbacks127,
    val onDualDisplayHomeLocationChange: (DualDisplayHomeLocation) -> Unit = HomeSharedCallbacks128,
    val onThemeModeChange: (ThemeMode) -> Unit = HomeSharedCallbacks126,
    val onDisableThemeVideosChange: (Boolean) -> Unit = HomeSharedCallbacks13,
    val onRequestThemeMedia: ((Uri?) -> Unit) -> Unit = HomeSharedCallbacks198,
    val onRequestThemeZipImport: ((Uri?) -> Unit) -> Unit = HomeSharedCallbacks199,
    val onRequestThemeZipExportDestination: (String, (Uri?) -> Unit) -> Unit = HomeSharedCallbacks200,

    // ── Scraper accounts and ES-DE ──────────────────────────────────────────────
    val onIgdbCredentialsChange: (String?, String?) -> Unit = { _, _ -> },
    val onTheGamesDbApiKeyChange: (String?) -> Unit = HomeSharedCallbacks15,
    val onSteamGridDbApiKeyChange: (String?) -> Unit = HomeSharedCallbacks14,
    val onIgdbShowMoreMatchesChange: (Boolean) -> Unit = HomeSharedCallbacks13,
    val onScraperPreferredRegionChange: (String) -> Unit = HomeSharedCallbacks20,
    val onScraperPreferredLanguageChange: (String) -> Unit = HomeSharedCallbacks20,
    val onRequestEsDeFolderLink: () -> Unit = HomeSharedCallbacks155,
    val onReloadEsDeFolder: () -> Unit = HomeSharedCallbacks156,
    val onUnlinkEsDeFolder: () -> Unit = HomeSharedCallbacks157,
    val onEsDeUsePhysicalMediaAsIconChange: (Boolean) -> Unit = HomeSharedCallbacks13,

    // ── Discord integration ─────────────────────────────────────────────────────
    val onDiscordLogin: () -> Unit = StartNavDemo17,
    val onDiscordDisconnect: () -> Unit = OnShow19,
    val onDiscordRefresh: () -> Unit = OpenMiusageSettings94,
    val onDiscordSetPresence: (String, String?) -> Unit = HomeSharedCallbacks213,
    val onDiscordClearPresence: () -> Unit = SetCurrentTouchType95,
    val onOpenDiscordSocialExperience: () -> Unit = OpenBottomNavConfigurator96,
    val onDiscordIntegrationEnabledChange: (Boolean) -> Unit = HomeSharedCallbacks13,
    val onDiscordAutoConnectChange: (Boolean) -> Unit = HomeSharedCallbacks13,
    val onDiscordRichPresenceEnabledChange: (Boolean) -> Unit = HomeSharedCallbacks13,
    val onDiscordUseProfilePictureChange: (Boolean) -> Unit = HomeSharedCallbacks13,
    val onDiscordPresenceShowCurrentConsoleCategoryChange: (Boolean) -> Unit = HomeSharedCallbacks13,
    val onDiscordPresenceShowCurrentRomAppChange: (Boolean) -> Unit = HomeSharedCallbacks13,
    val onDiscordPresenceShowBrowsingIiSuChange: (Boolean) -> Unit = HomeSharedCallbacks13,

    // ── Updates ─────────────────────────────────────────────────────────────────
    val onCheckForUpdates: () -> Unit = OnOpenAllTouchType97,
    val onUpdateDownload: () -> Unit = HealthAction99,
    val onUpdateInstall: () -> Unit = TextAction100,
    val onUpdateViewGitHub: () -> Unit = CallAction101,
    val onUpdateDismiss: () -> Unit = EcoAction102,
    val onUpdateClearError: () -> Unit = ShortcutAction103,
    val onCheckEmuladoresJsonUpdates: () -> Unit = OnHostConfigureBack105,
    val onApplyEmuladoresJsonUpdate: () -> Unit = OnHostConfigureSave106,
    val onOpenEmuladoresJsonUpdatePage: () -> Unit = HomeSharedCallbacks9,
    val onClearEmuladoresJsonUpdateError: () -> Unit = HomeSharedCallbacks9,
    val onCheckSupportedEmulatorsJsonUpdates: () -> Unit = HomeSharedCallbacks9,
    val onApplySupportedEmulatorsJsonUpdate: () -> Unit = HomeSharedCallbacks9,
    val onOpenSupportedEmulatorsJsonUpdatePage: () -> Unit = HomeSharedCallbacks9,
    val onClearSupportedEmulatorsJsonUpdateError: () -> Unit = HomeSharedCallbacks9,
    val onCheckEmulatorOptionsJsonUpdates: () -> Unit = HomeSharedCallbacks9,
    val onApplyEmulatorOptionsJsonUpdate: () -> Unit = HomeSharedCallbacks9,
    val onOpenEmulatorOptionsJsonUpdatePage: () -> Unit = HomeSharedCallbacks9,
    val onClearEmulatorOptionsJsonUpdateError: () -> Unit = HomeSharedCallbacks9,
    val onCheckStarterPackUpdates: () -> Unit = HomeSharedCallbacks9,
    val onApplyStarterPackUpdate: () -> Unit = HomeSharedCallbacks9,
    val onOpenStarterPackUpdatePage: () -> Unit = HomeSharedCallbacks9,
    val onClearStarterPackUpdateError: () -> Unit = HomeSharedCallbacks9,
)

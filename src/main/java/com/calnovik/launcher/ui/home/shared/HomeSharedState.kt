package com.calnovik.launcher.ui.home.shared

import com.calnovik.discord.DiscordUiState
import com.calnovik.dualdisplay.DualDisplayState
import com.calnovik.igdb.IgdbUiState
import com.calnovik.launcher.state.AddEmulatorTabUiState
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.state.GameSelectionState
import com.calnovik.media.EsDeLinkState
import com.calnovik.retroachievements.RetroAchievementsUiState
import com.calnovik.scrapers.ScraperUiState
import com.calnovik.settings.AssetStorageLocation
import com.calnovik.settings.DiscordIntegrationSettings
import com.calnovik.settings.HomeLayoutMode
import com.calnovik.settings.ScreenScraperCredentials
import com.calnovik.settings.SteamGridDbCredentials
import com.calnovik.settings.TheGamesDbCredentials
import com.calnovik.settings.ThemeMode
import com.calnovik.update.ArtifactUpdateState
import com.calnovik.update.DownloadProgress
import com.calnovik.update.UpdateInfo

/**
 * Shared home-screen state, passed around as a single unit rather than
 * spreading dozens of individual parameters.
 */
data class HomeSharedState(
    // ── Core browser / selection state ──────────────────────────────────────────
    val browserState: BrowserUiState,
    val selectionState: GameSelectionState,
    val dualDisplayState: DualDisplayState,
    val retroAchievementsState: RetroAchievementsUiState,
    val defaultLaunchDisplayId: Int? = null,
    val allowDisplaySelection: Boolean = true,
    /**
     * Controls whether context menu options that modify app ordering are shown.
     */
    val allowAppEditing: Boolean = true,
    /**
     * Controls whether the ContextMenu, DualDisplaySelection, and LaunchFailure dialogs
     * are shown and handled.
     */
    val showDialogs: Boolean = true,
    val igdbState: IgdbUiState = IgdbUiState(),
    val screenScraperCredentials: ScreenScraperCredentials = ScreenScraperCredentials(),
    val theGamesDbCredentials: TheGamesDbCredentials = TheGamesDbCredentials(),
    val steamGridDbCredentials: SteamGridDbCredentials = SteamGridDbCredentials(),
    val discordIntegration: DiscordIntegrationSettings = DiscordIntegrationSettings(),
    val discordUiState: DiscordUiState = DiscordUiState(),
    val isDiscordOverlayVisible: Boolean = false,
    val scraperPreferredRegion: String = "world",
    val scraperPreferredLanguage: String = "EN",
    val scraperState: ScraperUiState = ScraperUiState(),
    val esDeLinkState: EsDeLinkState = EsDeLinkState(),
    val esDeUsePhysicalMediaAsIcon: Boolean = false,

    // ── Display mode flag ────────────────────────────────────────────────────────
    /**
     * True when the home UI is running on a small display (e.g. AYN Thor bottom screen).
     */
    val isThorMode: Boolean = false,
    val windowHasFocus: Boolean = true,

    // ── Add Emulator in-home state ───────────────────────────────────────────
    val addTabState: AddEmulatorTabUiState = AddEmulatorTabUiState(),

    // ── Friends tab state ────────────────────────────────────────────────────
    val friendsState: FriendsUiState = FriendsUiState(),

    // Primary section the home UI should start on / switch to.
    val initialSection: HomePrimarySection = HomePrimarySection.Home,

    // Launcher preferences that affect the home UI.
    val initialRomCategoriesAsList: Boolean = false,
    val initialRomCategoriesXmbEnabled: Boolean = false,
    val initialAppCategoriesAsList: Boolean = false,
    val initialAppCategoriesXmbEnabled: Boolean = false,
    val initialPrimaryNavVisible: Boolean = false,
    val initialShowRomsTitleSection: Boolean = true,
    val initialShowConsolesTitleSection: Boolean = false,
    val initialShowAppsTitleSection: Boolean = true,
    val initialVerticalGridLayoutOnHome: Boolean = true,
    val initialVerticalGridLayoutOnConsoles: Boolean = true,
    val initialVerticalGridLayoutOnCategories: Boolean = true,
    val initialVerticalGridLayoutOnRoms: Boolean = true,
    val initialVerticalGridLayoutOnApps: Boolean = true,
    val initialPreferRetroAchievementsIcon: Boolean = false,
    val initialShowDualDetailSystemStatus: Boolean = true,
    val initialShowDualDetailConnectedFriends: Boolean = true,
    val initialShowDualDetailAchievementsSummary: Boolean = true,
    val initialShowDualDetailButtonHint: Boolean = true,
    val initialShowDualDetailGameplaySlides: Boolean = true,
    val initialDualDetailMakeTitleBigger: Boolean = false,
    val initialUiSoundsEnabled: Boolean = true,
    val initialHapticsEnabled: Boolean = true,
    val initialProfileNudgeEnabled: Boolean = true,
    val initialBackgroundSkrimOpacity: Float = 0.4f,
    val initialRomScanDepth: Int = 5,
    val initialAssetStorageLocation: AssetStorageLocation = AssetStorageLocation.Internal,
    val currentHomeLayoutMode: HomeLayoutMode = HomeLayoutMode.Standard,

    // ── Theme / display settings ────────────────────────────────────────────────
    val currentThemeMode: ThemeMode = ThemeMode.SYSTEM,
    val currentSwapAbXy: Boolean = false,
    val forceIiSuOnLaunch: Boolean = true,
    val disableThemeVideos: Boolean = false,
    val initialGlassOutlineEnabled: Boolean = true,
    val initialHomeGlassBlurRadiusDp: Int = 8,
    val initialTooltipUseTitleImage: Boolean = true,
    val initialTooltipUseForOneRow: Boolean = true,
    val initialTooltipUseForGrids: Boolean = true,
    val initialTooltipUseForRomsApps: Boolean = true,
    val initialTooltipUseForQuickAccess: Boolean = true,
    val initialTitleImageForHorizontalCarousel: Boolean = true,
    val initialTitleImageForXmb: Boolean = true,
    val initialForceSingleScreenViewOnInternalScreen: Boolean = true,
    val initialForceOldLayout: Boolean = false,
    val initialShowFocusedTitleInSingleScreenHud: Boolean = true,
    val initialTitleImageForFocusedInSingleScreenHud: Boolean = true,
    val customThemeName: String? = null,
    val returnToDisplayLabel: String? = null,

    // ── Update state ─────────────────────────────────────────────────────────────
    val updateHasCheckedForUpdates: Boolean = false,
    val updateIsChecking: Boolean = false,
    val updateAvailable: UpdateInfo? = null,
    val updateDownloadProgress: DownloadProgress? = null,
    val updateIsDownloading: Boolean = false,
    val updateError: String? = null,
    val updateStartupAutoCheckCompleted: Boolean = false,
    val emuladoresJsonUpdateState: ArtifactUpdateState = ArtifactUpdateState(),
    val supportedEmulatorsJsonUpdateState: ArtifactUpdateState = ArtifactUpdateState(),
    val emulatorOptionsJsonUpdateState: ArtifactUpdateState = ArtifactUpdateState(),
    val starterPackUpdateState: ArtifactUpdateState = ArtifactUpdateState(),
)

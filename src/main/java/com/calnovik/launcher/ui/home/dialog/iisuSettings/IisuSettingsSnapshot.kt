/*
 * Bundles into one immutable value the home, controller, sound and theme options, the theme list,
 * scraper credentials and preferences, Discord settings and state, dual-detail display flags,
 * ES-DE link and sync status, and app and artifact update status. As a data class it gets
 * structural equality and copy(), so a holder can change a single field by copying rather than
 * mutating. Defaulted parameters are mixed in among required ones. Callers therefore pass
 * arguments by name, because a positional call must fill every parameter up to the last one it
 * sets.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import com.calnovik.discord.DiscordUiState
import com.calnovik.launcher.ui.theme.ThemeOption
import com.calnovik.settings.AssetStorageLocation
import com.calnovik.settings.DiscordIntegrationSettings
import com.calnovik.settings.DualDisplayHomeLocation
import com.calnovik.settings.HomeLayoutMode
import com.calnovik.settings.IgdbCredentials
import com.calnovik.settings.ScreenScraperCredentials
import com.calnovik.settings.SteamGridDbCredentials
import com.calnovik.settings.TheGamesDbCredentials
import com.calnovik.settings.ThemeMode
import com.calnovik.update.ArtifactUpdateState
import com.calnovik.update.DownloadProgress
import com.calnovik.update.UpdateInfo

/**
 * Every parameter without a default must be given on each construction. The defaults turn on every
 * vertical-grid, tooltip and title-image flag, along with forceSingleScreenViewOnInternalScreen
 * and both single-screen HUD flags. They leave forceOldLayout off and set a ROM scan depth of 5.
 * They also start with no ES-DE root linked and no sync recorded, no update checked, found,
 * downloading or failed, and each of the four artifact states as its own new
 * ArtifactUpdateState(). Nullable fields such as customThemeName, esDeLastSyncAt, updateAvailable
 * and updateError stay null until a caller supplies a value.
 */
data class IisuSettingsSnapshot(
    val forceIiSuOnLaunch: Boolean,
    val profileNudgeEnabled: Boolean,
    val homeLayoutMode: HomeLayoutMode,
    val dualDisplayHomeLocation: DualDisplayHomeLocation,
    val hasDualDisplay: Boolean,
    val showRomsTitleSection: Boolean,
    val showConsolesTitleSection: Boolean,
    val showAppsTitleSection: Boolean,
    val verticalGridLayoutOnHome: Boolean = true,
    val verticalGridLayoutOnConsoles: Boolean = true,
    val verticalGridLayoutOnCategories: Boolean = true,
    val verticalGridLayoutOnRoms: Boolean = true,
    val verticalGridLayoutOnApps: Boolean = true,
    val swapAbXy: Boolean,
    val uiSoundsEnabled: Boolean,
    val hapticsEnabled: Boolean,
    val themeMode: ThemeMode,
    val customThemeName: String?,
    val availableThemes: List<ThemeOption>,
    val disableThemeVideos: Boolean,
    val glassOutlineEnabled: Boolean,
    val homeGlassBlurRadiusDp: Int,
    val tooltipUseTitleImage: Boolean = true,
    val tooltipUseForOneRow: Boolean = true,
    val tooltipUseForGrids: Boolean = true,
    val tooltipUseForRomsApps: Boolean = true,
    val tooltipUseForQuickAccess: Boolean = true,
    val titleImageForHorizontalCarousel: Boolean = true,
    val titleImageForXmb: Boolean = true,
    val forceSingleScreenViewOnInternalScreen: Boolean = true,
    val forceOldLayout: Boolean = false,
    val showFocusedTitleInSingleScreenHud: Boolean = true,
    val titleImageForFocusedInSingleScreenHud: Boolean = true,
    val backgroundSkrimOpacity: Float,
    val assetStorageLocation: AssetStorageLocation,
    val igdbCredentials: IgdbCredentials,
    val screenScraperCredentials: ScreenScraperCredentials,
    val theGamesDbCredentials: TheGamesDbCredentials,
    val steamGridDbCredentials: SteamGridDbCredentials,
    val discordIntegration: DiscordIntegrationSettings,
    val discordUiState: DiscordUiState,
    val scraperPreferredRegion: String,
    val scraperPreferredLanguage: String,
    val igdbShowMoreMatches: Boolean,
    val preferRetroAchievementsIcon: Boolean,
    val showDualDetailSystemStatus: Boolean,
    val showDualDetailConnectedFriends: Boolean,
    val showDualDetailAchievementsSummary: Boolean,
    val showDualDetailButtonHint: Boolean,
    val showDualDetailGameplaySlides: Boolean,
    val dualDetailMakeTitleBigger: Boolean,
    val romScanDepth: Int = 5,
    val esDeRootTreeUri: String? = null,
    val esDeRootPath: String? = null,
    val esDeUsePhysicalMediaAsIcon: Boolean = false,
    val esDeLinkedAndAccessible: Boolean = false,
    val esDeSyncInProgress: Boolean = false,
    val esDeLastSyncMessage: String? = null,
    val esDeLastSyncAt: Long? = null,
    val updateHasCheckedForUpdates: Boolean = false,
    val updateIsChecking: Boolean = false,
    val updateAvailable: UpdateInfo? = null,
    val updateDownloadProgress: DownloadProgress? = null,
    val updateIsDownloading: Boolean = false,
    val updateError: String? = null,
    val emuladoresJsonUpdateState: ArtifactUpdateState = ArtifactUpdateState(),
    val supportedEmulatorsJsonUpdateState: ArtifactUpdateState = ArtifactUpdateState(),
    val emulatorOptionsJsonUpdateState: ArtifactUpdateState = ArtifactUpdateState(),
    val starterPackUpdateState: ArtifactUpdateState = ArtifactUpdateState()
)

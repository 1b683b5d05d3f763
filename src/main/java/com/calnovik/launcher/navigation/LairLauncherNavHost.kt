/*
 * Builds the launcher's navigation graph: a Compose NavHost with two string routes, "home" as the
 * start destination and "settings", with no enter, exit or pop animations. The function holds no
 * state of its own. It takes view models, UI state snapshots and event callbacks from its caller
 * and passes them unchanged to HomeDestination or SettingsDestination. State flows down as
 * parameters and user actions flow back up through the lambdas, so the caller decides what each
 * action actually does. Both destinations receive the same launcherSettingsViewModel and
 * dualDisplayViewModel instances, which is how a choice made on one screen becomes visible on the
 * other.
 */
package com.calnovik.launcher.navigation

import android.net.Uri
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.calnovik.apps.InstalledApp
import com.calnovik.discord.DiscordOverlayOrigin
import com.calnovik.discord.DiscordUiState
import com.calnovik.igdb.IgdbUiState
import com.calnovik.launcher.state.AddEmulatorTabUiState
import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.launcher.state.DualDisplayViewModel
import com.calnovik.launcher.state.GameSelectionViewModel
import com.calnovik.launcher.state.LauncherSettingsViewModel
import com.calnovik.launcher.ui.home.HomeDialogState
import com.calnovik.retroachievements.RetroAchievementsViewModel
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperMatchOption
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperRunPreferences
import com.calnovik.scrapers.ScraperSelectionPrompt
import com.calnovik.scrapers.ScraperUiState
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.AssetStorageLocation
import com.calnovik.settings.DualDisplayHomeLocation
import com.calnovik.settings.HomeLayoutMode
import com.calnovik.settings.RomArtworkAlignment
import com.calnovik.settings.ThemeMode
import com.calnovik.update.UpdateUiState

/**
 * Nearly every parameter is forwarded as is, but three are renamed on the way to HomeDestination:
 * onAddTabAcknowledge becomes onAddTabDialogDismiss, onBeginAddTab becomes
 * onRequestAddEmulatorTab, and onEditTab becomes onEditCustomTab. Search by the destination's name
 * when tracing one of these. onThemeSelected, onHomeLayoutSelected and
 * onSetDualDisplayHomeLocation go only to settings, while onCheckForUpdates goes to both screens.
 * Callers may omit parameters that have defaults: discordOverlayVisible is false, windowHasFocus
 * is true, returnToDisplayLabel is null, and several lambdas are empty. An omitted
 * onUpdateClearError or onReturnToOriginalDisplay therefore turns that action into a silent no-op
 * rather than a compile error.
 */
@Composable
fun LairLauncherNavHost(
    navController: NavHostController,
    selectionViewModel: GameSelectionViewModel,
    browserViewModel: BrowserViewModel,
    dualDisplayViewModel: DualDisplayViewModel,
    launcherSettingsViewModel: LauncherSettingsViewModel,
    retroAchievementsViewModel: RetroAchievementsViewModel,
    onLaunchApp: (InstalledApp, Int) -> Unit,
    onLaunchRom: (RomItem, Int) -> Unit,
    onSetForceIiSuOnLaunch: (Boolean) -> Unit,
    onSetDisableThemeVideos: (Boolean) -> Unit,
    onSetCustomTheme: (String) -> Unit,
    onSetAssetStorageLocation: (AssetStorageLocation) -> Unit,
    onUserInteraction: () -> Unit,
    onPreferRetroAchievementsIconChanged: (Boolean) -> Unit,
    onSetTabPreferZoomedRomArtwork: (String, Boolean) -> Unit,
    onSetTabRomArtworkAlignment: (String, RomArtworkAlignment) -> Unit,
    onSetRomPreferZoomedRomArtwork: (String, Boolean) -> Unit,
    onSetRomArtworkAlignment: (String, RomArtworkAlignment) -> Unit,
    onSetUiSoundsEnabled: (Boolean) -> Unit,
    onSetHapticsEnabled: (Boolean) -> Unit,
    homeDialogState: HomeDialogState,
    showDialogs: Boolean,
    igdbState: IgdbUiState,
    scraperState: ScraperUiState,
    onScraperRequestRom: (String, RomItem, String, Boolean, Boolean, String, ScraperMediaDownloadMode, ScraperRunPreferences) -> Unit,
    onScraperRequestAllTabs: (String, List<Pair<String, List<RomItem>>>, Boolean, Boolean, ScraperMediaDownloadMode, ScraperRunPreferences) -> Unit,
    onScraperRequestTab: (String, List<RomItem>, String, Boolean, Boolean, ScraperMediaDownloadMode, ScraperRunPreferences) -> Unit,
    onScraperSelection: (ScraperMatchOption) -> Unit,
    onScraperSkipSelection: (ScraperSelectionPrompt) -> Unit,
    onScraperDismissSelection: () -> Unit,
    onScraperClearRom: (String, RomItem) -> Unit,
    onScraperHasMetadata: (String, RomItem) -> Boolean,
    onScraperCancelJobs: () -> Unit,
    onScraperForceResume: () -> Unit,
    onIgdbCredentialsChanged: (String, String) -> Unit,
    onIgdbClearCredentials: () -> Unit,
    onIgdbShowMoreMatchesChanged: (Boolean) -> Unit,
    onScreenScraperCredentialsChanged: (String, String, String, String) -> Unit,
    onScreenScraperClearCredentials: () -> Unit,
    onTheGamesDbApiKeyChanged: (String) -> Unit,
    onTheGamesDbClearApiKey: () -> Unit,
    onSteamGridDbApiKeyChanged: (String) -> Unit,
    onSteamGridDbClearApiKey: () -> Unit,
    addTabState: AddEmulatorTabUiState,
    onAddTabConsoleSelected: (String) -> Unit,
    onAddTabEmulatorSelected: (String) -> Unit,
    onAddTabEmulatorPackageSelected: (String) -> Unit,
    onAddTabCommandSelected: (String) -> Unit,
    onAddTabLabelChanged: (String) -> Unit,
    onAddTabDirectorySelected: (Uri, Int) -> Unit,
    onRequestAddTabDirectory: ((Uri, Int) -> Unit) -> Unit,
    onRequestEsDeFolder: ((Uri, Int) -> Unit) -> Unit,
    onRemoveAddTabDirectory: (Uri) -> Unit,
    onAddTabLaunchPreferenceSelected: (AppLaunchPreference) -> Unit,
    onAddTabSave: () -> Unit,
    onAddTabDelete: () -> Unit,
    onAddTabClearError: () -> Unit,
    onAddTabAcknowledge: () -> Unit,
    onBeginAddTab: () -> Unit,
    onEditTab: (String) -> Unit,
    onOpenWifiSettings: () -> Unit,
    onOpenBluetoothSettings: () -> Unit,
    discordUiState: DiscordUiState,
    discordOverlayVisible: Boolean = false,
    onShowDiscordOverlay: () -> Unit,
    onSetDiscordPresence: (String, String?) -> Unit,
    onClearDiscordPresence: () -> Unit,
    onDiscordLogin: () -> Unit,
    onDiscordDisconnect: () -> Unit,
    onDiscordRefresh: () -> Unit,
    onOpenDiscordSocialExperience: () -> Unit,
    onConnectedFriendsPillOriginChanged: (DiscordOverlayOrigin) -> Unit = {},
    onSetThorDisplayMode: (Int) -> Unit,
    onRefreshMetadata: () -> Unit,
    onOpenSystemSettings: () -> Unit,
    onSuspendDevice: () -> Unit,
    onPowerOff: () -> Unit,
    onThemeSelected: (ThemeMode) -> Unit,
    onHomeLayoutSelected: (HomeLayoutMode) -> Unit,
    onSetDualDisplayHomeLocation: (DualDisplayHomeLocation) -> Unit,
    onRequestThemeMedia: ((Uri) -> Unit) -> Unit,
    onRequestThemeZipImport: ((Uri) -> Unit) -> Unit,
    onRequestThemeZipExportDestination: (String, (Uri) -> Unit) -> Unit,
    updateState: UpdateUiState,
    onCheckForUpdates: () -> Unit,
    onUpdateDownload: () -> Unit,
    onUpdateViewGitHub: () -> Unit,
    onUpdateInstall: () -> Unit,
    onUpdateDismiss: () -> Unit,
    onUpdateClearError: () -> Unit = {},
    onCheckEmuladoresJsonUpdates: () -> Unit,
    onApplyEmuladoresJsonUpdate: () -> Unit,
    onOpenEmuladoresJsonUpdatePage: () -> Unit,
    onClearEmuladoresJsonUpdateError: () -> Unit,
    onCheckSupportedEmulatorsJsonUpdates: () -> Unit,
    onApplySupportedEmulatorsJsonUpdate: () -> Unit,
    onOpenSupportedEmulatorsJsonUpdatePage: () -> Unit,
    onClearSupportedEmulatorsJsonUpdateError: () -> Unit,
    onCheckEmulatorOptionsJsonUpdates: () -> Unit,
    onApplyEmulatorOptionsJsonUpdate: () -> Unit,
    onOpenEmulatorOptionsJsonUpdatePage: () -> Unit,
    onClearEmulatorOptionsJsonUpdateError: () -> Unit,
    onCheckStarterPackUpdates: () -> Unit,
    onApplyStarterPackUpdate: () -> Unit,
    onOpenStarterPackUpdatePage: () -> Unit,
    onClearStarterPackUpdateError: () -> Unit,
    onRecreateDetailSurface: () -> Unit = {},
    returnToDisplayLabel: String? = null,
    onReturnToOriginalDisplay: () -> Unit = {},
    isThorMode: Boolean = false,
    modifier: Modifier = Modifier,
    windowHasFocus: Boolean = true,
) {
    // The four transition lambdas all return None, so moving to settings and popping back swaps
    // content in a single frame with no cross-fade in either direction. The graph itself is named
    // "launcher_root", which is separate from the two destination routes. The caller's modifier is
    // extended with fillMaxSize, so each destination fills the whole host and is anchored top-left
    // by contentAlignment.
    NavHost(
        navController = navController,
        startDestination = "home",
        route = "launcher_root",
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None },
    ) {
        // This route string must equal startDestination exactly. The host shows this entry first
        // and keeps it at the bottom of the back stack, so a settings entry pushed on top of it
        // returns here when popped. The lambda reads the enclosing function's parameters directly.
        // As a result, each recomposition of LairLauncherNavHost with new values, such as a
        // changed scraperState or updateState, reaches HomeDestination without any extra wiring.
        composable("home") {
            // HomeDestination is the heavy screen. It receives all five view models; the dialog,
            // IGDB, scraper, Discord, add-tab and update states; and every launch, scraping,
            // credential, Discord and update callback. The request-style parameters
            // (onRequestAddTabDirectory, onRequestEsDeFolder, onRequestThemeMedia,
            // onRequestThemeZipImport and onRequestThemeZipExportDestination) take a continuation.
            // The home screen hands over a lambda, and the caller invokes it with the chosen Uri,
            // plus an Int for the two directory pickers, so results arrive as callbacks rather
            // than return values. onScraperHasMetadata is the only forwarded callback that returns
            // something: a Boolean the screen can query synchronously for a given tab id and
            // RomItem.
            HomeDestination(
                browserViewModel = browserViewModel,
                selectionViewModel = selectionViewModel,
                dualDisplayViewModel = dualDisplayViewModel,
                retroAchievementsViewModel = retroAchievementsViewModel,
                launcherSettingsViewModel = launcherSettingsViewModel,
                isThorMode = isThorMode,
                updateState = updateState,
                showDialogs = showDialogs,
                igdbState = igdbState,
                discordUiState = discordUiState,
                discordOverlayVisible = discordOverlayVisible,
                scraperState = scraperState,
                windowHasFocus = windowHasFocus,
                addTabState = addTabState,
                returnToDisplayLabel = returnToDisplayLabel,
                onScraperRequestRom = onScraperRequestRom,
                onScraperRequestAllTabs = onScraperRequestAllTabs,
                onScraperRequestTab = onScraperRequestTab,
                onScraperSelection = onScraperSelection,
                onScraperSkipSelection = onScraperSkipSelection,
                onScraperDismissSelection = onScraperDismissSelection,
                onScraperClearRom = onScraperClearRom,
                onScraperHasMetadata = onScraperHasMetadata,
                onScraperCancelJobs = onScraperCancelJobs,
                onScraperForceResume = onScraperForceResume,
                onIgdbCredentialsChanged = onIgdbCredentialsChanged,
                onIgdbClearCredentials = onIgdbClearCredentials,
                onIgdbShowMoreMatchesChanged = onIgdbShowMoreMatchesChanged,
                onScreenScraperCredentialsChanged = onScreenScraperCredentialsChanged,
                onScreenScraperClearCredentials = onScreenScraperClearCredentials,
                onTheGamesDbApiKeyChanged = onTheGamesDbApiKeyChanged,
                onTheGamesDbClearApiKey = onTheGamesDbClearApiKey,
                onSteamGridDbApiKeyChanged = onSteamGridDbApiKeyChanged,
                onSteamGridDbClearApiKey = onSteamGridDbClearApiKey,
                onLaunchApp = onLaunchApp,
                onLaunchRom = onLaunchRom,
                onUserInteraction = onUserInteraction,
                onAddTabDialogDismiss = onAddTabAcknowledge,
                onAddTabClearError = onAddTabClearError,
                onAddTabConsoleSelected = onAddTabConsoleSelected,
                onAddTabEmulatorSelected = onAddTabEmulatorSelected,
                onAddTabEmulatorPackageSelected = onAddTabEmulatorPackageSelected,
                onAddTabCommandSelected = onAddTabCommandSelected,
                onAddTabLabelChanged = onAddTabLabelChanged,
                onAddTabDirectorySelected = onAddTabDirectorySelected,
                onRequestAddTabDirectory = onRequestAddTabDirectory,
                onRemoveAddTabDirectory = onRemoveAddTabDirectory,
                onAddTabLaunchPreferenceSelected = onAddTabLaunchPreferenceSelected,
                onAddTabSave = onAddTabSave,
                onAddTabDelete = onAddTabDelete,
                onRequestAddEmulatorTab = onBeginAddTab,
                onEditCustomTab = onEditTab,
                onOpenWifiSettings = onOpenWifiSettings,
                onRefreshMetadata = onRefreshMetadata,
                onCheckForUpdates = onCheckForUpdates,
                onUpdateDownload = onUpdateDownload,
                onUpdateViewGitHub = onUpdateViewGitHub,
                onUpdateInstall = onUpdateInstall,
                onUpdateDismiss = onUpdateDismiss,
                onUpdateClearError = onUpdateClearError,
                onCheckEmuladoresJsonUpdates = onCheckEmuladoresJsonUpdates,
                onApplyEmuladoresJsonUpdate = onApplyEmuladoresJsonUpdate,
                onOpenEmuladoresJsonUpdatePage = onOpenEmuladoresJsonUpdatePage,
                onClearEmuladoresJsonUpdateError = onClearEmuladoresJsonUpdateError,
                onCheckSupportedEmulatorsJsonUpdates = onCheckSupportedEmulatorsJsonUpdates,
                onApplySupportedEmulatorsJsonUpdate = onApplySupportedEmulatorsJsonUpdate,
                onOpenSupportedEmulatorsJsonUpdatePage = onOpenSupportedEmulatorsJsonUpdatePage,
                onClearSupportedEmulatorsJsonUpdateError = onClearSupportedEmulatorsJsonUpdateError,
                onCheckEmulatorOptionsJsonUpdates = onCheckEmulatorOptionsJsonUpdates,
                onApplyEmulatorOptionsJsonUpdate = onApplyEmulatorOptionsJsonUpdate,
                onOpenEmulatorOptionsJsonUpdatePage = onOpenEmulatorOptionsJsonUpdatePage,
                onClearEmulatorOptionsJsonUpdateError = onClearEmulatorOptionsJsonUpdateError,
                onCheckStarterPackUpdates = onCheckStarterPackUpdates,
                onApplyStarterPackUpdate = onApplyStarterPackUpdate,
                onOpenStarterPackUpdatePage = onOpenStarterPackUpdatePage,
                onClearStarterPackUpdateError = onClearStarterPackUpdateError,
                onOpenSystemSettings = onOpenSystemSettings,
                onOpenBluetoothSettings = onOpenBluetoothSettings,
                onShowDiscordOverlay = onShowDiscordOverlay,
                onSetDiscordPresence = onSetDiscordPresence,
                onClearDiscordPresence = onClearDiscordPresence,
                onDiscordLogin = onDiscordLogin,
                onDiscordDisconnect = onDiscordDisconnect,
                onDiscordRefresh = onDiscordRefresh,
                onOpenDiscordSocialExperience = onOpenDiscordSocialExperience,
                onConnectedFriendsPillOriginChanged = onConnectedFriendsPillOriginChanged,
                onSetThorDisplayMode = onSetThorDisplayMode,
                onRecreateDetailSurface = onRecreateDetailSurface,
                onReturnToOriginalDisplay = onReturnToOriginalDisplay,
                onSetForceIiSuOnLaunch = onSetForceIiSuOnLaunch,
                onSetDisableThemeVideos = onSetDisableThemeVideos,
                onSetCustomTheme = onSetCustomTheme,
                onRequestThemeMedia = onRequestThemeMedia,
                onRequestThemeZipImport = onRequestThemeZipImport,
                onRequestThemeZipExportDestination = onRequestThemeZipExportDestination,
                onPreferRetroAchievementsIconChanged = onPreferRetroAchievementsIconChanged,
                onSetTabPreferZoomedRomArtwork = onSetTabPreferZoomedRomArtwork,
                onSetTabRomArtworkAlignment = onSetTabRomArtworkAlignment,
                onSetRomPreferZoomedRomArtwork = onSetRomPreferZoomedRomArtwork,
                onSetRomArtworkAlignment = onSetRomArtworkAlignment,
                onSetAssetStorageLocation = onSetAssetStorageLocation,
                onSetUiSoundsEnabled = onSetUiSoundsEnabled,
                onSetHapticsEnabled = onSetHapticsEnabled,
                onRequestEsDeFolder = onRequestEsDeFolder,
                homeDialogState = homeDialogState,
            )
        }
        // This entry is shown only after navController navigates to this exact string. Because
        // every transition is None, the previous screen is replaced immediately. Back then pops to
        // whatever entry lies below, which is home when settings was opened from there.
        composable("settings") {
            // SettingsDestination receives a much narrower set of inputs. It gets the settings and
            // dual-display view models, which are the same instances home uses, so anything
            // written through them is seen by home without further plumbing. It also gets the
            // theme, layout, dual-display location and update-check callbacks. Unlike
            // HomeDestination, which gets no controller and can act only through callbacks, it
            // receives navController itself, giving it the means to pop back or navigate on its
            // own.
            SettingsDestination(
                launcherSettingsViewModel = launcherSettingsViewModel,
                dualDisplayViewModel = dualDisplayViewModel,
                onThemeSelected = onThemeSelected,
                onHomeLayoutSelected = onHomeLayoutSelected,
                onSetDualDisplayHomeLocation = onSetDualDisplayHomeLocation,
                onCheckForUpdates = onCheckForUpdates,
                navController = navController,
            )
        }
    }
}

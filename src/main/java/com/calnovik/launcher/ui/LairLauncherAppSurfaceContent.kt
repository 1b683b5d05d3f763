/*
 * Chooses what one launcher surface draws from activeSurface.surface and passes the caller's state
 * and callbacks down to it. On Home it remembers a navigation controller and gives
 * LairLauncherNavHost the caller's callbacks, state snapshots and view-model method references.
 * Only two of those callbacks add logic here: the user-interaction handler that may turn on theme
 * sound, and the report of the connected-friends pill origin. On Detail it reads single fields
 * from settings, dualDisplayState and discordUiState and passes them to DetailPanel. The function
 * keeps no state of its own apart from the remembered controller, and the lambdas it builds read
 * the parameters of the current composition.
 */
package com.calnovik.launcher.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.calnovik.apps.InstalledApp
import com.calnovik.discord.DiscordOverlayState
import com.calnovik.discord.DiscordUiState
import com.calnovik.discord.DiscordViewModel
import com.calnovik.dualdisplay.DualDisplayState
import com.calnovik.igdb.IgdbUiState
import com.calnovik.igdb.IgdbViewModel
import com.calnovik.launcher.dualdisplay.DisplaySide
import com.calnovik.launcher.navigation.LairLauncherNavHost
import com.calnovik.launcher.state.AddEmulatorTabUiState
import com.calnovik.launcher.state.AddEmulatorTabViewModel
import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.launcher.state.DualDisplayViewModel
import com.calnovik.launcher.state.GameSelectionViewModel
import com.calnovik.launcher.state.LauncherSettingsViewModel
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.home.DetailPanel
import com.calnovik.launcher.ui.home.HomeDialogState
import com.calnovik.retroachievements.RetroAchievementsViewModel
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperUiState
import com.calnovik.scrapers.ScraperViewModel
import com.calnovik.settings.AssetStorageLocation
import com.calnovik.settings.LauncherSettings
import com.calnovik.update.UpdateUiState

/**
 * Draws one launcher surface: Home hands the full settings, scraper, tab, Discord and update wiring
 * to the navigation host, Detail shows the second-screen detail panel. The values are read at
 * each composition, so a changed setting or state recomposes the surface.
 */
@Composable
internal fun LauncherSurfaceContent(
    activeSurface: LauncherSurfaceAnimationKey,
    launcherSettingsViewModel: LauncherSettingsViewModel,
    browserViewModel: BrowserViewModel,
    scraperViewModel: ScraperViewModel,
    igdbViewModel: IgdbViewModel,
    addEmulatorTabViewModel: AddEmulatorTabViewModel,
    selectionViewModel: GameSelectionViewModel,
    dualDisplayViewModel: DualDisplayViewModel,
    retroAchievementsViewModel: RetroAchievementsViewModel,
    discordViewModel: DiscordViewModel,
    onLaunchApp: (InstalledApp, Int) -> Unit,
    onLaunchRom: (RomItem, Int) -> Unit,
    onSetForceIiSuOnLaunch: (Boolean) -> Unit,
    onSetDisableThemeVideos: (Boolean) -> Unit,
    onSetCustomTheme: (String) -> Unit,
    onSetAssetStorageLocation: (AssetStorageLocation) -> Unit,
    homeDialogState: HomeDialogState,
    showDialogsInHomeScreen: Boolean,
    onRequestAddTabDirectory: ((Uri, Int) -> Unit) -> Unit,
    onRequestEsDeFolder: ((Uri, Int) -> Unit) -> Unit,
    onOpenWifiSettings: () -> Unit,
    onOpenBluetoothSettings: () -> Unit,
    onSetThorDisplayMode: (Int) -> Unit,
    onRefreshMetadata: () -> Unit,
    onOpenSystemSettings: () -> Unit,
    onSuspendDevice: () -> Unit,
    onPowerOff: () -> Unit,
    onRequestThemeMedia: ((Uri) -> Unit) -> Unit,
    onRequestThemeZipImport: ((Uri) -> Unit) -> Unit,
    onRequestThemeZipExportDestination: (String, (Uri) -> Unit) -> Unit,
    updateState: UpdateUiState,
    onCheckForUpdates: () -> Unit,
    onUpdateDownload: () -> Unit,
    onUpdateViewGitHub: () -> Unit,
    onUpdateInstall: () -> Unit,
    onUpdateDismiss: () -> Unit,
    onUpdateClearError: () -> Unit,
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
    onRecreateDetailSurface: () -> Unit,
    returnToDisplayLabel: String?,
    onReturnToOriginalDisplay: () -> Unit,
    effectiveThorMode: Boolean,
    windowHasFocus: Boolean,
    igdbState: IgdbUiState,
    scraperState: ScraperUiState,
    addTabState: AddEmulatorTabUiState,
    discordUiState: DiscordUiState,
    discordOverlayState: DiscordOverlayState,
    isHomeSurface: Boolean,
    uiSoundController: UiSoundController,
    dualDisplayState: DualDisplayState,
    themeSuppressed: Boolean,
    settings: LauncherSettings,
    displaySide: DisplaySide,
    effectiveBackgroundSkrimOpacity: Float,
) {
    // Only Home and Detail draw content. Selection depends only on activeSurface.surface.
    when (activeSurface.surface) {
        // Home takes most of the parameter list. Many parameters, such as scraperViewModel,
        // igdbViewModel, addEmulatorTabViewModel, discordViewModel, updateState and the JSON and
        // starter-pack update callbacks, are used only in this branch. Detail reads only
        // selectionViewModel, retroAchievementsViewModel, settings, dualDisplayState,
        // discordUiState, displaySide and effectiveBackgroundSkrimOpacity, plus discordViewModel
        // for the pill origin. A change to a Home-only parameter therefore has no effect while
        // Detail is active.
        LauncherSurface.Home -> {
            // The controller is remembered at this branch's place in the composition, so
            // recompositions of Home keep the same controller and back stack. The host gets this
            // instance and no other, so all navigation inside Home goes through it.
            val controller = rememberNavController()
            // Most arguments pass through unchanged. Method references such as
            // scraperViewModel::requestGameDataForRom are bound to the view-model instance given
            // in this composition, so a different instance gives new references on the next pass.
            // Four values are adapted here: discordOverlayState is reduced to its isVisible flag,
            // effectiveThorMode is passed as isThorMode, onShowDiscordOverlay calls showOverlay
            // with null, and onUserInteraction and onConnectedFriendsPillOriginChanged are wrapped
            // in local checks.
            LairLauncherNavHost(
                navController = controller,
                selectionViewModel = selectionViewModel,
                browserViewModel = browserViewModel,
                dualDisplayViewModel = dualDisplayViewModel,
                launcherSettingsViewModel = launcherSettingsViewModel,
                retroAchievementsViewModel = retroAchievementsViewModel,
                onLaunchApp = onLaunchApp,
                onLaunchRom = onLaunchRom,
                onSetForceIiSuOnLaunch = onSetForceIiSuOnLaunch,
                onSetDisableThemeVideos = onSetDisableThemeVideos,
                onSetCustomTheme = onSetCustomTheme,
                onSetAssetStorageLocation = onSetAssetStorageLocation,
                onUserInteraction = {
                    // Exclusive mode blocks the theme audio unless it is suppressed. The && chain
                    // short-circuits, so notifyUserInteraction runs only when the display check
                    // passes; the theme is only ever enabled here, never disabled.
                    if ((!dualDisplayState.isExclusiveMode || themeSuppressed) &&
                        launcherSettingsViewModel.notifyUserInteraction() &&
                        settings.uiSoundsEnabled &&
                        isHomeSurface &&
                        windowHasFocus
                    ) {
                        // notifyUserInteraction is the second operand, so it runs on every
                        // interaction that passes the display check, whatever the sound setting,
                        // surface or focus. Moving settings.uiSoundsEnabled ahead of it would stop
                        // that notification whenever sounds are off. For example, with exclusive
                        // mode on and themeSuppressed false, nothing runs at all. With exclusive
                        // mode off, notifyUserInteraction returns true, sounds are enabled, this
                        // is the home surface and the window has focus, so the theme is enabled.
                        // If any later check is false, the call is skipped but the notification
                        // has already happened.
                        uiSoundController.setThemeEnabled(true)
                    }
                },
                onPreferRetroAchievementsIconChanged = launcherSettingsViewModel::setPreferRetroAchievementsIcon,
                onSetTabPreferZoomedRomArtwork = browserViewModel::setTabPreferZoomedRomArtwork,
                onSetTabRomArtworkAlignment = browserViewModel::setTabRomArtworkAlignment,
                onSetRomPreferZoomedRomArtwork = browserViewModel::setRomPreferZoomedRomArtwork,
                onSetRomArtworkAlignment = browserViewModel::setRomArtworkAlignment,
                onSetUiSoundsEnabled = launcherSettingsViewModel::setUiSoundsEnabled,
                onSetHapticsEnabled = launcherSettingsViewModel::setHapticsEnabled,
                homeDialogState = homeDialogState,
                showDialogs = showDialogsInHomeScreen,
                igdbState = igdbState,
                scraperState = scraperState,
                onScraperRequestRom = scraperViewModel::requestGameDataForRom,
                onScraperRequestAllTabs = scraperViewModel::requestGameDataForAllTabs,
                onScraperRequestTab = scraperViewModel::requestGameDataForTab,
                onScraperSelection = scraperViewModel::onSelectionResult,
                onScraperSkipSelection = scraperViewModel::skipSelection,
                onScraperDismissSelection = scraperViewModel::dismissSelection,
                onScraperClearRom = scraperViewModel::clearRomMetadata,
                onScraperHasMetadata = scraperViewModel::hasMetadata,
                onScraperCancelJobs = scraperViewModel::cancelJobs,
                onScraperForceResume = scraperViewModel::forceResume,
                onIgdbCredentialsChanged = igdbViewModel::updateCredentials,
                onIgdbClearCredentials = igdbViewModel::clearCredentials,
                onIgdbShowMoreMatchesChanged = igdbViewModel::setShowMoreMatches,
                onScreenScraperCredentialsChanged = launcherSettingsViewModel::setScreenScraperCredentials,
                onScreenScraperClearCredentials = launcherSettingsViewModel::clearScreenScraperCredentials,
                onTheGamesDbApiKeyChanged = launcherSettingsViewModel::setTheGamesDbApiKey,
                onTheGamesDbClearApiKey = launcherSettingsViewModel::clearTheGamesDbApiKey,
                onSteamGridDbApiKeyChanged = launcherSettingsViewModel::setSteamGridDbApiKey,
                onSteamGridDbClearApiKey = launcherSettingsViewModel::clearSteamGridDbApiKey,
                addTabState = addTabState,
                onAddTabConsoleSelected = addEmulatorTabViewModel::onConsoleSelected,
                onAddTabEmulatorSelected = addEmulatorTabViewModel::onEmulatorSelected,
                onAddTabEmulatorPackageSelected = addEmulatorTabViewModel::onEmulatorPackageSelected,
                onAddTabCommandSelected = addEmulatorTabViewModel::onCommandSelected,
                onAddTabLabelChanged = addEmulatorTabViewModel::onTabLabelChanged,
                onAddTabDirectorySelected = addEmulatorTabViewModel::onDirectorySelected,
                onRequestAddTabDirectory = onRequestAddTabDirectory,
                onRequestEsDeFolder = onRequestEsDeFolder,
                onRemoveAddTabDirectory = addEmulatorTabViewModel::onDirectoryRemoved,
                onAddTabLaunchPreferenceSelected = addEmulatorTabViewModel::onDefaultLaunchPreferenceSelected,
                onAddTabSave = addEmulatorTabViewModel::saveTab,
                onAddTabDelete = addEmulatorTabViewModel::deleteTab,
                onAddTabClearError = addEmulatorTabViewModel::clearError,
                onAddTabAcknowledge = addEmulatorTabViewModel::acknowledgeSaved,
                onBeginAddTab = addEmulatorTabViewModel::beginAddTab,
                onEditTab = addEmulatorTabViewModel::editTab,
                onOpenWifiSettings = onOpenWifiSettings,
                onOpenBluetoothSettings = onOpenBluetoothSettings,
                discordUiState = discordUiState,
                discordOverlayVisible = discordOverlayState.isVisible,
                onShowDiscordOverlay = { discordViewModel.showOverlay(null) },
                onSetDiscordPresence = discordViewModel::setRichPresence,
                onClearDiscordPresence = discordViewModel::clearRichPresence,
                onDiscordLogin = discordViewModel::login,
                onDiscordDisconnect = discordViewModel::disconnect,
                onDiscordRefresh = discordViewModel::refreshAll,
                onOpenDiscordSocialExperience = discordViewModel::openDiscordSocialExperience,
                onConnectedFriendsPillOriginChanged = { origin ->
                    // Only the internal side reports the friends pill origin.
                    if (displaySide == DisplaySide.INTERNAL) {
                        // The lambda reads displaySide as captured in this composition. When the
                        // surface runs on any other side, the origin is dropped without a call.
                        // The Detail branch uses the same check, so whichever surface is composed
                        // with displaySide INTERNAL is the only one that feeds discordViewModel
                        // the pill origin.
                        discordViewModel.updateConnectedFriendsPillOrigin(origin)
                    }
                },
                onSetThorDisplayMode = onSetThorDisplayMode,
                onRefreshMetadata = onRefreshMetadata,
                onOpenSystemSettings = onOpenSystemSettings,
                onSuspendDevice = onSuspendDevice,
                onPowerOff = onPowerOff,
                onThemeSelected = launcherSettingsViewModel::updateTheme,
                onHomeLayoutSelected = launcherSettingsViewModel::updateHomeLayoutMode,
                onSetDualDisplayHomeLocation = launcherSettingsViewModel::setDualDisplayHomeLocation,
                onRequestThemeMedia = onRequestThemeMedia,
                onRequestThemeZipImport = onRequestThemeZipImport,
                onRequestThemeZipExportDestination = onRequestThemeZipExportDestination,
                updateState = updateState,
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
                onRecreateDetailSurface = onRecreateDetailSurface,
                returnToDisplayLabel = returnToDisplayLabel,
                onReturnToOriginalDisplay = onReturnToOriginalDisplay,
                isThorMode = effectiveThorMode,
                windowHasFocus = windowHasFocus,
            )
        }

        // Detail takes individual settings fields instead of the whole LauncherSettings object,
        // so any settings change recomposes this panel.
        LauncherSurface.Detail -> {
            // Two values are derived rather than copied. hasDualDisplay is true whenever
            // secondaryDisplay is non-null. isHomeOnExternalDisplay treats a null browserDisplayId
            // as 0, so null and 0 both give false, while an id such as 2 gives true. The skrim
            // opacity comes from effectiveBackgroundSkrimOpacity rather than from settings.
            // Several settings fields are renamed on the way, such as showRomsTitleSection to
            // showRomTitleSection, tabRomTitleSectionMode to tabRomTitleSectionModes and
            // romPreferences to romPreferencesById. Of the Discord state, only onlineFriends
            // reaches the panel.
            DetailPanel(
                selectionViewModel = selectionViewModel,
                retroAchievementsViewModel = retroAchievementsViewModel,
                themeMode = settings.themeMode,
                dualDisplayHomeLocation = settings.dualDisplayHomeLocation,
                hasDualDisplay = dualDisplayState.secondaryDisplay != null,
                isHomeOnExternalDisplay = (dualDisplayState.browserDisplayId ?: 0) != 0,
                forceSingleScreenViewOnInternalScreen = settings.forceSingleScreenViewOnInternalScreen,
                disableThemeVideos = settings.disableThemeVideos,
                customThemeName = settings.customThemeName,
                showRomTitleSection = settings.showRomsTitleSection,
                showConsoleTitleSection = settings.showConsolesTitleSection,
                showAppTitleSection = settings.showAppsTitleSection,
                backgroundSkrimOpacity = effectiveBackgroundSkrimOpacity,
                showDualDetailSystemStatus = settings.showDualDetailSystemStatus,
                showDualDetailConnectedFriends = settings.showDualDetailConnectedFriends,
                showDualDetailAchievementsSummary = settings.showDualDetailAchievementsSummary,
                showDualDetailButtonHint = settings.showDualDetailButtonHint,
                showDualDetailGameplaySlides = settings.showDualDetailGameplaySlides,
                dualDetailMakeTitleBigger = settings.dualDetailMakeTitleBigger,
                tabRomTitleSectionModes = settings.tabRomTitleSectionMode,
                romPreferencesById = settings.romPreferences,
                discordOnlineFriends = discordUiState.onlineFriends,
                onConnectedFriendsPillOriginChanged = { origin ->
                    if (displaySide == DisplaySide.INTERNAL) {
                        // This is the same INTERNAL filter as in the Home branch. It keeps the
                        // rule that pill origins come from the internal side, whichever surface is
                        // drawn there. A Detail panel composed for the external side still calls
                        // this lambda, but the call does nothing. The lambda is the only Discord
                        // callback the panel receives; presence, login and overlay actions exist
                        // only on Home.
                        discordViewModel.updateConnectedFriendsPillOrigin(origin)
                    }
                },
            )
        }
    }
}

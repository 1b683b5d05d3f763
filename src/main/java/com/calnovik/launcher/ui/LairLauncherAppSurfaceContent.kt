package com.calnovik.launcher.ui

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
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
 * This class holds every dependency for the launcher's animated surfaces and is invoked once per
 * surface key. Callbacks and plain values are fixed when the instance is created, while the State
 * delegates are read at each composition or click. Changing a plain Boolean such as windowHasFocus
 * therefore requires building a new instance.
 */
internal class LairLauncherAppSurfaceContent(
    private val launcherSettingsViewModel: LauncherSettingsViewModel,
    private val browserViewModel: BrowserViewModel,
    private val scraperViewModel: ScraperViewModel,
    private val igdbViewModel: IgdbViewModel,
    private val addEmulatorTabViewModel: AddEmulatorTabViewModel,
    private val selectionViewModel: GameSelectionViewModel,
    private val dualDisplayViewModel: DualDisplayViewModel,
    private val retroAchievementsViewModel: RetroAchievementsViewModel,
    private val onLaunchApp: (InstalledApp, Int) -> Unit,
    private val onLaunchRom: (RomItem, Int) -> Unit,
    private val onSetForceIiSuOnLaunch: (Boolean) -> Unit,
    private val onSetDisableThemeVideos: (Boolean) -> Unit,
    private val onSetCustomTheme: (String?) -> Unit,
    private val onSetAssetStorageLocation: (AssetStorageLocation) -> Unit,
    private val homeDialogState: HomeDialogState,
    private val showDialogsInHomeScreen: Boolean,
    private val onRequestAddTabDirectory: ((Uri?, Int) -> Unit) -> Unit,
    private val onRequestEsDeFolder: ((Uri?, Int) -> Unit) -> Unit,
    private val onOpenWifiSettings: () -> Unit,
    private val onOpenBluetoothSettings: () -> Unit,
    private val onSetThorDisplayMode: (Int) -> Unit,
    private val onRefreshMetadata: () -> Unit,
    private val onOpenSystemSettings: () -> Unit,
    private val onSuspendDevice: () -> Unit,
    private val onPowerOff: () -> Unit,
    private val onRequestThemeMedia: ((Uri?) -> Unit) -> Unit,
    private val onRequestThemeZipImport: ((Uri?) -> Unit) -> Unit,
    private val onRequestThemeZipExportDestination: (String, (Uri?) -> Unit) -> Unit,
    private val updateState: UpdateUiState,
    private val onCheckForUpdates: () -> Unit,
    private val onUpdateDownload: () -> Unit,
    private val onUpdateViewGitHub: () -> Unit,
    private val onUpdateInstall: () -> Unit,
    private val onUpdateDismiss: () -> Unit,
    private val onUpdateClearError: () -> Unit,
    private val onCheckEmuladoresJsonUpdates: () -> Unit,
    private val onApplyEmuladoresJsonUpdate: () -> Unit,
    private val onOpenEmuladoresJsonUpdatePage: () -> Unit,
    private val onClearEmuladoresJsonUpdateError: () -> Unit,
    private val onCheckSupportedEmulatorsJsonUpdates: () -> Unit,
    private val onApplySupportedEmulatorsJsonUpdate: () -> Unit,
    private val onOpenSupportedEmulatorsJsonUpdatePage: () -> Unit,
    private val onClearSupportedEmulatorsJsonUpdateError: () -> Unit,
    private val onCheckEmulatorOptionsJsonUpdates: () -> Unit,
    private val onApplyEmulatorOptionsJsonUpdate: () -> Unit,
    private val onOpenEmulatorOptionsJsonUpdatePage: () -> Unit,
    private val onClearEmulatorOptionsJsonUpdateError: () -> Unit,
    private val onCheckStarterPackUpdates: () -> Unit,
    private val onApplyStarterPackUpdate: () -> Unit,
    private val onOpenStarterPackUpdatePage: () -> Unit,
    private val onClearStarterPackUpdateError: () -> Unit,
    private val onRecreateDetailSurface: () -> Unit,
    private val returnToDisplayLabel: String,
    private val onReturnToOriginalDisplay: () -> Unit,
    private val effectiveThorMode: Boolean,
    private val windowHasFocus: Boolean,
    private val igdbStateDelegate: State<IgdbUiState>,
    private val scraperStateDelegate: State<ScraperUiState>,
    private val addTabStateDelegate: State<AddEmulatorTabUiState>,
    private val discordUiStateDelegate: State<DiscordUiState>,
    private val discordOverlayStateDelegate: State<DiscordOverlayState>,
    private val isHomeSurface: Boolean,
    private val uiSoundController: UiSoundController,
    private val dualDisplayStateDelegate: State<DualDisplayState>,
    private val themeSuppressedDelegate: State<Boolean>,
    private val settingsDelegate: State<LauncherSettings>,
    private val discordViewModel: DiscordViewModel,
    private val displaySide: DisplaySide,
    private val effectiveBackgroundSkrimOpacityDelegate: State<Float>,
) {
    // The scope argument is not used in this body. Selection depends only on
    // activeSurface.surface.
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        activeSurface: LauncherSurfaceAnimationKey,
    ) {
        // Only Home and Detail draw content. Any other surface draws nothing here, so a new
        // LauncherSurface value needs its own branch or it renders blank.
        when (activeSurface.surface) {
            // Home hands the full settings, scraper, tab, Discord and update wiring to the
            // navigation host.
            LauncherSurface.Home -> {
                // The controller is remembered only inside the Home branch. When the surface
                // switches to Detail and back, it leaves composition and a new controller is made,
                // so Home navigation restarts from its start destination.
                val controller = rememberNavController()
                // The arguments are positional and many share a function type, such as the long
                // run of () -> Unit update callbacks. Reordering parameters in LairLauncherNavHost
                // would still compile but would wire callbacks to the wrong actions, so keep this
                // list in the same order as the declaration.
                LairLauncherNavHost(
                    controller,
                    selectionViewModel,
                    browserViewModel,
                    dualDisplayViewModel,
                    launcherSettingsViewModel,
                    retroAchievementsViewModel,
                    onLaunchApp,
                    onLaunchRom,
                    onSetForceIiSuOnLaunch,
                    onSetDisableThemeVideos,
                    onSetCustomTheme,
                    onSetAssetStorageLocation,
                    {
                        // The toggle runs before the music update so that settingsDelegate can
                        // carry the new value. If the view model applies the change
                        // asynchronously, the read below may still see the old setting.
                        launcherSettingsViewModel.toggleBackgroundMusic()
                        // Background music is only updated when this is the home surface, the
                        // window has focus and the theme is not suppressed. Otherwise only the
                        // stored setting flips and playback is left alone, so a toggle made while
                        // another surface is active or the window is unfocused does not start
                        // music there.
                        if (isHomeSurface && windowHasFocus && !themeSuppressedDelegate.value) {
                            // The second argument is true when a secondary display is present. It
                            // is read at click time through the State delegate, so a display
                            // attached after composition is still seen.
                            uiSoundController.updateBackgroundMusic(
                                settingsDelegate.value,
                                dualDisplayStateDelegate.value.secondaryDisplay != null,
                            )
                        }
                    },
                    launcherSettingsViewModel::setThemeMode,
                    browserViewModel::moveTab,
                    browserViewModel::renameTab,
                    browserViewModel::setTabHidden,
                    browserViewModel::setTabIcon,
                    launcherSettingsViewModel::setForceSingleScreenViewOnInternalScreen,
                    launcherSettingsViewModel::setBackgroundSkrimOpacity,
                    homeDialogState,
                    showDialogsInHomeScreen,
                    igdbStateDelegate.value,
                    scraperStateDelegate.value,
                    { rom, system, source, includeMedia, includeVideos, overwrite, region, language ->
                        scraperViewModel.scrapeRom(rom, system, source, includeMedia, includeVideos, overwrite, region, language)
                    },
                    { system, source, includeMedia, includeVideos, overwrite, region ->
                        scraperViewModel.scrapeSystem(system, source, includeMedia, includeVideos, overwrite, region)
                    },
                    { source, includeMedia, includeVideos, overwrite, onlyMissing, region, language ->
                        scraperViewModel.scrapeAll(source, includeMedia, includeVideos, overwrite, onlyMissing, region, language)
                    },
                    scraperViewModel::setSource,
                    scraperViewModel::selectResult,
                    scraperViewModel::cancelScrape,
                    scraperViewModel::setCredentials,
                    scraperViewModel::applyResult,
                    scraperViewModel::clearResults,
                    scraperViewModel::clearError,
                    igdbViewModel::setCredentials,
                    igdbViewModel::testConnection,
                    igdbViewModel::setEnabled,
                    launcherSettingsViewModel::setRomPreference,
                    launcherSettingsViewModel::resetRomPreferences,
                    launcherSettingsViewModel::setTabRomTitleSectionMode,
                    launcherSettingsViewModel::resetTabOrder,
                    launcherSettingsViewModel::setShowConsolesTitleSection,
                    launcherSettingsViewModel::resetDualDetailOptions,
                    addTabStateDelegate.value,
                    addEmulatorTabViewModel::setName,
                    addEmulatorTabViewModel::setSystem,
                    addEmulatorTabViewModel::setEmulator,
                    addEmulatorTabViewModel::setRomExtensions,
                    addEmulatorTabViewModel::setIcon,
                    addEmulatorTabViewModel::setRomDirectory,
                    onRequestAddTabDirectory,
                    onRequestEsDeFolder,
                    addEmulatorTabViewModel::importEsDeFolder,
                    addEmulatorTabViewModel::setLaunchArguments,
                    addEmulatorTabViewModel::save,
                    addEmulatorTabViewModel::cancel,
                    addEmulatorTabViewModel::reset,
                    addEmulatorTabViewModel::clearError,
                    addEmulatorTabViewModel::dismissResult,
                    addEmulatorTabViewModel::removeTab,
                    onOpenWifiSettings,
                    onOpenBluetoothSettings,
                    discordUiStateDelegate.value,
                    discordOverlayStateDelegate.value.isVisible,
                    { discordViewModel.connect() },
                    { friendId, message -> discordViewModel.sendMessage(friendId, message) },
                    { discordViewModel.disconnect() },
                    { discordViewModel.refreshFriends() },
                    { discordViewModel.showOverlay() },
                    { discordViewModel.hideOverlay() },
                    { discordViewModel.clearError() },
                    { friend -> discordViewModel.showFriendOverlay(friend, displaySide) },
                    onSetThorDisplayMode,
                    onRefreshMetadata,
                    onOpenSystemSettings,
                    onSuspendDevice,
                    onPowerOff,
                    launcherSettingsViewModel::setShowRomsTitleSection,
                    launcherSettingsViewModel::setShowAppsTitleSection,
                    launcherSettingsViewModel::setDualDisplayHomeLocation,
                    onRequestThemeMedia,
                    onRequestThemeZipImport,
                    onRequestThemeZipExportDestination,
                    updateState,
                    onCheckForUpdates,
                    onUpdateDownload,
                    onUpdateViewGitHub,
                    onUpdateInstall,
                    onUpdateDismiss,
                    onUpdateClearError,
                    onCheckEmuladoresJsonUpdates,
                    onApplyEmuladoresJsonUpdate,
                    onOpenEmuladoresJsonUpdatePage,
                    onClearEmuladoresJsonUpdateError,
                    onCheckSupportedEmulatorsJsonUpdates,
                    onApplySupportedEmulatorsJsonUpdate,
                    onOpenSupportedEmulatorsJsonUpdatePage,
                    onClearSupportedEmulatorsJsonUpdateError,
                    onCheckEmulatorOptionsJsonUpdates,
                    onApplyEmulatorOptionsJsonUpdate,
                    onOpenEmulatorOptionsJsonUpdatePage,
                    onClearEmulatorOptionsJsonUpdateError,
                    onCheckStarterPackUpdates,
                    onApplyStarterPackUpdate,
                    onOpenStarterPackUpdatePage,
                    onClearStarterPackUpdateError,
                    onRecreateDetailSurface,
                    returnToDisplayLabel,
                    onReturnToOriginalDisplay,
                    effectiveThorMode,
                    hasWindowFocus = windowHasFocus,
                )
            }

            // Detail takes individual settings fields instead of the whole LauncherSettings
            // object. Each one is read from settingsDelegate.value during composition, so any
            // settings change recomposes this panel.
            LauncherSurface.Detail -> {
                // Detail only needs selection, achievements, display and settings values, plus a
                // handler for friend selection.
                DetailPanel(
                    selectionViewModel = selectionViewModel,
                    retroAchievementsViewModel = retroAchievementsViewModel,
                    themeMode = settingsDelegate.value.themeMode,
                    dualDisplayHomeLocation = settingsDelegate.value.dualDisplayHomeLocation,
                    hasSecondaryDisplay = dualDisplayStateDelegate.value.secondaryDisplay != null,
                    browserDisplayActive = (dualDisplayStateDelegate.value.browserDisplayId ?: 0) != 0,
                    forceSingleScreenViewOnInternalScreen = settingsDelegate.value.forceSingleScreenViewOnInternalScreen,
                    disableThemeVideos = settingsDelegate.value.disableThemeVideos,
                    customThemeName = settingsDelegate.value.customThemeName,
                    showRomsTitleSection = settingsDelegate.value.showRomsTitleSection,
                    showConsolesTitleSection = settingsDelegate.value.showConsolesTitleSection,
                    showAppsTitleSection = settingsDelegate.value.showAppsTitleSection,
                    backgroundSkrimOpacity = effectiveBackgroundSkrimOpacityDelegate.value,
                    showDualDetailSystemStatus = settingsDelegate.value.showDualDetailSystemStatus,
                    showDualDetailConnectedFriends = settingsDelegate.value.showDualDetailConnectedFriends,
                    showDualDetailAchievementsSummary = settingsDelegate.value.showDualDetailAchievementsSummary,
                    showDualDetailButtonHint = settingsDelegate.value.showDualDetailButtonHint,
                    showDualDetailGameplaySlides = settingsDelegate.value.showDualDetailGameplaySlides,
                    dualDetailMakeTitleBigger = settingsDelegate.value.dualDetailMakeTitleBigger,
                    tabRomTitleSectionMode = settingsDelegate.value.tabRomTitleSectionMode,
                    romPreferences = settingsDelegate.value.romPreferences,
                    connectedFriends = discordUiStateDelegate.value.onlineFriends,
                    onFriendSelected = { friend ->
                        discordViewModel.showFriendOverlay(friend, displaySide)
                    },
                )
            }

            else -> Unit
        }
    }
}

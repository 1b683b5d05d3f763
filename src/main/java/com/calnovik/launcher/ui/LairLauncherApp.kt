/*
 * Root composable for the launcher. It collects every view model's state flow as Compose state and
 * works out two values: whether the dark palette applies and whether theme audio should play. It
 * pushes the sound and haptics settings and the theme-audio decision into one shared UI sound
 * controller. It then exposes that controller and the glass blur radius as composition locals and
 * renders LairLauncherAppContent inside LairLauncherTheme. The host supplies the callback
 * parameters, and they reach the content unchanged, so this layer holds no state of its own beyond
 * the remembered controller.
 */
package com.calnovik.launcher.ui

import android.net.Uri
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnovik.apps.InstalledApp
import com.calnovik.discord.DiscordViewModel
import com.calnovik.igdb.IgdbViewModel
import com.calnovik.launcher.dualdisplay.DisplaySide
import com.calnovik.launcher.state.AddEmulatorTabViewModel
import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.launcher.state.DualDisplayViewModel
import com.calnovik.launcher.state.GameSelectionViewModel
import com.calnovik.launcher.state.LauncherSettingsViewModel
import com.calnovik.launcher.ui.common.LocalUiSoundController
import com.calnovik.launcher.ui.common.rememberUiSoundController
import com.calnovik.launcher.ui.home.HomeDialogState
import com.calnovik.launcher.ui.home.shared.LocalHomeGlassBlurRadius
import com.calnovik.launcher.ui.theme.LairLauncherTheme
import com.calnovik.retroachievements.RetroAchievementsViewModel
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperViewModel
import com.calnovik.settings.AssetStorageLocation
import com.calnovik.settings.DualDisplayHomeLocation
import com.calnovik.settings.ThemeMode
import com.calnovik.update.UpdateUiState

/**
 * The onRequest parameters that take a function receive a callback to invoke later with the picked
 * Uri, so choosing a file or folder finishes outside this composition. The defaults are Home
 * surface, INTERNAL side, window focus and non-Thor mode. A caller that passes only the required
 * arguments therefore gets home-surface behaviour, with theme audio allowed whenever the settings
 * permit it.
 */
@Composable
fun LairLauncherApp(
    selectionViewModel: GameSelectionViewModel,
    browserViewModel: BrowserViewModel,
    dualDisplayViewModel: DualDisplayViewModel,
    launcherSettingsViewModel: LauncherSettingsViewModel,
    retroAchievementsViewModel: RetroAchievementsViewModel,
    igdbViewModel: IgdbViewModel,
    discordViewModel: DiscordViewModel,
    scraperViewModel: ScraperViewModel,
    addEmulatorTabViewModel: AddEmulatorTabViewModel,
    onRequestAddTabDirectory: (((Uri, Int) -> Unit) -> Unit),
    onRequestEsDeFolder: (((Uri, Int) -> Unit) -> Unit),
    onLaunchApp: (InstalledApp, Int) -> Unit,
    onLaunchRom: (RomItem, Int) -> Unit,
    onSetForceIiSuOnLaunch: (Boolean) -> Unit,
    onSetDisableThemeVideos: (Boolean) -> Unit,
    onSetCustomTheme: (String) -> Unit,
    onSetAssetStorageLocation: (AssetStorageLocation) -> Unit,
    onRequestThemeMedia: (((Uri) -> Unit) -> Unit),
    onRequestThemeZipImport: (((Uri) -> Unit) -> Unit),
    onRequestThemeZipExportDestination: ((String, (Uri) -> Unit) -> Unit),
    onCheckForUpdates: () -> Unit,
    updateState: UpdateUiState,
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
    homeDialogState: HomeDialogState,
    showDialogsInHomeScreen: Boolean = true,
    surface: LauncherSurface = LauncherSurface.Home,
    surfaceSwapEpoch: Int = 0,
    displaySide: DisplaySide = DisplaySide.INTERNAL,
    onOpenWifiSettings: () -> Unit,
    onOpenBluetoothSettings: () -> Unit,
    onSetThorDisplayMode: (Int) -> Unit,
    onRefreshMetadata: () -> Unit,
    onOpenSystemSettings: () -> Unit,
    onSuspendDevice: () -> Unit,
    onPowerOff: () -> Unit,
    isThorMode: Boolean = false,
    returnToDisplayLabel: String? = null,
    onRecreateDetailSurface: () -> Unit = {},
    onReturnToOriginalDisplay: () -> Unit = {},
    windowHasFocus: Boolean = true
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so values
    // stay at their last emission while in the background. Any new emission from these flows
    // recomposes this whole function and the content call below.
    val settings by launcherSettingsViewModel.settings.collectAsStateWithLifecycle()
    // This comes from its own flow rather than from settings, and it is handed down as
    // skrimOpacityState. Children should read this value, not a field of settings.
    val effectiveBackgroundSkrimOpacity by launcherSettingsViewModel.effectiveBackgroundSkrimOpacity.collectAsStateWithLifecycle()

    // Each feature state is passed down as a snapshot value alongside its view model. Children
    // read from the value and send events through the view model.
    val browserState by browserViewModel.uiState.collectAsStateWithLifecycle()
    val selectionState by selectionViewModel.selectionState.collectAsStateWithLifecycle()
    val dualDisplayState by dualDisplayViewModel.dualDisplayState.collectAsStateWithLifecycle()
    val raState by retroAchievementsViewModel.uiState.collectAsStateWithLifecycle()
    val igdbState by igdbViewModel.uiState.collectAsStateWithLifecycle()
    val scraperState by scraperViewModel.uiState.collectAsStateWithLifecycle()
    val addTabUiState by addEmulatorTabViewModel.uiState.collectAsStateWithLifecycle()
    val discordUiState by discordViewModel.uiState.collectAsStateWithLifecycle()
    // discordViewModel exposes two separate flows. Both are collected so the overlay can change
    // without touching the main UI state, and the reverse.
    val discordOverlayState by discordViewModel.overlayState.collectAsStateWithLifecycle()
    // Read on every composition but used only by the SYSTEM branch below. A change in the device's
    // dark setting still recomposes this function.
    val systemDark = isSystemInDarkTheme()
    // True while the theme audio is suppressed.
    val themeAudioSuppressed by launcherSettingsViewModel.themeAudioSuppressed.collectAsStateWithLifecycle()

    // Remembered so the same controller instance survives recomposition. The effects below
    // configure this exact instance, and the provider shares it with descendants.
    val uiSoundController = rememberUiSoundController()
    // Example: with themeMode SYSTEM and the device in dark mode, isDark is true. With DARK or
    // LIGHT the device setting is ignored.
    val isDark = when (settings.themeMode) {
        ThemeMode.SYSTEM -> systemDark
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
    }
    // Theme audio plays only on the focused home surface with UI sounds enabled,
    // while not suppressed and not in exclusive dual-display mode.
    val themeShouldPlay = surface == LauncherSurface.Home &&
        settings.uiSoundsEnabled &&
        windowHasFocus &&
        !themeAudioSuppressed &&
        !dualDisplayState.isExclusiveMode
    // The effects and the provider sit inside the theme, so the whole content tree is styled by
    // the chosen isDark value.
    LairLauncherTheme(darkTheme = isDark) {
        // A LaunchedEffect keyed on a value runs on first composition and again only when the key
        // changes. The controller therefore receives the initial setting and each later change,
        // but only after composition, not during it.
        LaunchedEffect(settings.uiSoundsEnabled) {
            uiSoundController.setEnabled(settings.uiSoundsEnabled)
        }
        // Kept separate from the sound effect so toggling haptics does not re-send the sound
        // setting, and the reverse.
        LaunchedEffect(settings.hapticsEnabled) {
            uiSoundController.setHapticsEnabled(settings.hapticsEnabled)
        }
        // Keyed on the combined boolean, so the controller hears only when the overall outcome
        // flips. Example: losing window focus while on Home with sounds on calls
        // setThemeEnabled(false) once. If audio then also becomes suppressed, the key stays false
        // and nothing reruns.
        LaunchedEffect(themeShouldPlay) {
            uiSoundController.setThemeEnabled(themeShouldPlay)
        }
        // Both locals are provided before the content is composed, so any descendant reading
        // LocalUiSoundController gets this same controller. The stored blur number becomes Dp
        // through .dp, for example 12 becomes 12.dp.
        CompositionLocalProvider(
            LocalUiSoundController provides uiSoundController,
            // Provide the home glass blur radius from the launcher settings.
            LocalHomeGlassBlurRadius provides settings.homeGlassBlurRadiusDp.dp
        ) {
            // The content receives derived flags next to the raw inputs. effectiveThorMode is true
            // if the caller says so or if the settings place the dual-display home at
            // ThorExternal. isHomeSurface mirrors the surface check used for theme audio.
            // themeSuppressed passes only the raw suppression flag, not themeShouldPlay. Every
            // callback is forwarded under the same name.
            LairLauncherAppContent(
                surface = surface,
                surfaceSwapEpoch = surfaceSwapEpoch,
                displaySide = displaySide,
                effectiveThorMode = isThorMode ||
                    settings.dualDisplayHomeLocation == DualDisplayHomeLocation.ThorExternal,
                windowHasFocus = windowHasFocus,
                showDialogsInHomeScreen = showDialogsInHomeScreen,
                isHomeSurface = surface == LauncherSurface.Home,
                returnToDisplayLabel = returnToDisplayLabel,
                settingsState = settings,
                skrimOpacityState = effectiveBackgroundSkrimOpacity,
                igdbState = igdbState,
                scraperState = scraperState,
                addTabState = addTabUiState,
                discordUiState = discordUiState,
                discordOverlayState = discordOverlayState,
                dualDisplayState = dualDisplayState,
                themeSuppressed = themeAudioSuppressed,
                uiSoundController = uiSoundController,
                discordViewModel = discordViewModel,
                launcherSettingsViewModel = launcherSettingsViewModel,
                browserViewModel = browserViewModel,
                scraperViewModel = scraperViewModel,
                igdbViewModel = igdbViewModel,
                addEmulatorTabViewModel = addEmulatorTabViewModel,
                selectionViewModel = selectionViewModel,
                dualDisplayViewModel = dualDisplayViewModel,
                retroAchievementsViewModel = retroAchievementsViewModel,
                onLaunchApp = onLaunchApp,
                onLaunchRom = onLaunchRom,
                onSetForceIiSuOnLaunch = onSetForceIiSuOnLaunch,
                onSetDisableThemeVideos = onSetDisableThemeVideos,
                onSetCustomTheme = onSetCustomTheme,
                onSetAssetStorageLocation = onSetAssetStorageLocation,
                homeDialogState = homeDialogState,
                onRequestAddTabDirectory = onRequestAddTabDirectory,
                onRequestEsDeFolder = onRequestEsDeFolder,
                onOpenWifiSettings = onOpenWifiSettings,
                onOpenBluetoothSettings = onOpenBluetoothSettings,
                onSetThorDisplayMode = onSetThorDisplayMode,
                onRefreshMetadata = onRefreshMetadata,
                onOpenSystemSettings = onOpenSystemSettings,
                onSuspendDevice = onSuspendDevice,
                onPowerOff = onPowerOff,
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
                onReturnToOriginalDisplay = onReturnToOriginalDisplay
            )
        }
    }
}

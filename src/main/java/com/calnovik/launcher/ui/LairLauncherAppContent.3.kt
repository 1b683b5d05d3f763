/*
 * Wraps the launcher's whole screen in a window-sized Material 3 Surface and hands every
 * dependency to LauncherSurfaceContent. It does no work of its own besides this. Every parameter
 * is forwarded under the same name except three State holders, which are adapted on the way:
 * settings becomes a lambda, and themeSuppressed and effectiveBackgroundSkrimOpacity are unwrapped
 * to plain values. The other State objects, including dualDisplayState, igdbState and
 * discordOverlayState, are passed as State, so LauncherSurfaceContent reads their .value itself.
 * Callers own all the view models and callbacks. This layer holds no state and needs no particular
 * call order.
 */
package com.calnovik.launcher.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.calnovik.apps.InstalledApp
import com.calnovik.discord.DiscordOverlayState
import com.calnovik.discord.DiscordUiState
import com.calnovik.discord.DiscordViewModel
import com.calnovik.dualdisplay.DualDisplayState
import com.calnovik.igdb.IgdbUiState
import com.calnovik.igdb.IgdbViewModel
import com.calnovik.launcher.dualdisplay.DisplaySide
import com.calnovik.launcher.state.AddEmulatorTabUiState
import com.calnovik.launcher.state.AddEmulatorTabViewModel
import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.launcher.state.DualDisplayViewModel
import com.calnovik.launcher.state.GameSelectionViewModel
import com.calnovik.launcher.state.LauncherSettingsViewModel
import com.calnovik.launcher.ui.home.HomeDialogState
import com.calnovik.retroachievements.RetroAchievementsViewModel
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperUiState
import com.calnovik.scrapers.ScraperViewModel
import com.calnovik.settings.AssetStorageLocation
import com.calnovik.settings.LauncherSettings
import com.calnovik.update.UpdateUiState

/**
 * Fills the window with a Surface that hosts the launcher surface content.
 */
@Composable
internal fun LairLauncherAppContent(
    surface: LauncherSurface,
    surfaceSwapEpoch: Int,
    displaySide: DisplaySide,
    effectiveThorMode: Boolean,
    discordViewModel: DiscordViewModel,
    launcherSettingsViewModel: LauncherSettingsViewModel,
    browserViewModel: BrowserViewModel,
    scraperViewModel: ScraperViewModel,
    igdbViewModel: IgdbViewModel,
    addEmulatorTabViewModel: AddEmulatorTabViewModel,
    selectionViewModel: GameSelectionViewModel,
    dualDisplayViewModel: DualDisplayViewModel,
    retroAchievementsViewModel: RetroAchievementsViewModel,
    onLaunchApp: (InstalledApp, Int) -> Unit,
    onLaunchRom: (RomItem, Int) -> Unit,
    onSetForceIiSuOnLaunch: (Boolean) -> Unit,
    onSetDisableThemeVideos: (Boolean) -> Unit,
    onSetCustomTheme: (String) -> Unit,
    onSetAssetStorageLocation: (AssetStorageLocation) -> Unit,
    homeDialogState: HomeDialogState,
    showDialogsInHomeScreen: Boolean,
    onRequestAddTabDirectory: ((android.net.Uri, Int) -> Unit) -> Unit,
    onRequestEsDeFolder: ((android.net.Uri, Int) -> Unit) -> Unit,
    onOpenWifiSettings: () -> Unit,
    onOpenBluetoothSettings: () -> Unit,
    onSetThorDisplayMode: (Int) -> Unit,
    onRefreshMetadata: () -> Unit,
    onOpenSystemSettings: () -> Unit,
    onSuspendDevice: () -> Unit,
    onPowerOff: () -> Unit,
    onRequestThemeMedia: ((android.net.Uri?) -> Unit) -> Unit,
    onRequestThemeZipImport: ((android.net.Uri?) -> Unit) -> Unit,
    onRequestThemeZipExportDestination: (String, (android.net.Uri?) -> Unit) -> Unit,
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
    returnToDisplayLabel: String,
    onReturnToOriginalDisplay: () -> Unit,
    windowHasFocus: Boolean,
    igdbState: State<IgdbUiState>,
    scraperState: State<ScraperUiState>,
    addTabState: State<AddEmulatorTabUiState>,
    discordUiState: State<DiscordUiState>,
    discordOverlayState: State<DiscordOverlayState>,
    isHomeSurface: Boolean,
    uiSoundController: com.calnovik.launcher.ui.common.UiSoundController,
    dualDisplayState: State<DualDisplayState>,
    themeSuppressed: State<Boolean>,
    settings: State<LauncherSettings>,
    effectiveBackgroundSkrimOpacity: State<Float>
) {
    // Surface fills the window with the theme's surface color and sets the content color that text
    // and icons inside LauncherSurfaceContent pick up by default. Modifier.fillMaxSize makes that
    // background cover the whole window, whatever size LauncherSurfaceContent measures itself to.
    // If the modifier is dropped, the Surface wraps its content and the window behind it shows
    // through. Anything that must sit under or over the launcher content belongs outside this
    // Surface or inside LauncherSurfaceContent.
    Surface(modifier = Modifier.fillMaxSize()) {
        // Three State parameters are handled on purpose, because a State.value read inside a
        // composable subscribes that composable to later changes. The settings parameter is passed
        // as { settings.value }, so the read happens only where LauncherSurfaceContent calls the
        // lambda, and a settings change does not recompose this wrapper. themeSuppressed.value and
        // effectiveBackgroundSkrimOpacity.value are read here, so a change to either recomposes
        // this function and passes new plain values down; the opacity arrives as
        // backgroundOverlayAlpha. Changing how any of the three is passed changes which scope
        // recomposes.
        LauncherSurfaceContent(
            surface = surface,
            surfaceSwapEpoch = surfaceSwapEpoch,
            displaySide = displaySide,
            effectiveThorMode = effectiveThorMode,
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
            showDialogsInHomeScreen = showDialogsInHomeScreen,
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
            dualDisplayState = dualDisplayState,
            returnToDisplayLabel = returnToDisplayLabel,
            onReturnToOriginalDisplay = onReturnToOriginalDisplay,
            windowHasFocus = windowHasFocus,
            igdbState = igdbState,
            scraperState = scraperState,
            addTabState = addTabState,
            discordUiState = discordUiState,
            discordOverlayState = discordOverlayState,
            isHomeSurface = isHomeSurface,
            uiSoundController = uiSoundController,
            settings = { settings.value },
            themeSuppressed = themeSuppressed.value,
            backgroundOverlayAlpha = effectiveBackgroundSkrimOpacity.value
        )
    }
}

/*
 * Renders the launcher surface for one display side. The surface and swap epoch are folded into a
 * LauncherSurfaceAnimationKey, AnimatedContent animates between keys with a SurfaceTransition, and
 * each key's content is drawn by LauncherSurfaceContent. On the internal side a Discord social
 * dialog host is layered above, and all of its callbacks go to the same DiscordViewModel. The
 * composable remembers nothing apart from the transition spec; every state value arrives as a
 * parameter, so changes reach the screen only when the caller recomposes it.
 */
package com.calnovik.launcher.ui

import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.home.HomeDialogState
import com.calnovik.launcher.ui.home.dialog.discord.DiscordSocialDialogHost
import com.calnovik.retroachievements.RetroAchievementsViewModel
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperUiState
import com.calnovik.scrapers.ScraperViewModel
import com.calnovik.settings.AssetStorageLocation
import com.calnovik.settings.LauncherSettings
import com.calnovik.update.UpdateUiState

/**
 * Hosts the launcher's top-level surface area for one display side. A full-window Surface
 * supplies the Material 3 container and content colors; inside it the surface switcher runs, with
 * the Discord social dialog host on top of it for the internal display. Every view model, state
 * value and callback is forwarded unchanged into LauncherSurfaceContent.
 */
@Composable
internal fun LairLauncherAppContent(
    surface: LauncherSurface,
    surfaceSwapEpoch: Int,
    displaySide: DisplaySide,
    effectiveThorMode: Boolean,
    windowHasFocus: Boolean,
    showDialogsInHomeScreen: Boolean,
    isHomeSurface: Boolean,
    returnToDisplayLabel: String?,
    settingsState: LauncherSettings,
    skrimOpacityState: Float,
    igdbState: IgdbUiState,
    scraperState: ScraperUiState,
    addTabState: AddEmulatorTabUiState,
    discordUiState: DiscordUiState,
    discordOverlayState: DiscordOverlayState,
    dualDisplayState: DualDisplayState,
    themeSuppressed: Boolean,
    uiSoundController: UiSoundController,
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
    onRequestAddTabDirectory: (((Uri, Int) -> Unit) -> Unit),
    onRequestEsDeFolder: (((Uri, Int) -> Unit) -> Unit),
    onOpenWifiSettings: () -> Unit,
    onOpenBluetoothSettings: () -> Unit,
    onSetThorDisplayMode: (Int) -> Unit,
    onRefreshMetadata: () -> Unit,
    onOpenSystemSettings: () -> Unit,
    onSuspendDevice: () -> Unit,
    onPowerOff: () -> Unit,
    onRequestThemeMedia: (((Uri) -> Unit) -> Unit),
    onRequestThemeZipImport: (((Uri) -> Unit) -> Unit),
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
    onReturnToOriginalDisplay: () -> Unit,
) {
    // Of the parameters, surface and surfaceSwapEpoch are used only to build the animation key.
    // displaySide is read for the transition spec, for LauncherSurfaceContent, for the INTERNAL
    // check and for the dialog host's stateKey.
    Surface(modifier = Modifier.fillMaxSize()) {
        // Both children share one full-size Box anchored at TopStart. The dialog host is declared
        // after AnimatedContent, so it draws above whichever surface is showing.
        Box(modifier = Modifier.fillMaxSize(1.0F), contentAlignment = Alignment.TopStart) {
            // The content lambda receives the key that AnimatedContent is showing, not the surface
            // parameter, so during a transition the outgoing child is composed with its old key
            // and the incoming child with the new one. contentKey reduces each key to its surface
            // alone. A change from (A, 3) to (A, 4), an epoch bump on the same surface, keeps the
            // same child and recomposes it with the new key. A change from (A, 3) to (B, 4)
            // replaces the child. Only two arguments are renamed on the way through: settingsState
            // becomes settings and skrimOpacityState becomes effectiveBackgroundSkrimOpacity.
            AnimatedContent(
                targetState = LauncherSurfaceAnimationKey(surface, surfaceSwapEpoch),
                modifier = Modifier.fillMaxSize(1.0F),
                transitionSpec = remember(displaySide, effectiveThorMode) {
                    // SurfaceTransition copies displaySide and effectiveThorMode when it is
                    // constructed, which is why both are keys of the remember. Without them, a
                    // later change to either would leave the spec choosing transitions for the old
                    // side or mode. Any other recomposition reuses the same instance.
                    SurfaceTransition(displaySide, effectiveThorMode)
                },
                contentAlignment = Alignment.TopStart,
                label = "LauncherSurfaceAnimatedContent",
                contentKey = LairLauncherAppSurface,
            ) { activeSurface ->
                LauncherSurfaceContent(
                    activeSurface = activeSurface,
                    launcherSettingsViewModel = launcherSettingsViewModel,
                    browserViewModel = browserViewModel,
                    scraperViewModel = scraperViewModel,
                    igdbViewModel = igdbViewModel,
                    addEmulatorTabViewModel = addEmulatorTabViewModel,
                    selectionViewModel = selectionViewModel,
                    dualDisplayViewModel = dualDisplayViewModel,
                    retroAchievementsViewModel = retroAchievementsViewModel,
                    discordViewModel = discordViewModel,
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
                    returnToDisplayLabel = returnToDisplayLabel,
                    onReturnToOriginalDisplay = onReturnToOriginalDisplay,
                    effectiveThorMode = effectiveThorMode,
                    windowHasFocus = windowHasFocus,
                    igdbState = igdbState,
                    scraperState = scraperState,
                    addTabState = addTabState,
                    discordUiState = discordUiState,
                    discordOverlayState = discordOverlayState,
                    isHomeSurface = isHomeSurface,
                    uiSoundController = uiSoundController,
                    dualDisplayState = dualDisplayState,
                    themeSuppressed = themeSuppressed,
                    settings = settingsState,
                    displaySide = displaySide,
                    effectiveBackgroundSkrimOpacity = skrimOpacityState,
                )
            }
            // The Discord social dialogs are only hosted on the internal display.
            if (displaySide == DisplaySide.INTERNAL) {
                // The trailing key is built from the side name, so this host stays distinct from
                // any host on another display. The state values are read during composition, so
                // the dialogs recompose whenever the Discord UI or overlay state changes.
                DiscordSocialDialogHost(
                    uiState = discordUiState,
                    overlayState = discordOverlayState,
                    onDismiss = discordViewModel::hideOverlay,
                    onLogin = discordViewModel::login,
                    onRefresh = discordViewModel::refreshAll,
                    onRefreshDmChannels = discordViewModel::refreshDmChannels,
                    onOpenChannel = discordViewModel::openChannel,
                    onRefreshMessages = { channelId -> discordViewModel.refreshMessages(channelId) },
                    onSendMessage = discordViewModel::sendMessage,
                    onRefreshLobbies = discordViewModel::refreshLobbies,
                    onCreateOrJoinLobby = discordViewModel::createOrJoinLobby,
                    onOpenLobby = discordViewModel::openLobby,
                    onCloseLobby = discordViewModel::closeLobby,
                    onLeaveLobby = discordViewModel::leaveLobby,
                    onRefreshLobbyMembers = discordViewModel::refreshLobbyMembers,
                    onRefreshLobbyVoiceParticipantIds = discordViewModel::refreshLobbyVoiceParticipantIds,
                    onStartLobbyVoiceCall = discordViewModel::startLobbyVoiceCall,
                    onEndLobbyVoiceCall = discordViewModel::endLobbyVoiceCall,
                    stateKey = "discord_social_" + displaySide.name,
                )
            }
        }
    }
}

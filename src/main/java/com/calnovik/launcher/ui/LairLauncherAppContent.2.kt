/*
 * Composes the launcher's main screen area: an animated container that switches between launcher
 * surfaces, with the Discord social dialogs layered on top when the display side is internal.
 * Every input arrives through the constructor of LairLauncherAppContent. invoke passes nearly all
 * of it unchanged to LauncherSurfaceContent, which is drawn once for each surface slot that
 * AnimatedContent keeps alive. The State holders for settings, scraper, IGDB, add-tab,
 * dual-display, theme suppression and scrim opacity are handed on without being read here, so
 * changes in them are observed further down rather than in invoke itself. The two Discord states
 * are the exception: invoke reads their values directly for the dialog host.
 */
package com.calnovik.launcher.ui

import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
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
 * Gathers every input the surface tree needs into one object that the caller builds and then calls
 * like a composable through invoke. The fields fall into view models, plain values such as
 * surface, windowHasFocus and updateState, Compose State holders, and callbacks. Request callbacks
 * such as onRequestAddTabDirectory or onRequestThemeMedia take a handler, of type (Uri, Int) ->
 * Unit or (Uri) -> Unit, instead of returning a value, so the picked Uri comes back through that
 * handler. surfaceSwapEpoch only feeds the animation key. displaySide decides both the transition
 * and whether the Discord dialogs appear.
 */
internal class LairLauncherAppContent(
    private val surface: LauncherSurface,
    private val surfaceSwapEpoch: Int,
    private val displaySide: DisplaySide,
    private val effectiveThorMode: Boolean,
    private val discordViewModel: DiscordViewModel,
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
    private val onRequestAddTabDirectory: (((Uri, Int) -> Unit) -> Unit),
    private val onRequestEsDeFolder: (((Uri, Int) -> Unit) -> Unit),
    private val onOpenWifiSettings: () -> Unit,
    private val onOpenBluetoothSettings: () -> Unit,
    private val onSetThorDisplayMode: (Int) -> Unit,
    private val onRefreshMetadata: () -> Unit,
    private val onOpenSystemSettings: () -> Unit,
    private val onSuspendDevice: () -> Unit,
    private val onPowerOff: () -> Unit,
    private val onRequestThemeMedia: (((Uri) -> Unit) -> Unit),
    private val onRequestThemeZipImport: (((Uri) -> Unit) -> Unit),
    private val onRequestThemeZipExportDestination: (String, (Uri) -> Unit) -> Unit,
    private val updateState: UpdateUiState?,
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
    private val returnToDisplayLabel: String?,
    private val onReturnToOriginalDisplay: () -> Unit,
    private val windowHasFocus: Boolean,
    private val igdbState: State<IgdbUiState>,
    private val scraperState: State<ScraperUiState>,
    private val addTabState: State<AddEmulatorTabUiState>,
    private val discordUiState: State<DiscordUiState>,
    private val discordOverlayState: State<DiscordOverlayState>,
    private val isHomeSurface: Boolean,
    private val uiSoundController: UiSoundController?,
    private val dualDisplayState: State<DualDisplayState>,
    private val themeSuppressed: State<Boolean>,
    private val settings: State<LauncherSettings>,
    private val effectiveBackgroundSkrimOpacity: State<Float>,
) {
    // Declared operator so an instance is called as content(). Being @Composable, it must run
    // inside a composition. All fields are vals, so each recomposition sees the plain values fixed
    // when this instance was built; only the State holders supply live values, and other new
    // values need a new instance.
    @Composable
    operator fun invoke() {
        // Box places its children in declaration order, so the dialog host declared after
        // AnimatedContent is drawn above whichever surface is showing. Both are anchored at
        // TopStart, and the animated area fills the whole Box.
        Box(modifier = Modifier.fillMaxSize(1.0F), contentAlignment = Alignment.TopStart) {
            // The target combines surface with surfaceSwapEpoch, but contentKey maps each target
            // to its surface alone, and AnimatedContent matches slots by that key. Going from
            // surface A to surface B adds a second slot and runs the transition. Staying on
            // surface A while the epoch goes from 3 to 4 reuses A's slot and only replaces the
            // state it holds. The content lambda gets the state of its own slot, not the newest
            // target. An outgoing surface therefore keeps rendering with its old value while it
            // animates away, and that per-slot value is what is passed on as surface.
            AnimatedContent(
                targetState = LauncherSurfaceAnimationKey(surface, surfaceSwapEpoch),
                modifier = Modifier.fillMaxSize(1.0F),
                transitionSpec = remember(displaySide, effectiveThorMode) {
                    // remember, keyed on displaySide and effectiveThorMode, keeps one transition
                    // spec across recompositions. It builds a new one only when either of those
                    // two values changes; changes to surface, the epoch or any callback leave the
                    // spec as it is.
                    SurfaceTransition(displaySide, effectiveThorMode)
                },
                content = {
                    LauncherSurfaceContent(
                        launcherSettingsViewModel = launcherSettingsViewModel,
                        browserViewModel = browserViewModel,
                        scraperViewModel = scraperViewModel,
                        igdbViewModel = igdbViewModel,
                        addEmulatorTabViewModel = addEmulatorTabViewModel,
                        selectionViewModel = selectionViewModel,
                        dualDisplayViewModel = dualDisplayViewModel,
                        retroAchievementsViewModel = retroAchievementsViewModel,
                        settings = settings,
                        addTabState = addTabState,
                        igdbState = igdbState,
                        scraperState = scraperState,
                        discordViewModel = discordViewModel,
                        discordUiState = discordUiState,
                        discordOverlayState = discordOverlayState,
                        onLaunchApp = onLaunchApp,
                        onLaunchRom = onLaunchRom,
                        onSetForceIiSuOnLaunch = onSetForceIiSuOnLaunch,
                        onSetDisableThemeVideos = onSetDisableThemeVideos,
                        onSetCustomTheme = onSetCustomTheme,
                        onSetAssetStorageLocation = onSetAssetStorageLocation,
                        onRequestAddTabDirectory = onRequestAddTabDirectory,
                        onRequestEsDeFolder = onRequestEsDeFolder,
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
                        homeDialogState = homeDialogState,
                        showDialogsInHomeScreen = showDialogsInHomeScreen,
                        isHomeSurface = isHomeSurface,
                        surface = it,
                        displaySide = displaySide,
                        effectiveThorMode = effectiveThorMode,
                        windowHasFocus = windowHasFocus,
                        uiSoundController = uiSoundController,
                        dualDisplayState = dualDisplayState,
                        themeSuppressed = themeSuppressed,
                        effectiveBackgroundSkrimOpacity = effectiveBackgroundSkrimOpacity,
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
                    )
                },
                label = "LauncherSurfaceAnimatedContent",
                contentAlignment = Alignment.TopStart,
                contentKey = { it.surface },
            )
            // The Discord social dialogs are only hosted on the internal display.
            if (displaySide == DisplaySide.INTERNAL) {
                // Reading discordUiState.value and discordOverlayState.value here ties the
                // enclosing composition scope to both states, so a change in either recomposes
                // this part. These reads happen only inside the INTERNAL branch, so on other
                // display sides nothing subscribes to them. Each action is a bound reference, so a
                // dialog action calls straight into the same discordViewModel instance. The last
                // argument is built from displaySide.name. Because this branch only runs for
                // DisplaySide.INTERNAL, it is always "discord_social_INTERNAL".
                DiscordSocialDialogHost(
                    discordUiState.value,
                    discordOverlayState.value,
                    discordViewModel::dismissError,
                    discordViewModel::openSignIn,
                    discordViewModel::dismissAuthorize,
                    discordViewModel::dismissRoster,
                    discordViewModel::submitAuthorizationCode,
                    discordViewModel::updateUsernameQuery,
                    discordViewModel::sendFriendRequest,
                    discordViewModel::openAddFriend,
                    discordViewModel::lookupFriend,
                    discordViewModel::acceptFriendFromAdd,
                    discordViewModel::dismissFriendActionError,
                    discordViewModel::ignoreFriendFromAdd,
                    discordViewModel::openDeleteFriend,
                    discordViewModel::confirmDeleteFriend,
                    discordViewModel::acceptIncomingRequest,
                    discordViewModel::ignoreIncomingRequest,
                    "discord_social_" + displaySide.name,
                )
            }
        }
    }
}

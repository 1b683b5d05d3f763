/*
 * Renders the launcher's home destination for one window. When invoked, it collects live state
 * from four view models, the settings view model and the EsDeLinkPreference updates flow, and
 * combines that with the fixed values passed to the constructor. The result is a HomeSharedState
 * snapshot that flows down into HomeScreen. User actions come back up through a
 * HomeSharedCallbacks bundle: some entries call view-model methods directly, some are small
 * adapter lambdas or wrapper objects, and the rest are constructor callbacks passed through
 * unchanged. The display hosting the window decides which per-window layout values are read and
 * written, and which display a launch goes to. The A/B-X/Y swap setting is published both as a
 * composition local and, after each composition, into the shared LauncherInputKeys object.
 */
package com.calnovik.launcher.navigation

import android.net.Uri
import android.view.Display
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.calnovik.apps.InstalledApp
import com.calnovik.discord.DiscordOverlayOrigin
import com.calnovik.discord.DiscordUiState
import com.calnovik.igdb.IgdbUiState
import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.state.AddEmulatorTabUiState
import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.launcher.state.DualDisplayViewModel
import com.calnovik.launcher.state.GameSelectionViewModel
import com.calnovik.launcher.state.LauncherSettingsViewModel
import com.calnovik.launcher.state.forDisplay
import com.calnovik.launcher.ui.home.HomeDialogState
import com.calnovik.launcher.ui.home.HomeScreen
import com.calnovik.launcher.ui.home.LocalSwapAbXy
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.media.EsDeLinkPreference
import com.calnovik.launcher.ui.home.shared.LocalHomeXmbEnabled
import com.calnovik.retroachievements.RetroAchievementsViewModel
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperMatchOption
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperRunPreferences
import com.calnovik.scrapers.ScraperSelectionPrompt
import com.calnovik.scrapers.ScraperUiState
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.AssetStorageLocation
import com.calnovik.settings.HomeLayoutMode
import com.calnovik.settings.RomArtworkAlignment
import com.calnovik.update.UpdateUiState

/**
 * Holds everything the home destination needs that does not come from a collected flow: view
 * models, plain state values such as updateState, scraperState and windowHasFocus, and a long list
 * of action callbacks. The non-flow values are fixed for the life of an instance, because invoke
 * reads these vals each time it runs. A changed update, scraper or focus state therefore only
 * reaches HomeScreen when a new instance is built with the new value. View-model state, in
 * contrast, is collected inside invoke and stays current on its own.
 */
internal class LairLauncherNavHostContent(
    private val browserViewModel: BrowserViewModel,
    private val selectionViewModel: GameSelectionViewModel,
    private val dualDisplayViewModel: DualDisplayViewModel,
    private val retroAchievementsViewModel: RetroAchievementsViewModel,
    private val launcherSettingsViewModel: LauncherSettingsViewModel,
    private val isThorMode: Boolean,
    private val updateState: UpdateUiState,
    private val showDialogs: Boolean,
    private val igdbState: IgdbUiState,
    private val discordUiState: DiscordUiState,
    private val discordOverlayVisible: Boolean,
    private val scraperState: ScraperUiState,
    private val windowHasFocus: Boolean,
    private val addTabState: AddEmulatorTabUiState,
    private val returnToDisplayLabel: String?,
    private val onScraperRequestRom: (tabId: String, rom: RomItem, platformId: String, allowFallback: Boolean, acceptFirstMatch: Boolean, region: String, mediaDownloadMode: ScraperMediaDownloadMode, runPreferences: ScraperRunPreferences) -> Unit,
    private val onScraperRequestAllTabs: (tabId: String, roms: List<Pair<String, List<RomItem>>>, preferExisting: Boolean, allowFallback: Boolean, mediaDownloadMode: ScraperMediaDownloadMode, runPreferences: ScraperRunPreferences) -> Unit,
    private val onScraperRequestTab: (tabId: String, roms: List<RomItem>, platformId: String, preferExisting: Boolean, allowFallback: Boolean, mediaDownloadMode: ScraperMediaDownloadMode, runPreferences: ScraperRunPreferences) -> Unit,
    private val onScraperSelection: (ScraperMatchOption) -> Unit,
    private val onScraperSkipSelection: (ScraperSelectionPrompt) -> Unit,
    private val onScraperDismissSelection: () -> Unit,
    private val onScraperClearRom: (String, RomItem) -> Unit,
    private val onScraperHasMetadata: (String, RomItem) -> Boolean,
    private val onScraperCancelJobs: () -> Unit,
    private val onScraperForceResume: () -> Unit,
    private val onIgdbCredentialsChanged: (String, String) -> Unit,
    private val onIgdbClearCredentials: () -> Unit,
    private val onIgdbShowMoreMatchesChanged: (Boolean) -> Unit,
    private val onScreenScraperCredentialsChanged: (String, String, String, String) -> Unit,
    private val onScreenScraperClearCredentials: () -> Unit,
    private val onTheGamesDbApiKeyChanged: (String) -> Unit,
    private val onTheGamesDbClearApiKey: () -> Unit,
    private val onSteamGridDbApiKeyChanged: (String) -> Unit,
    private val onSteamGridDbClearApiKey: () -> Unit,
    private val onLaunchApp: (InstalledApp, Int) -> Unit,
    private val onLaunchRom: (RomItem, Int) -> Unit,
    private val onUserInteraction: () -> Unit,
    private val onAddTabAcknowledge: () -> Unit,
    private val onAddTabClearError: () -> Unit,
    private val onAddTabConsoleSelected: (String) -> Unit,
    private val onAddTabEmulatorSelected: (String) -> Unit,
    private val onAddTabEmulatorPackageSelected: (String) -> Unit,
    private val onAddTabCommandSelected: (String) -> Unit,
    private val onAddTabLabelChanged: (String) -> Unit,
    private val onAddTabDirectorySelected: (Uri, Int) -> Unit,
    private val onRequestAddTabDirectory: ((Uri, Int) -> Unit) -> Unit,
    private val onRemoveAddTabDirectory: (Uri) -> Unit,
    private val onAddTabLaunchPreferenceSelected: (AppLaunchPreference) -> Unit,
    private val onAddTabSave: () -> Unit,
    private val onAddTabDelete: () -> Unit,
    private val onBeginAddTab: () -> Unit,
    private val onEditTab: (String) -> Unit,
    private val onOpenWifiSettings: () -> Unit,
    private val onRefreshMetadata: () -> Unit,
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
    private val onOpenSystemSettings: () -> Unit,
    private val onOpenBluetoothSettings: () -> Unit,
    private val onShowDiscordOverlay: () -> Unit,
    private val onSetDiscordPresence: (String, String?) -> Unit,
    private val onClearDiscordPresence: () -> Unit,
    private val onDiscordLogin: () -> Unit,
    private val onDiscordDisconnect: () -> Unit,
    private val onDiscordRefresh: () -> Unit,
    private val onOpenDiscordSocialExperience: () -> Unit,
    private val onSetThorDisplayMode: (Int) -> Unit,
    private val onRecreateDetailSurface: () -> Unit,
    private val onReturnToOriginalDisplay: () -> Unit,
    private val onSetForceIiSuOnLaunch: (Boolean) -> Unit,
    private val onSetDisableThemeVideos: (Boolean) -> Unit,
    private val onSetCustomTheme: (String) -> Unit,
    private val onRequestThemeMedia: ((Uri) -> Unit) -> Unit,
    private val onRequestThemeZipImport: ((Uri) -> Unit) -> Unit,
    private val onRequestThemeZipExportDestination: (String, (Uri) -> Unit) -> Unit,
    private val onPreferRetroAchievementsIconChanged: (Boolean) -> Unit,
    private val onSetTabPreferZoomedRomArtwork: (String, Boolean) -> Unit,
    private val onSetTabRomArtworkAlignment: (String, RomArtworkAlignment) -> Unit,
    private val onSetRomPreferZoomedRomArtwork: (String, Boolean) -> Unit,
    private val onSetRomArtworkAlignment: (String, RomArtworkAlignment) -> Unit,
    private val onSetAssetStorageLocation: (AssetStorageLocation) -> Unit,
    private val onSetUiSoundsEnabled: (Boolean) -> Unit,
    private val onSetHapticsEnabled: (Boolean) -> Unit,
    private val onConnectedFriendsPillOriginChanged: (DiscordOverlayOrigin) -> Unit,
    private val homeDialogState: HomeDialogState,
    private val onRequestEsDeFolder: ((Uri, Int) -> Unit) -> Unit,
) {

    // Runs on every recomposition of the destination; per-window callbacks capture
    // isSecondaryWindow so grid and density changes are stored for the window that made them.
    @Composable
    fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Browser state is the base for the per-window view built a few lines below. Reading it
        // through a delegated property means any new value emitted by the view model recomposes
        // this destination. Collection is tied to the lifecycle, so it only runs while the host
        // lifecycle is at least started.
        val state by browserViewModel.uiState.collectAsStateWithLifecycle()
        // The selection state passes into sharedState unchanged. The selection view model's own
        // methods are wired back as callbacks further down, for example for category focus, app
        // and ROM selection, and showing or hiding achievements.
        val selectionState by selectionViewModel.selectionState.collectAsStateWithLifecycle()
        // The dual-display state passes straight into sharedState. Nothing in this method changes
        // it; it is only read here.
        val dualDisplayState by dualDisplayViewModel.dualDisplayState.collectAsStateWithLifecycle()
        // The achievements state is collected here and handed to HomeScreen. Every achievement
        // action (login, logout, refresh, focus, dismiss) is routed back to the same view model
        // through the callbacks bundle. As a result, the state shown and the actions taken always
        // go to one instance.
        val retroAchievementsState by retroAchievementsViewModel.uiState.collectAsStateWithLifecycle()
        // This settings snapshot feeds most of the initial, current and credential fields of
        // sharedState. It also supplies the swap flag used by the SideEffect and by the
        // composition local. Any settings change that the view model emits recomposes the whole
        // home destination.
        val launcherSettingsState by launcherSettingsViewModel.settings.collectAsStateWithLifecycle()
        // The link state comes from a flow on the EsDeLinkPreference object, not from an injected
        // view model. Every window rendering this destination therefore reads the same link state.
        val esDeLinkState by EsDeLinkPreference.updates.collectAsStateWithLifecycle()
        // Reading the current configuration makes this composable recompose whenever the
        // configuration changes. Only the width and height in dp are used below, as LaunchedEffect
        // keys and as the sizing arguments.
        val config = LocalConfiguration.current
        // The host view is what ties this composition to a physical display. Its display id
        // decides both which window this is and the fallback target for launches.
        val view = LocalView.current
        // Any display other than the default one is treated as the secondary screen.
        val windowDisplayId = view.display?.displayId ?: Display.DEFAULT_DISPLAY
        // When the view is not attached to a display, view.display is null and the id falls back
        // to DEFAULT_DISPLAY, so the window counts as primary. For example, a window on display id
        // 2 gives true, and 2 also becomes the launch fallback. This one flag is then passed to
        // the sizing call, to forDisplay and to every per-window setter, so reads and writes for
        // one window stay on the same set of values.
        val isSecondaryWindow = windowDisplayId != Display.DEFAULT_DISPLAY
        // Keyed on width, height and window kind, so rotation, resize or a move to another display
        // re-sends the screen size, while other configuration changes do not.
        LaunchedEffect(config.screenWidthDp, config.screenHeightDp, isSecondaryWindow) {
            // Runs inside the effect's coroutine and receives the window kind, then width, then
            // height in dp. Rotating from 800x480 to 480x800 changes two keys, so the previous
            // effect is cancelled and this call runs again with the new size. A recomposition with
            // unchanged keys does not repeat it.
            browserViewModel.maybeInitializeHomeSurfaceSizing(
                isSecondaryWindow,
                config.screenWidthDp,
                config.screenHeightDp,
            )
        }
        // Chooses the browser state for this window by passing the same flag the setters use. The
        // result feeds browserState and also the four initial category layout flags below, so
        // those flags come from the per-window view rather than from the raw state.
        val effectiveState = state.forDisplay(isSecondaryWindow)
        // The saved layout mode is read, but the standard home layout is always used.
        launcherSettingsState.homeLayoutMode
        // The saved homeLayoutMode is read above but overridden here, so HomeScreen is always used;
        // changing the saved mode has no effect on which screen renders.
        val homeLayoutMode = HomeLayoutMode.Standard
        // Rebuilt on every recomposition from the collected flows and the constructor values. The
        // initial-prefixed fields are copied straight from the current settings snapshot or the
        // per-window browser state. The update-related fields are unpacked one by one from
        // updateState, and the four JSON and starter-pack entries are passed as their own
        // sub-states. The home layout mode comes from the local override rather than from
        // settings.
        val sharedState = HomeSharedState(
            browserState = effectiveState,
            selectionState = selectionState,
            dualDisplayState = dualDisplayState,
            retroAchievementsState = retroAchievementsState,
            showDialogs = showDialogs,
            igdbState = igdbState,
            screenScraperCredentials = launcherSettingsState.screenScraperCredentials,
            theGamesDbCredentials = launcherSettingsState.theGamesDbCredentials,
            steamGridDbCredentials = launcherSettingsState.steamGridDbCredentials,
            discordIntegration = launcherSettingsState.discordIntegration,
            discordUiState = discordUiState,
            isDiscordOverlayVisible = discordOverlayVisible,
            scraperPreferredRegion = launcherSettingsState.scraperPreferredRegion,
            scraperPreferredLanguage = launcherSettingsState.scraperPreferredLanguage,
            scraperState = scraperState,
            esDeLinkState = esDeLinkState,
            esDeUsePhysicalMediaAsIcon = launcherSettingsState.esDeUsePhysicalMediaAsIcon,
            isThorMode = isThorMode,
            windowHasFocus = windowHasFocus,
            addTabState = addTabState,
            initialRomCategoriesAsList = effectiveState.romCategoriesAsList,
            initialRomCategoriesXmbEnabled = effectiveState.romCategoriesXmbEnabled,
            initialAppCategoriesAsList = effectiveState.appCategoriesAsList,
            initialAppCategoriesXmbEnabled = effectiveState.appCategoriesXmbEnabled,
            initialShowRomsTitleSection = launcherSettingsState.showRomsTitleSection,
            initialShowConsolesTitleSection = launcherSettingsState.showConsolesTitleSection,
            initialShowAppsTitleSection = launcherSettingsState.showAppsTitleSection,
            initialVerticalGridLayoutOnHome = launcherSettingsState.verticalGridLayoutOnHome,
            initialVerticalGridLayoutOnConsoles = launcherSettingsState.verticalGridLayoutOnConsoles,
            initialVerticalGridLayoutOnCategories = launcherSettingsState.verticalGridLayoutOnCategories,
            initialVerticalGridLayoutOnRoms = launcherSettingsState.verticalGridLayoutOnRoms,
            initialVerticalGridLayoutOnApps = launcherSettingsState.verticalGridLayoutOnApps,
            initialPreferRetroAchievementsIcon = launcherSettingsState.preferRetroAchievementsIcon,
            initialShowDualDetailSystemStatus = launcherSettingsState.showDualDetailSystemStatus,
            initialShowDualDetailConnectedFriends = launcherSettingsState.showDualDetailConnectedFriends,
            initialShowDualDetailAchievementsSummary = launcherSettingsState.showDualDetailAchievementsSummary,
            initialShowDualDetailButtonHint = launcherSettingsState.showDualDetailButtonHint,
            initialShowDualDetailGameplaySlides = launcherSettingsState.showDualDetailGameplaySlides,
            initialDualDetailMakeTitleBigger = launcherSettingsState.dualDetailMakeTitleBigger,
            initialUiSoundsEnabled = launcherSettingsState.uiSoundsEnabled,
            initialHapticsEnabled = launcherSettingsState.hapticsEnabled,
            initialProfileNudgeEnabled = launcherSettingsState.profileNudgeEnabled,
            initialBackgroundSkrimOpacity = launcherSettingsState.backgroundSkrimOpacity,
            initialRomScanDepth = launcherSettingsState.romScanDepth,
            initialAssetStorageLocation = launcherSettingsState.assetStorageLocation,
            currentHomeLayoutMode = homeLayoutMode,
            currentThemeMode = launcherSettingsState.themeMode,
            currentSwapAbXy = launcherSettingsState.swapAbXy,
            forceIiSuOnLaunch = launcherSettingsState.forceIiSuOnLaunch,
            disableThemeVideos = launcherSettingsState.disableThemeVideos,
            initialGlassOutlineEnabled = launcherSettingsState.glassOutlineEnabled,
            initialHomeGlassBlurRadiusDp = launcherSettingsState.homeGlassBlurRadiusDp,
            initialTooltipUseTitleImage = launcherSettingsState.tooltipUseTitleImage,
            initialTooltipUseForOneRow = launcherSettingsState.tooltipUseForOneRow,
            initialTooltipUseForGrids = launcherSettingsState.tooltipUseForGrids,
            initialTooltipUseForRomsApps = launcherSettingsState.tooltipUseForRomsApps,
            initialTooltipUseForQuickAccess = launcherSettingsState.tooltipUseForQuickAccess,
            initialTitleImageForHorizontalCarousel = launcherSettingsState.titleImageForHorizontalCarousel,
            initialTitleImageForXmb = launcherSettingsState.titleImageForXmb,
            initialForceSingleScreenViewOnInternalScreen = launcherSettingsState.forceSingleScreenViewOnInternalScreen,
            initialForceOldLayout = launcherSettingsState.forceOldLayout,
            initialShowFocusedTitleInSingleScreenHud = launcherSettingsState.showFocusedTitleInSingleScreenHud,
            initialTitleImageForFocusedInSingleScreenHud = launcherSettingsState.titleImageForFocusedInSingleScreenHud,
            customThemeName = launcherSettingsState.customThemeName,
            returnToDisplayLabel = returnToDisplayLabel,
            updateHasCheckedForUpdates = updateState.hasCheckedForUpdates,
            updateIsChecking = updateState.isChecking,
            updateAvailable = updateState.updateAvailable,
            updateDownloadProgress = updateState.downloadProgress,
            updateIsDownloading = updateState.isDownloading,
            updateError = updateState.error,
            updateStartupAutoCheckCompleted = updateState.startupAutoCheckCompleted,
            emuladoresJsonUpdateState = updateState.emuladoresJson,
            supportedEmulatorsJsonUpdateState = updateState.supportedEmulatorsJson,
            emulatorOptionsJsonUpdateState = updateState.emulatorOptionsJson,
            starterPackUpdateState = updateState.starterPack,
        )
        val callbacks = HomeSharedCallbacks(
            onTabSelected = SelectTabCallback(browserViewModel),
            onRomCategoryFocused = selectionViewModel::selectRomCategory,
            onAppSelected = selectionViewModel::selectInstalledApp,
            onRomSelected = selectionViewModel::selectRom,
            // A launch with no chosen display goes to the display this window is on.
            onLaunchApp = { app, displayId -> onLaunchApp(app, displayId ?: windowDisplayId) },
            onLaunchRom = { rom, displayId -> onLaunchRom(rom, displayId ?: windowDisplayId) },
            onClearSelection = selectionViewModel::clearSelection,
            onUserInteraction = onUserInteraction,
            onSearchQueryChange = browserViewModel::updateSearchQuery,
            onRefreshApps = browserViewModel::refreshAppCategoryMetadata,
            onRefreshMetadata = onRefreshMetadata,
            onRefreshConsoleTabMetadata = browserViewModel::refreshConsoleTabMetadata,
            onUpdateAppLaunchPreference = browserViewModel::setAppLaunchPreference,
            onUpdateAppLinkedPreference = browserViewModel::setAppLinkedPreference,
            onUpdateRomLaunchPreference = browserViewModel::setRomLaunchPreference,
            onUpdateRomLinkedPreference = browserViewModel::setRomLinkedPreference,
            onUpdateRomCommandPreference = browserViewModel::setRomCommandPreference,
            onToggleRomVisibility = RomHiddenCallback(browserViewModel),
            onToggleAppVisibility = AppHiddenCallback(browserViewModel),
            onToggleAppShortcut = browserViewModel::setAppShortcut,
            onToggleRomShortcut = browserViewModel::setRomShortcut,
            onUpdateQuickAccessShortcutOrder = browserViewModel::updateQuickAccessShortcutOrder,
            onUpdatePlatformTabOrder = browserViewModel::updatePlatformTabOrder,
            onUpdateAppTabOrder = UpdateAppTabOrderCallback(browserViewModel),
            onSetRomCustomName = browserViewModel::setRomCustomName,
            onSetRomTitleSectionMode = browserViewModel::setRomTitleSectionMode,
            onSetRomTrophyIconCorner = browserViewModel::setRomTrophyIconCorner,
            onSetRomTrophyIconAlpha = browserViewModel::setRomTrophyIconAlpha,
            onSetRomPreferZoomedRomArtwork = onSetRomPreferZoomedRomArtwork,
            onSetRomPreferNativeRomIconSize = browserViewModel::setRomPreferNativeRomIconSize,
            onSetRomIconAspectRatioPresetId = browserViewModel::setRomIconAspectRatioPresetId,
            onSetRomArtworkAlignment = onSetRomArtworkAlignment,
            onSetTabPreferZoomedRomArtwork = onSetTabPreferZoomedRomArtwork,
            onSetTabPreferNativeRomIconSize = browserViewModel::setTabPreferNativeRomIconSize,
            onSetTabRomIconAspectRatioPresetId = browserViewModel::setTabRomIconAspectRatioPresetId,
            onSetTabRomArtworkAlignment = onSetTabRomArtworkAlignment,
            onSetTabRomTitleSectionMode = browserViewModel::setTabRomTitleSectionMode,
            onSetTabTrophyIconCorner = browserViewModel::setTabTrophyIconCorner,
            onSetTabTrophyIconAlpha = SetTabTrophyIconAlphaCallback(browserViewModel),
            onUpdateRomBrowserLayoutMode = { browserViewModel.setRomBrowserLayoutMode(it, isSecondaryWindow) },
            onUpdateRomBrowserListLayout = { browserViewModel.setRomBrowserListLayout(it, isSecondaryWindow) },
            onUpdateAppBrowserLayoutMode = { browserViewModel.setAppBrowserLayoutMode(it, isSecondaryWindow) },
            onUpdateAppBrowserListLayout = { browserViewModel.setAppBrowserListLayout(it, isSecondaryWindow) },
            onRomCategoryLayoutChange = { browserViewModel.setRomCategoriesAsList(it, isSecondaryWindow) },
            onRomCategoryXmbEnabledChange = { browserViewModel.setRomCategoriesXmbEnabled(it, isSecondaryWindow) },
            onAppCategoryLayoutChange = { browserViewModel.setAppCategoriesAsList(it, isSecondaryWindow) },
            onAppCategoryXmbEnabledChange = { browserViewModel.setAppCategoriesXmbEnabled(it, isSecondaryWindow) },
            onIncreaseDensity = IncreaseDensity(browserViewModel, isSecondaryWindow),
            onDecreaseDensity = DecreaseDensity(browserViewModel, isSecondaryWindow),
            onIncreaseQuickAccessDensity = IncreaseQuickAccessDensity(browserViewModel, isSecondaryWindow),
            onDecreaseQuickAccessDensity = DecreaseQuickAccessDensity(browserViewModel, isSecondaryWindow),
            onIncreaseCategoryGridDensity = IncreaseCategoryGridDensity(browserViewModel, isSecondaryWindow),
            onDecreaseCategoryGridDensity = DecreaseCategoryGridDensity(browserViewModel, isSecondaryWindow),
            onIncreaseAppCategoryGridDensity = IncreaseAppCategoryGridDensity(browserViewModel, isSecondaryWindow),
            onDecreaseAppCategoryGridDensity = DecreaseAppCategoryGridDensity(browserViewModel, isSecondaryWindow),
            onSetQuickAccessGridRows = SetQuickAccessGridRows(browserViewModel, isSecondaryWindow),
            onSetQuickAccessGridColumns = SetQuickAccessGridColumns(browserViewModel, isSecondaryWindow),
            onSetRomCategoryGridRows = SetRomCategoryGridRows(browserViewModel, isSecondaryWindow),
            onSetRomCategoryGridColumns = SetRomCategoryGridColumns(browserViewModel, isSecondaryWindow),
            onSetRomCategoryListRows = SetRomCategoryListRows(browserViewModel, isSecondaryWindow),
            onSetRomCategoryXmbNeighbors = SetRomCategoryXmbIconSizeLevel(browserViewModel, isSecondaryWindow),
            onSetRomBrowserGridRows = SetRomBrowserGridRows(browserViewModel, isSecondaryWindow),
            onSetRomBrowserGridColumns = SetRomBrowserGridColumns(browserViewModel, isSecondaryWindow),
            onSetRomBrowserCompactRows = SetRomBrowserCompactRows(browserViewModel, isSecondaryWindow),
            onSetRomBrowserHorizontalNeighbors = SetRomBrowserHorizontalIconSizeLevel(browserViewModel, isSecondaryWindow),
            onSetRomBrowserVerticalNeighbors = SetRomBrowserVerticalNeighbors(browserViewModel, isSecondaryWindow),
            onSetRomBrowserXmbNeighbors = { browserViewModel.setRomBrowserXmbIconSizeLevel(it, isSecondaryWindow) },
            onSetAppCategoryGridRows = SetAppCategoryGridRows(browserViewModel, isSecondaryWindow),
            onSetAppCategoryGridColumns = SetAppCategoryGridColumns(browserViewModel, isSecondaryWindow),
            onSetAppCategoryListRows = SetAppCategoryListRows(browserViewModel, isSecondaryWindow),
            onSetAppCategoryXmbNeighbors = SetAppCategoryXmbIconSizeLevel(browserViewModel, isSecondaryWindow),
            onSetAppBrowserGridRows = AppBrowserGridRowsCallback(browserViewModel, isSecondaryWindow),
            onSetAppBrowserGridColumns = AppBrowserGridColumnsCallback(browserViewModel, isSecondaryWindow),
            onSetAppBrowserCompactRows = AppBrowserCompactRowsCallback(browserViewModel, isSecondaryWindow),
            onSetAppBrowserHorizontalNeighbors = AppBrowserHorizontalIconSizeLevelCallback(browserViewModel, isSecondaryWindow),
            onSetAppBrowserVerticalNeighbors = AppBrowserVerticalNeighborsCallback(browserViewModel, isSecondaryWindow),
            onSetAppBrowserXmbNeighbors = AppBrowserXmbIconSizeLevelCallback(browserViewModel, isSecondaryWindow),
            onAddTab = onBeginAddTab,
            onBeginAddTab = onBeginAddTab,
            onEditTab = onEditTab,
            onEditEmulatorTab = onEditTab,
            onAddTabDirectorySelected = onAddTabDirectorySelected,
            onRequestAddTabDirectory = onRequestAddTabDirectory,
            onAddTabSave = onAddTabSave,
            onAddTabDelete = onAddTabDelete,
            onAddTabClearError = onAddTabClearError,
            onAddTabAcknowledge = onAddTabAcknowledge,
            onAddTabConsoleSelected = onAddTabConsoleSelected,
            onAddTabEmulatorSelected = onAddTabEmulatorSelected,
            onAddTabEmulatorPackageSelected = onAddTabEmulatorPackageSelected,
            onAddTabCommandSelected = onAddTabCommandSelected,
            onAddTabLabelChanged = onAddTabLabelChanged,
            onRemoveAddTabDirectory = onRemoveAddTabDirectory,
            onAddTabLaunchPreferenceSelected = onAddTabLaunchPreferenceSelected,
            onRequestScraperForRom = { scraperId, rom, tabLabel, forceRefresh, preferAutoSelect, customQuery, mediaDownloadMode, runPreferences ->
                onScraperRequestRom(
                    scraperId ?: rom.tabId,
                    rom,
                    tabLabel,
                    forceRefresh,
                    preferAutoSelect,
                    customQuery.orEmpty(),
                    mediaDownloadMode,
                    runPreferences,
                )
            },
            onRequestScraperForTab = { tabId, roms, platformId, preferExisting, allowFallback, mediaDownloadMode, runPreferences ->
                onScraperRequestTab(tabId, roms, platformId ?: tabId, preferExisting, allowFallback, mediaDownloadMode, runPreferences)
            },
            onRequestScraperForAllTabs = onScraperRequestAllTabs,
            onScraperHasMetadata = onScraperHasMetadata,
            onScraperSelection = onScraperSelection,
            onScraperSkipSelection = onScraperSkipSelection,
            onScraperDismissSelection = onScraperDismissSelection,
            onScraperClearRom = onScraperClearRom,
            onScraperCancelJobs = onScraperCancelJobs,
            onScraperForceResume = onScraperForceResume,
            onScreenScraperCredentialsChanged = { user, password, devId, devPassword ->
                onScreenScraperCredentialsChanged(devId.orEmpty(), devPassword.orEmpty(), user.orEmpty(), password.orEmpty())
            },
            onRetroAchievementsLogin = retroAchievementsViewModel::submitCredentials,
            onRetroAchievementsLogout = retroAchievementsViewModel::logout,
            onRetroAchievementsRefresh = retroAchievementsViewModel::refresh,
            onRetroAchievementsShowDetails = retroAchievementsViewModel::showActiveRomAchievements,
            onRetroAchievementsVisibilityChange = { visible ->
                if (visible) selectionViewModel.showRetroAchievements() else selectionViewModel.hideRetroAchievements()
            },
            onRetroAchievementsRomFocused = UpdateActiveRomCallback(retroAchievementsViewModel),
            onRetroAchievementsRegisterHashes = retroAchievementsViewModel::registerRomHashes,
            onRetroAchievementsPreloadConsoleData = PreloadConsoleDataCallback(retroAchievementsViewModel),
            onRetroAchievementsGameFocused = retroAchievementsViewModel::onGameFocused,
            onRetroAchievementsGameActivated = retroAchievementsViewModel::onGameActivated,
            onRetroAchievementsRetryGameDetails = retroAchievementsViewModel::retryGameDetails,
            onRetroAchievementsDismissGameDetails = retroAchievementsViewModel::dismissGameDetails,
            onRetroAchievementsAchievementFocused = retroAchievementsViewModel::onAchievementFocused,
            onRetroAchievementsDismissAchievementDetails = retroAchievementsViewModel::dismissAchievementDetailsDialog,
            onShowDiscordOverlay = onShowDiscordOverlay,
            onConnectedFriendsPillOriginChanged = { origin -> origin?.let(onConnectedFriendsPillOriginChanged) },
            onSetThorDisplayMode = onSetThorDisplayMode,
            onAssetStorageLocationChanged = onSetAssetStorageLocation,
            onSetRomScanDepth = launcherSettingsViewModel::setRomScanDepth,
            onSetCustomTheme = launcherSettingsViewModel::setCustomTheme,
            onSwapAbXyChanged = launcherSettingsViewModel::setSwapAbXy,
            onSetUiSoundsEnabled = onSetUiSoundsEnabled,
            onSetHapticsEnabled = onSetHapticsEnabled,
            onShowRomsTitleSectionChanged = launcherSettingsViewModel::setShowRomsTitleSection,
            onShowConsolesTitleSectionChanged = launcherSettingsViewModel::setShowConsolesTitleSection,
            onShowAppsTitleSectionChanged = launcherSettingsViewModel::setShowAppsTitleSection,
            onVerticalGridLayoutOnHomeChanged = launcherSettingsViewModel::setVerticalGridLayoutOnHome,
            onVerticalGridLayoutOnConsolesChanged = launcherSettingsViewModel::setVerticalGridLayoutOnConsoles,
            onVerticalGridLayoutOnCategoriesChanged = launcherSettingsViewModel::setVerticalGridLayoutOnCategories,
            onVerticalGridLayoutOnRomsChanged = launcherSettingsViewModel::setVerticalGridLayoutOnRoms,
            onVerticalGridLayoutOnAppsChanged = launcherSettingsViewModel::setVerticalGridLayoutOnApps,
            onPreferRetroAchievementsIconChanged = onPreferRetroAchievementsIconChanged,
            onSetHomeGlassBlurRadiusDp = launcherSettingsViewModel::setHomeGlassBlurRadiusDp,
            onSetGlassOutlineEnabled = launcherSettingsViewModel::setGlassOutlineEnabled,
            onSetBackgroundSkrimOpacity = launcherSettingsViewModel::setBackgroundSkrimOpacity,
            onSetTooltipUseTitleImage = launcherSettingsViewModel::setTooltipUseTitleImage,
            onSetTooltipUseForOneRow = launcherSettingsViewModel::setTooltipUseForOneRow,
            onSetTooltipUseForGrids = launcherSettingsViewModel::setTooltipUseForGrids,
            onSetTooltipUseForRomsApps = launcherSettingsViewModel::setTooltipUseForRomsApps,
            onSetTooltipUseForQuickAccess = launcherSettingsViewModel::setTooltipUseForQuickAccess,
            onSetTitleImageForHorizontalCarousel = launcherSettingsViewModel::setTitleImageForHorizontalCarousel,
            onSetTitleImageForXmb = launcherSettingsViewModel::setTitleImageForXmb,
            onSetTitleImageForFocusedInSingleScreenHud = launcherSettingsViewModel::setTitleImageForFocusedInSingleScreenHud,
            onSetShowFocusedTitleInSingleScreenHud = launcherSettingsViewModel::setShowFocusedTitleInSingleScreenHud,
            onSetForceSingleScreenViewOnInternalScreen = launcherSettingsViewModel::setForceSingleScreenViewOnInternalScreen,
            onSetForceOldLayout = launcherSettingsViewModel::setForceOldLayout,
            onSetDualDetailShowSystemStatus = launcherSettingsViewModel::setDualDetailShowSystemStatus,
            onSetDualDetailShowConnectedFriends = launcherSettingsViewModel::setDualDetailShowConnectedFriends,
            onSetDualDetailShowAchievementsSummary = launcherSettingsViewModel::setDualDetailShowAchievementsSummary,
            onSetDualDetailShowButtonHint = launcherSettingsViewModel::setDualDetailShowButtonHint,
            onSetDualDetailShowGameplaySlides = launcherSettingsViewModel::setDualDetailShowGameplaySlides,
            onSetDualDetailMakeTitleBigger = launcherSettingsViewModel::setDualDetailMakeTitleBigger,
            onForceIiSuOnLaunchChange = onSetForceIiSuOnLaunch,
            onHomeLayoutModeChange = launcherSettingsViewModel::updateHomeLayoutMode,
            onDualDisplayHomeLocationChange = SetDualDisplayHomeLocation(launcherSettingsViewModel),
            onThemeModeChange = launcherSettingsViewModel::updateTheme,
            onDisableThemeVideosChange = onSetDisableThemeVideos,
            onRequestThemeMedia = onRequestThemeMedia,
            onRequestThemeZipImport = onRequestThemeZipImport,
            onRequestThemeZipExportDestination = onRequestThemeZipExportDestination,
            onIgdbCredentialsChange = { clientId, clientSecret ->
                if (clientId == null && clientSecret == null) {
                    // Credentials are cleared only when both the client id and the secret arrive
                    // as null. A call with just one null value does not clear anything.
                    onIgdbClearCredentials()
                } else {
                    // A missing half is stored as an empty string. For example, ("abc", null)
                    // calls onIgdbCredentialsChanged("abc", ""), while ("abc", "xyz") passes both
                    // values through unchanged.
                    onIgdbCredentialsChanged(clientId.orEmpty(), clientSecret.orEmpty())
                }
            },
            onTheGamesDbApiKeyChange = { apiKey -> apiKey?.let(onTheGamesDbApiKeyChanged) ?: onTheGamesDbClearApiKey() },
            onSteamGridDbApiKeyChange = { apiKey -> apiKey?.let(onSteamGridDbApiKeyChanged) ?: onSteamGridDbClearApiKey() },
            onIgdbShowMoreMatchesChange = onIgdbShowMoreMatchesChanged,
            onScraperPreferredRegionChange = SetScraperPreferredRegion(launcherSettingsViewModel),
            onScraperPreferredLanguageChange = SetScraperPreferredLanguage(launcherSettingsViewModel),
            onRequestEsDeFolderLink = {
                onRequestEsDeFolder(EsDeRootPickerCallback(browserViewModel = browserViewModel, onComplete = {}))
            },
            onReloadEsDeFolder = ReloadEsDeFolderCallback(browserViewModel),
            onUnlinkEsDeFolder = UnlinkEsDeRootCallback(browserViewModel),
            onEsDeUsePhysicalMediaAsIconChange = SetEsDeUsePhysicalMediaAsIconCallback(browserViewModel),
            onDiscordLogin = onDiscordLogin,
            onDiscordDisconnect = onDiscordDisconnect,
            onDiscordRefresh = onDiscordRefresh,
            onDiscordSetPresence = onSetDiscordPresence,
            onDiscordClearPresence = onClearDiscordPresence,
            onOpenDiscordSocialExperience = onOpenDiscordSocialExperience,
            onDiscordIntegrationEnabledChange = SetDiscordIntegrationEnabledCallback(launcherSettingsViewModel),
            onDiscordAutoConnectChange = SetDiscordAutoConnectCallback(launcherSettingsViewModel),
            onDiscordRichPresenceEnabledChange = SetDiscordRichPresenceEnabledCallback(launcherSettingsViewModel),
            onDiscordUseProfilePictureChange = SetDiscordUseProfilePictureCallback(launcherSettingsViewModel),
            onDiscordPresenceShowCurrentConsoleCategoryChange = launcherSettingsViewModel::setDiscordPresenceShowCurrentConsoleCategory,
            onDiscordPresenceShowCurrentRomAppChange = launcherSettingsViewModel::setDiscordPresenceShowCurrentRomApp,
            onDiscordPresenceShowBrowsingIiSuChange = SetDiscordPresenceShowBrowsingIiSu(launcherSettingsViewModel),
            onCheckForUpdates = onCheckForUpdates,
            onUpdateDownload = onUpdateDownload,
            onUpdateInstall = onUpdateInstall,
            onUpdateViewGitHub = onUpdateViewGitHub,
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
        )
        // SideEffect runs after each composition that is successfully applied. LauncherInputKeys
        // therefore only sees the swap value from a committed composition, never from one that was
        // discarded. This keeps input handling outside Compose in step with the LocalSwapAbXy
        // value provided just below.
        SideEffect { LauncherInputKeys.swapAbXy = launcherSettingsState.swapAbXy }
        // Everything composed inside this block reads LocalHomeXmbEnabled as true, whatever the
        // XMB settings say. It also reads LocalSwapAbXy from the current settings snapshot. Both
        // values apply only to the content of this block.
        CompositionLocalProvider(
            LocalHomeXmbEnabled provides true,
            LocalSwapAbXy provides launcherSettingsState.swapAbXy,
        ) {
            // HomeScreen gets the fresh state and callback bundles on each recomposition. The
            // dialog state, in contrast, is the same homeDialogState object the constructor
            // received, so it carries over from one invocation to the next for as long as this
            // instance is reused.
            HomeScreen(
                state = sharedState,
                callbacks = callbacks,
                dialogState = homeDialogState,
            )
        }
    }
}

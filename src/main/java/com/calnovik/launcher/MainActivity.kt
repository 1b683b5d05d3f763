/*
 * Hosts the launcher UI on the built-in display and, through a Presentation, on an external one,
 * and starts apps and ROMs for it. MainActivity registers itself as the primary-home action host
 * and feeds lifecycle, Home-press and launch events to the application's dual-display state
 * machine. It also watches that machine's placement together with the display and settings flows
 * to decide which surface each display shows. Each file or folder picker parks its caller's
 * callback in a pending field, and the matching result handler takes and clears it. ROM launches
 * go through RomLaunchCommand, which expands a stored am-start-style command into alternatives and
 * turns each one into an Intent; MainActivity then tries them in order until one starts.
 */
package com.calnovik.launcher

import android.app.ActivityOptions
import android.app.Presentation
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.setViewTreeOnBackPressedDispatcherOwner
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.calnovik.LairLauncherApplication
import com.calnovik.R
import com.calnovik.apps.InstalledApp
import com.calnovik.discord.DiscordViewModel
import com.calnovik.igdb.IgdbViewModel
import com.calnovik.launcher.dualdisplay.DisplaySide
import com.calnovik.launcher.dualdisplay.Event
import com.calnovik.launcher.dualdisplay.PrimaryHomeActions
import com.calnovik.launcher.state.AddEmulatorTabViewModel
import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.launcher.state.DualDisplayViewModel
import com.calnovik.launcher.state.GameSelectionViewModel
import com.calnovik.launcher.state.LauncherSettingsViewModel
import com.calnovik.launcher.state.OnboardingViewModel
import com.calnovik.launcher.state.RecentLaunch
import com.calnovik.launcher.ui.LairLauncherApp
import com.calnovik.launcher.ui.LauncherSurface
import com.calnovik.launcher.ui.home.HomeDialogRequest
import com.calnovik.launcher.ui.home.HomeDialogRequests
import com.calnovik.launcher.ui.home.HomeDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.triggerDeviceShutdown
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.triggerDeviceSleep
import com.calnovik.launcher.ui.onboarding.OnboardingScreen
import com.calnovik.launcher.ui.splash.SplashScreen
import com.calnovik.launcher.ui.theme.LairLauncherTheme
import com.calnovik.retroachievements.RetroAchievementsViewModel
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperViewModel
import com.calnovik.settings.DualDisplayHomeLocation
import com.calnovik.settings.LinkedAppBehavior
import com.calnovik.update.UpdateViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The launcher's HOME activity: shows the splash until the settings are loaded, the onboarding
 * wizard until it is completed, then [LairLauncherApp] with its callbacks wired to the view models
 * and to Android. It is the primary-display host of [PrimaryHomeActions], and it shows the detail
 * surface or Home in a [Presentation] on the external display when the dual-display placement puts
 * it there.
 */
class MainActivity : ComponentActivity(), PrimaryHomeActions {

    private val app: LairLauncherApplication get() = application as LairLauncherApplication
    /**
     * Lazy because the application is not yet attached while fields initialize; every view model
     * below comes from the application's factory and is scoped to this activity.
     */
    private val viewModelProvider by lazy { ViewModelProvider(this, app.viewModelFactory) }

    /**
     * The main window and the presentation both read these fields, so the two displays share the
     * same view model instances.
     */
    private val selectionViewModel by lazy { viewModelProvider[GameSelectionViewModel::class.java] }
    private val browserViewModel by lazy { viewModelProvider[BrowserViewModel::class.java] }
    private val dualDisplayViewModel by lazy { viewModelProvider[DualDisplayViewModel::class.java] }
    private val launcherSettingsViewModel by lazy { viewModelProvider[LauncherSettingsViewModel::class.java] }
    private val retroAchievementsViewModel by lazy { viewModelProvider[RetroAchievementsViewModel::class.java] }
    private val igdbViewModel by lazy { viewModelProvider[IgdbViewModel::class.java] }
    private val discordViewModel by lazy { viewModelProvider[DiscordViewModel::class.java] }
    private val scraperViewModel by lazy { viewModelProvider[ScraperViewModel::class.java] }
    private val addEmulatorTabViewModel by lazy { viewModelProvider[AddEmulatorTabViewModel::class.java] }
    private val updateViewModel by lazy { viewModelProvider[UpdateViewModel::class.java] }
    private val onboardingViewModel by lazy { viewModelProvider[OnboardingViewModel::class.java] }

    /**
     * Compose state, starting true, updated only by onWindowFocusChanged and passed down to
     * LairLauncherApp.
     */
    private var windowHasFocus by mutableStateOf(true)
    /**
     * Set by observeDetailDisplay and read by both compositions: while it is true, the internal
     * display shows the detail surface and the external one shows Home.
     */
    private var homeOnExternal by mutableStateOf(false)
    /**
     * The presentation that is currently shown; it is set only after show() succeeds and is null
     * whenever nothing is shown.
     */
    private var detailPresentation: Presentation? = null

    /**
     * Each request stores its caller's callback here and the result handler clears it before
     * calling. A second request before the result replaces the first callback, and media and zip
     * imports share the document slot.
     */
    private var pendingTreeResult: ((Uri, Int?) -> Unit)? = null
    private var pendingDocumentResult: ((Uri) -> Unit)? = null
    private var pendingExportResult: ((Uri) -> Unit)? = null

    /**
     * Asks for persistable read and write grants so the tree stays usable later; failing to get
     * them is only logged, and the callback still gets the requested flags, not the ones actually
     * granted.
     */
    private val treePicker = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        val callback = pendingTreeResult
        // Cleared before the null check, so a cancelled pick (null uri) also drops the callback.
        pendingTreeResult = null
        if (uri != null && callback != null) {
            val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            runCatching { contentResolver.takePersistableUriPermission(uri, flags) }
                .onFailure { Log.w(TAG, "No persistable permission for $uri", it) }
            callback(uri, flags)
        }
    }

    /**
     * Asks only for a persistable read grant, and ignores a failure without logging it.
     */
    private val documentPicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        val callback = pendingDocumentResult
        pendingDocumentResult = null
        if (uri != null && callback != null) {
            runCatching { contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
            callback(uri)
        }
    }

    /**
     * No persistable grant is taken here; the created document's URI goes straight to the
     * callback.
     */
    private val exportPicker = registerForActivityResult(ActivityResultContracts.CreateDocument("application/zip")) { uri ->
        val callback = pendingExportResult
        pendingExportResult = null
        if (uri != null && callback != null) callback(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes this activity the target of primary-home actions until onDestroy unregisters it.
        app.primaryHomeActionsRegistry.register(this)
        // Handles the extras of the starting intent; later intents arrive through onNewIntent.
        handleLaunchIntent(intent)
        // Goes through three stages in order: the splash, then onboarding until settings mark it
        // completed, then the app itself.
        setContent {
            val settingsReady by launcherSettingsViewModel.isReady.collectAsStateWithLifecycle()
            val settings by launcherSettingsViewModel.settings.collectAsStateWithLifecycle()
            // Saveable, so a configuration change does not bring the splash back once it has
            // finished.
            var splashFinished by rememberSaveable { mutableStateOf(false) }
            // The main window's own dialog state; the presentation remembers a separate one.
            val homeDialogState = remember { HomeDialogState() }
            when {
                // The splash receives settingsReady, so onFinished can wait until settings have
                // loaded before the onboarding check reads them.
                !splashFinished -> LairLauncherTheme { Surface { SplashScreen(isReady = settingsReady, onFinished = { splashFinished = true }) } }
                // hasSecondaryDisplay is queried again on every recomposition of this branch.
                !settings.hasCompletedOnboarding -> OnboardingScreen(
                    viewModel = onboardingViewModel,
                    hasSecondaryDisplay = hasSecondaryDisplay(),
                )
                else -> LauncherApp(
                    surface = if (homeOnExternal) LauncherSurface.Detail else LauncherSurface.Home,
                    displaySide = DisplaySide.INTERNAL,
                    homeDialogState = homeDialogState,
                )
            }
        }
        // Started after setContent; from here on the presentation follows the combined display,
        // placement and settings flows.
        observeDetailDisplay()
        // Dispatched on every creation, always with enabled = false.
        app.dualDisplayStateMachine.dispatch(Event.SystemModeDetected(enabled = false))
        // Sends ThorModeChanged for the first value and then only when the ThorExternal choice
        // flips, because distinctUntilChanged drops edits to other settings. Collection ends with
        // the activity's lifecycleScope.
        lifecycleScope.launch {
            launcherSettingsViewModel.settings
                .map { it.dualDisplayHomeLocation == DualDisplayHomeLocation.ThorExternal }
                .distinctUntilChanged()
                .collect { app.dualDisplayStateMachine.dispatch(Event.ThorModeChanged(it)) }
        }
    }

    /** [LairLauncherApp] showing [surface] on the display of [displaySide], wired to this activity. */
    @Composable
    private fun LauncherApp(surface: LauncherSurface, displaySide: DisplaySide, homeDialogState: HomeDialogState) {
        val updateState by updateViewModel.uiState.collectAsStateWithLifecycle()
        // Supplies swapEpoch and thorMode, so every state-machine change recomposes this app
        // instance.
        val processState by app.dualDisplayStateMachine.state.collectAsStateWithLifecycle()
        // Both directory requests use the same tree picker, and a null flags value from it is
        // passed on as 0. The power callbacks receive this activity as their context.
        LairLauncherApp(
            selectionViewModel = selectionViewModel,
            browserViewModel = browserViewModel,
            dualDisplayViewModel = dualDisplayViewModel,
            launcherSettingsViewModel = launcherSettingsViewModel,
            retroAchievementsViewModel = retroAchievementsViewModel,
            igdbViewModel = igdbViewModel,
            discordViewModel = discordViewModel,
            scraperViewModel = scraperViewModel,
            addEmulatorTabViewModel = addEmulatorTabViewModel,
            onRequestAddTabDirectory = { onResult -> requestAddTabDirectory { uri, flags -> onResult(uri, flags ?: 0) } },
            onRequestEsDeFolder = { onResult -> requestAddTabDirectory { uri, flags -> onResult(uri, flags ?: 0) } },
            onLaunchApp = { installed, displayId -> launchInstalledApp(installed, displayId) },
            onLaunchRom = { rom, displayId -> launchRom(rom, displayId) },
            onSetForceIiSuOnLaunch = launcherSettingsViewModel::setForceIiSuOnLaunch,
            onSetDisableThemeVideos = launcherSettingsViewModel::setDisableThemeVideos,
            onSetCustomTheme = launcherSettingsViewModel::setCustomTheme,
            onSetAssetStorageLocation = launcherSettingsViewModel::setAssetStorageLocation,
            onRequestThemeMedia = ::requestThemeMedia,
            onRequestThemeZipImport = ::requestThemeZipImport,
            onRequestThemeZipExportDestination = ::requestThemeZipExportDestination,
            onCheckForUpdates = updateViewModel::checkForUpdates,
            updateState = updateState,
            onUpdateDownload = updateViewModel::startDownload,
            onUpdateViewGitHub = updateViewModel::openGitHubPage,
            onUpdateInstall = { updateViewModel.installUpdate() },
            onUpdateDismiss = updateViewModel::dismissUpdate,
            onUpdateClearError = updateViewModel::clearError,
            onCheckEmuladoresJsonUpdates = updateViewModel::checkForEmuladoresJsonUpdates,
            onApplyEmuladoresJsonUpdate = updateViewModel::applyEmuladoresJsonUpdate,
            onOpenEmuladoresJsonUpdatePage = updateViewModel::openEmuladoresJsonReleasePage,
            onClearEmuladoresJsonUpdateError = updateViewModel::clearEmuladoresJsonError,
            onCheckSupportedEmulatorsJsonUpdates = updateViewModel::checkForSupportedEmulatorsJsonUpdates,
            onApplySupportedEmulatorsJsonUpdate = updateViewModel::applySupportedEmulatorsJsonUpdate,
            onOpenSupportedEmulatorsJsonUpdatePage = updateViewModel::openSupportedEmulatorsJsonReleasePage,
            onClearSupportedEmulatorsJsonUpdateError = updateViewModel::clearSupportedEmulatorsJsonError,
            onCheckEmulatorOptionsJsonUpdates = updateViewModel::checkForEmulatorOptionsJsonUpdates,
            onApplyEmulatorOptionsJsonUpdate = updateViewModel::applyEmulatorOptionsJsonUpdate,
            onOpenEmulatorOptionsJsonUpdatePage = updateViewModel::openEmulatorOptionsJsonReleasePage,
            onClearEmulatorOptionsJsonUpdateError = updateViewModel::clearEmulatorOptionsJsonError,
            onCheckStarterPackUpdates = updateViewModel::checkForStarterPackUpdates,
            onApplyStarterPackUpdate = updateViewModel::applyStarterPackUpdate,
            onOpenStarterPackUpdatePage = updateViewModel::openStarterPackReleasePage,
            onClearStarterPackUpdateError = updateViewModel::clearStarterPackError,
            homeDialogState = homeDialogState,
            surface = surface,
            surfaceSwapEpoch = processState.swapEpoch,
            displaySide = displaySide,
            onOpenWifiSettings = { openSettings(Settings.ACTION_WIFI_SETTINGS) },
            onOpenBluetoothSettings = { openSettings(Settings.ACTION_BLUETOOTH_SETTINGS) },
            onSetThorDisplayMode = { mode -> app.dualDisplayStateMachine.dispatch(Event.ThorDisplayModeSelected(mode)) },
            onRefreshMetadata = browserViewModel::refresh,
            onOpenSystemSettings = { openSettings(Settings.ACTION_SETTINGS) },
            onSuspendDevice = { triggerDeviceSleep(this) },
            onPowerOff = { triggerDeviceShutdown(this) },
            isThorMode = processState.thorMode,
            onRecreateDetailSurface = ::recreateDetailPresentation,
            windowHasFocus = windowHasFocus,
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so that later reads of intent see it rather than the one that
        // created the activity.
        setIntent(intent)
        handleLaunchIntent(intent)
        // Only intents with the HOME category count as a Home press, and always for the internal
        // side; notification intents only post their dialog requests.
        if (intent.hasCategory(Intent.CATEGORY_HOME)) app.dualDisplayStateMachine.dispatch(Event.HomePressed(DisplaySide.INTERNAL))
    }

    override fun onResume() {
        super.onResume()
        // Together with MainPaused below, this lets the state machine know whether the internal
        // launcher window is in the foreground.
        app.dualDisplayStateMachine.dispatch(Event.MainResumed())
    }

    override fun onPause() {
        app.dualDisplayStateMachine.dispatch(Event.MainPaused)
        super.onPause()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Pushes focus into Compose state, so LairLauncherApp recomposes with the new
        // windowHasFocus.
        windowHasFocus = hasFocus
    }

    override fun onDestroy() {
        app.primaryHomeActionsRegistry.unregister(this)
        // Dismisses any presentation and, through showDetailPresentation, reports a null detail
        // display to the view model.
        showDetailPresentation(null)
        super.onDestroy()
    }

    /** Notifications open the launcher with these extras; each becomes a home dialog request. */
    private fun handleLaunchIntent(intent: Intent?) {
        // A null intent does nothing.
        intent ?: return
        // Both extras can arrive together, and each posts its own request.
        if (intent.getBooleanExtra(EXTRA_OPEN_SCRAPER_MATCH_SELECTION, false)) {
            HomeDialogRequests.post(HomeDialogRequest.OpenScraperMatchSelection)
        }
        // A missing or blank task key posts nothing.
        intent.getStringExtra(EXTRA_RESUME_BACKGROUND_TASK_KEY)?.takeIf { it.isNotBlank() }?.let { key ->
            HomeDialogRequests.post(HomeDialogRequest.OpenBackgroundTask(key))
        }
    }

    /**
     * Shows a presentation on the external display while one is present, onboarding is done and
     * the dual-display placement puts the detail or Home there; Home shows on the display the
     * placement names and the detail on the other.
     */
    private fun observeDetailDisplay() {
        lifecycleScope.launch {
            combine(
                dualDisplayViewModel.dualDisplayState,
                app.dualDisplayStateMachine.state,
                launcherSettingsViewModel.settings,
            ) { displayState, processState, settings ->
                val placement = processState.desiredPlacement
                // Keeps the secondary display's id only when that display is external, onboarding
                // is done, and the placement puts either surface outside; otherwise the id is
                // null.
                val displayId = displayState.secondaryDisplay
                    ?.takeIf { it.isExternal && settings.hasCompletedOnboarding }
                    ?.takeIf { placement.detailOn == DisplaySide.EXTERNAL || placement.homeOn == DisplaySide.EXTERNAL }
                    ?.id
                // The pair is (display id, Home is outside). An external display with id 2 and
                // homeOn = EXTERNAL gives (2, true); only detailOn = EXTERNAL gives (2, false);
                // with no external display it is (null, false).
                displayId to (displayId != null && placement.homeOn == DisplaySide.EXTERNAL)
            }.distinctUntilChanged().collect { (displayId, homeOutside) ->
                homeOnExternal = homeOutside
                // The browser is given the external display only while Home is out there, and null
                // otherwise.
                dualDisplayViewModel.updateBrowserDisplay(displayId.takeIf { homeOutside })
                // The presentation is rebuilt only when the target display changes. When only
                // homeOutside flips, the existing presentation stays and recomposes from
                // homeOnExternal.
                if (displayId != detailPresentation?.display?.displayId) showDetailPresentation(displayId)
            }
        }
    }

    /**
     * Rebuilds on the display already in use; with no presentation shown, it only reports a null
     * detail display.
     */
    private fun recreateDetailPresentation() {
        showDetailPresentation(detailPresentation?.display?.displayId)
    }

    /** Replaces the detail presentation by one on [displayId], or only dismisses it when null. */
    private fun showDetailPresentation(displayId: Int?) {
        // The old presentation is always dismissed first, even when the same display is requested
        // again.
        detailPresentation?.dismiss()
        detailPresentation = null
        // If the manager no longer knows the id, display is null and nothing is shown.
        val display = displayId?.let { app.dualDisplayManager.getDisplay(it) }
        if (display != null) {
            val presentation = Presentation(this, display)
            presentation.setContentView(
                ComposeView(presentation.context).apply {
                    id = View.generateViewId()
                    // The surface is the mirror of the main window: Home when homeOnExternal is
                    // set, detail otherwise.
                    setContent {
                        LauncherApp(
                            surface = if (homeOnExternal) LauncherSurface.Home else LauncherSurface.Detail,
                            displaySide = DisplaySide.EXTERNAL,
                            homeDialogState = remember { HomeDialogState() },
                        )
                    }
                }
            )
            // The Presentation window does not supply the activity's lifecycle, view-model,
            // saved-state and back-dispatcher owners, and ComposeView needs them from the view
            // tree when it attaches. They must be set before show() attaches the window.
            presentation.window?.decorView?.let { decorView ->
                decorView.setViewTreeLifecycleOwner(this)
                decorView.setViewTreeViewModelStoreOwner(this)
                decorView.setViewTreeSavedStateRegistryOwner(this)
                decorView.setViewTreeOnBackPressedDispatcherOwner(this)
            }
            // If the display disappears between lookup and show(), the exception is logged and
            // detailPresentation stays null.
            try {
                presentation.show()
                detailPresentation = presentation
            } catch (e: WindowManager.InvalidDisplayException) {
                Log.w(TAG, "Display $displayId is gone", e)
            }
        }
        // The view model is told the resulting display in every case, with null when no
        // presentation is up.
        dualDisplayViewModel.updateDetailDisplay(detailPresentation?.display?.displayId)
    }

    private fun hasSecondaryDisplay(): Boolean {
        val displayManager = getSystemService(DisplayManager::class.java) ?: return false
        // Any display other than the default counts, whether it is external or not, unlike the
        // isExternal check in observeDetailDisplay.
        return displayManager.displays.any { it.displayId != Display.DEFAULT_DISPLAY }
    }

    /**
     * A null or negative id gives null options, so the activity starts wherever the system places
     * it; for example, 2 gives a bundle targeting display 2.
     */
    private fun launchOptions(displayId: Int?): Bundle? =
        displayId?.takeIf { it >= 0 }?.let { ActivityOptions.makeBasic().setLaunchDisplayId(it).toBundle() }

    override fun launchInstalledApp(app: InstalledApp, displayId: Int?) {
        // An explicit launcher intent for the stored activity; RESET_TASK_IF_NEEDED brings an
        // existing task back to its root state.
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setComponent(ComponentName(app.packageName, app.activityName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        // If the stored activity cannot be started, the package's default launch intent is tried
        // next; if both fail, the user gets a toast and nothing is recorded.
        val launched = startOrNull(intent, displayId)
            ?: packageManager.getLaunchIntentForPackage(app.packageName)
                ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ?.let { startOrNull(it, displayId) }
        if (launched == null) {
            Toast.makeText(this, getString(R.string.launch_error, app.label), Toast.LENGTH_SHORT).show()
            return
        }
        // Recorded only after a successful start.
        recordLaunch(displayId, launchedPkg = app.packageName, details = app.label)
        browserViewModel.setLastLaunchTarget(RecentLaunch.App(app.packageName))
        // Reads the app's preferences from the current uiState snapshot; with no entry for the
        // package, no linked app is started.
        browserViewModel.uiState.value.appPreferences[app.packageName]
            ?.let { launchLinkedApp(it.linkedAppPackage, it.linkedAppBehavior, displayId) }
    }

    /**
     * Tries the ROM's command alternatives ("||"-separated, `%PACKAGE%` expanded for each of its
     * emulator's packages) in order until one starts an activity.
     */
    override fun launchRom(rom: RomItem, displayId: Int?) {
        // launchCommandFor supplies the command together with the emulator packages that fill
        // %PACKAGE%.
        val (command, packages) = browserViewModel.launchCommandFor(rom)
        // A null or blank command gives no attempts, which ends in the launch-error toast.
        val attempts = command?.takeIf { it.isNotBlank() }?.let { RomLaunchCommand.expand(it, packages) }.orEmpty()
        // Stops at the first alternative that starts. An alternative that yields no intent, or
        // whose start throws a caught exception, is skipped.
        val launched = attempts.firstNotNullOfOrNull { template ->
            val intent = RomLaunchCommand.toIntent(template, rom) ?: return@firstNotNullOfOrNull null
            startOrNull(intent, displayId)
        }
        if (launched == null) {
            Toast.makeText(this, getString(R.string.launch_error, rom.displayName), Toast.LENGTH_SHORT).show()
            return
        }
        // The package comes from the started intent's component, else its package field, and is
        // empty for an action-only intent.
        recordLaunch(
            displayId,
            launchedPkg = launched.component?.packageName ?: launched.`package`.orEmpty(),
            details = rom.displayName,
        )
        browserViewModel.setLastLaunchTarget(RecentLaunch.Rom(rom.id))
        browserViewModel.uiState.value.romPreferences[rom.id]
            ?.let { launchLinkedApp(it.linkedAppPackage, it.linkedAppBehavior, displayId) }
    }

    /** Starts [linkedAppPackage] on the display other than [displayId] when [behavior] puts it there. */
    private fun launchLinkedApp(linkedAppPackage: String?, behavior: LinkedAppBehavior, displayId: Int?) {
        // Does nothing unless the behavior is OppositeDisplay and a package is set.
        if (behavior != LinkedAppBehavior.OppositeDisplay || linkedAppPackage == null) return
        // A launch on the default display (or with no display) sends the linked app to the
        // secondary display, and nothing happens when there is none; a launch on any other display
        // sends it to the default display.
        val otherDisplayId = if (displayId == null || displayId == Display.DEFAULT_DISPLAY) {
            dualDisplayViewModel.dualDisplayState.value.secondaryDisplay?.id ?: return
        } else {
            Display.DEFAULT_DISPLAY
        }
        // Failures are silent here: a package without a launch intent, or a failed start, shows no
        // toast.
        packageManager.getLaunchIntentForPackage(linkedAppPackage)
            ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ?.let { startOrNull(it, otherDisplayId) }
    }

    /**
     * Tells the dual-display state machine which side [launchedPkg] opened on, so Home moves to the
     * other side until the launcher resumes there, and records the launch for Discord presence.
     */
    private fun recordLaunch(displayId: Int?, launchedPkg: String, details: String) {
        // A null id counts as the internal side, matching launchOptions, which then leaves
        // placement to the system.
        val side = if (displayId == null || displayId == Display.DEFAULT_DISPLAY) DisplaySide.INTERNAL else DisplaySide.EXTERNAL
        app.dualDisplayStateMachine.dispatch(Event.AppLaunched(fromDisplay = side, pkg = launchedPkg))
        discordViewModel.recordLaunchPresence(fromDisplay = side, launchedPkg = launchedPkg, details = details)
    }

    /**
     * Returns the intent that started so callers can read its target. Only
     * ActivityNotFoundException and SecurityException are caught; other exceptions propagate.
     */
    private fun startOrNull(intent: Intent, displayId: Int?): Intent? = try {
        startActivity(intent, launchOptions(displayId))
        intent
    } catch (e: ActivityNotFoundException) {
        Log.w(TAG, "No activity for $intent", e)
        null
    } catch (e: SecurityException) {
        Log.w(TAG, "Not allowed to start $intent", e)
        null
    }

    override fun requestAddTabDirectory(onResult: (Uri, Int?) -> Unit) {
        // The callback must be stored before the picker launches, because the result handler reads
        // it.
        pendingTreeResult = onResult
        treePicker.launch(null)
    }

    override fun requestThemeMedia(onResult: (Uri) -> Unit) {
        pendingDocumentResult = onResult
        documentPicker.launch(arrayOf("image/*", "video/*"))
    }

    /**
     * Shares the document slot with theme media. application/octet-stream is also accepted, since
     * archives may be listed under that type.
     */
    override fun requestThemeZipImport(onResult: (Uri) -> Unit) {
        pendingDocumentResult = onResult
        documentPicker.launch(arrayOf("application/zip", "application/octet-stream"))
    }

    override fun requestThemeZipExportDestination(fileName: String, onResult: (Uri) -> Unit) {
        // fileName is the name suggested to the user; the document is created as application/zip.
        pendingExportResult = onResult
        exportPicker.launch(fileName)
    }

    private fun openSettings(action: String) {
        try {
            // Only a missing settings screen is caught, and it is just logged.
            startActivity(Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "No settings screen for $action", e)
        }
    }

    companion object {
        private const val TAG = "MainActivity"
        /**
         * Public so that notification code can set these extras; handleLaunchIntent reads them.
         */
        const val EXTRA_OPEN_SCRAPER_MATCH_SELECTION = "com.calnovik.extra.OPEN_SCRAPER_MATCH_SELECTION"
        const val EXTRA_RESUME_BACKGROUND_TASK_KEY = "com.calnovik.extra.RESUME_BACKGROUND_TASK_KEY"
    }
}

/**
 * A ROM's launch command in `am start` form (`-n pkg/cls -a action -d data -e key value
 * --activity-clear-task ...`), with `%PACKAGE%` and `%ROM%` placeholders, turned into intents.
 */
internal object RomLaunchCommand {

    /** The "||"-separated alternatives, each `%PACKAGE%` one expanded once per package, deduplicated. */
    fun expand(command: String, packages: List<String>): List<String> {
        // Packages are trimmed, blanks are dropped and duplicates are removed, so " a.b " and
        // "a.b" count once.
        val distinctPackages = packages.map { it.trim() }.filter { it.isNotEmpty() }.distinct()
        // Alternatives are trimmed and empty ones dropped; if none remain, the raw command is the
        // only template, so "||" alone stays "||".
        val templates = command.split("||").map { it.trim() }.filter { it.isNotEmpty() }.ifEmpty { listOf(command) }
        // Example: "-n %PACKAGE%/.Main || -a VIEW" with packages [a.b, c.d] gives ["-n a.b/.Main",
        // "-n c.d/.Main", "-a VIEW"]. With no packages, %PACKAGE% is left in place, and the final
        // distinct drops repeated results.
        return templates.flatMap { template ->
            if (distinctPackages.isNotEmpty() && template.contains(PACKAGE)) {
                distinctPackages.map { template.replace(PACKAGE, it) }
            } else {
                listOf(template)
            }
        }.distinct()
    }

    /** The intent one alternative stands for, or null when it names no target. */
    fun toIntent(template: String, rom: RomItem): Intent? {
        val romValue = if (rom.romUri.scheme == "file") rom.romUri.path.orEmpty() else rom.romUri.toString()
        // %ROM% is replaced after tokenizing, so a ROM path that contains spaces still stays one
        // token.
        val args = tokenize(template).map { it.replace(ROM, romValue) }
        val intent = Intent()
        var i = 0
        // Pre-increments i, so each option consumes the token after it as its value and the loop's
        // i++ then moves past that value; an option at the very end gets null.
        fun next(): String? = args.getOrNull(++i)
        while (i < args.size) {
            // Options that take two values consume both. An unknown token is logged and skipped on
            // its own, so a stray value is just logged too. --ez is true only for "true" in any
            // case, and -f decodes decimal or 0x-prefixed hex.
            when (val arg = args[i]) {
                "-n" -> next()?.let { ComponentName.unflattenFromString(it) }?.let { intent.component = it }
                "-a" -> intent.action = next()
                "-d" -> next()?.let { intent.data = Uri.parse(it) }
                "-t" -> intent.type = next()
                "-c" -> next()?.let { intent.addCategory(it) }
                "-p" -> intent.`package` = next()
                "-f" -> next()?.let { intent.addFlags(Integer.decode(it)) }
                "-e", "--es" -> { val key = next(); val value = next(); if (key != null) intent.putExtra(key, value) }
                "--ez" -> { val key = next(); val value = next(); if (key != null) intent.putExtra(key, value.toBoolean()) }
                "--ei" -> { val key = next(); val value = next()?.toIntOrNull(); if (key != null && value != null) intent.putExtra(key, value) }
                "--el" -> { val key = next(); val value = next()?.toLongOrNull(); if (key != null && value != null) intent.putExtra(key, value) }
                "--ef" -> { val key = next(); val value = next()?.toFloatOrNull(); if (key != null && value != null) intent.putExtra(key, value) }
                "--eu" -> { val key = next(); val value = next(); if (key != null && value != null) intent.putExtra(key, Uri.parse(value)) }
                "--activity-clear-task" -> intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                "--activity-clear-top" -> intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                "--activity-single-top" -> intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                "--activity-no-history" -> intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                else -> Log.w("RomLaunchCommand", "Ignoring launch argument $arg")
            }
            i++
        }
        // An intent needs a component, a package or an action; for example, "-d %ROM%" alone gives
        // null, and that alternative is skipped.
        if (intent.component == null && intent.`package` == null && intent.action == null) return null
        // NEW_TASK is added to every intent, on top of any -f flags.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Read access is granted when the data or the ROM is a content URI. The ROM is also put in
        // ClipData, so the grant covers it even when it only appears in an extra.
        if (intent.data?.scheme == "content" || rom.romUri.scheme == "content") {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (rom.romUri.scheme == "content") intent.clipData = ClipData.newRawUri(null, rom.romUri)
        }
        return intent
    }

    /**
     * Splits on whitespace outside double quotes; the quotes are dropped. For example, -e path "a
     * b" gives [-e, path, a b], "" gives an empty token, and an unclosed quote runs to the end.
     */
    private fun tokenize(command: String): List<String> {
        val tokens = mutableListOf<String>()
        val current = StringBuilder()
        var quoted = false
        var inToken = false
        for (c in command) {
            when {
                c == '"' -> { quoted = !quoted; inToken = true }
                c.isWhitespace() && !quoted -> {
                    // A token is emitted only when one has started, so runs of whitespace never
                    // produce empty tokens.
                    if (inToken) tokens += current.toString()
                    current.clear()
                    inToken = false
                }
                else -> { current.append(c); inToken = true }
            }
        }
        if (inToken) tokens += current.toString()
        return tokens
    }

    /**
     * Placeholders are matched literally and with exact case.
     */
    private const val PACKAGE = "%PACKAGE%"
    private const val ROM = "%ROM%"
}

/*
 * Runs the step-by-step first-run setup as a Hilt view model, with one MutableStateFlow of
 * OnboardingUiState holding the current step, user choices and every progress counter. Public
 * methods react to UI events by moving between steps, saving choices to SettingsRepository and
 * starting work. Three chained jobs follow the ROM directory choice. Asset prep detects folders,
 * builds tabs, indexes ROMs, optionally syncs ES-DE and prepares folders; console hashing then
 * computes RetroAchievements hashes, and a pre-RA preload fetches game details. Each job can run
 * in the foreground, be skipped, or move to the background, where a BackgroundTaskNotifications
 * task mirrors its progress. Prompts suspend a job on a CompletableDeferred until a respond method
 * completes it, and OnboardingStateStore snapshots let init restore an interrupted session.
 */
package com.calnovik.launcher.state

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovik.R
import com.calnovik.apps.InstalledAppsRepository
import com.calnovik.emulators.ConsoleDefinition
import com.calnovik.emulators.DefaultEmulatorOption
import com.calnovik.emulators.EmulatorConfigRepository
import com.calnovik.emulators.EmulatorRouteType
import com.calnovik.esde.EsDeRootResolver
import com.calnovik.esde.EsDeSyncResult
import com.calnovik.esde.EsDeSyncService
import com.calnovik.launcher.setup.StarterPackInstaller
import com.calnovik.media.AssetStoragePreference
import com.calnovik.media.ensureNomediaInMediaRoots
import com.calnovik.media.hasExternalMediaStorageDirectory
import com.calnovik.media.mediaStorageDirectories
import com.calnovik.media.resolveDocumentTreePath
import com.calnovik.notifications.BackgroundTaskNotifications
import com.calnovik.notifications.BackgroundTaskState
import com.calnovik.retroachievements.RetroAchievementConsoleGameEntry
import com.calnovik.retroachievements.RetroAchievementConsoleGameList
import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.retroachievements.RetroAchievementsRepository
import com.calnovik.retroachievements.StoredRetroAchievementsCredentials
import com.calnovik.retroachievements.loadCachedRetroAchievementHashes
import com.calnovik.retroachievements.loadRetroAchievementConsoleGameList
import com.calnovik.retroachievements.saveRetroAchievementConsoleGameList
import com.calnovik.roms.RomIndexer
import com.calnovik.roms.RomItem
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.AssetRootMode
import com.calnovik.settings.AssetStorageLocation
import com.calnovik.settings.HomeLayoutMode
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.SettingsRepository
import com.calnovik.settings.ThemeMode
import com.calnovik.settings.defaultLauncherTabs
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    internal val settingsRepository: SettingsRepository,
    internal val emulatorConfigRepository: EmulatorConfigRepository,
    internal val romIndexer: RomIndexer,
    internal val installedAppsRepository: InstalledAppsRepository,
    internal val retroRepo: RetroAchievementsRepository,
    @param:ApplicationContext internal val context: Context
) : ViewModel() {


    /**
     * Serializes ensureEmulatorConfigLoadedForCurrentRoot, so concurrent callers such as folder
     * detection and the asset root setup never refresh the repository at the same time and all see
     * the same consoleDefinitions and defaultOptions.
     */
    internal val emulatorConfigLoadMutex = Mutex()

    /**
     * Root signature that consoleDefinitions and defaultOptions were last loaded for. It is null
     * until the first load, and a mismatch with currentAssetRootSignature forces a reload.
     */
    @Volatile internal var emulatorConfigRootSignature: String? = null

    /**
     * Pending answer to the console hash prompt. awaitConsoleHashPrompt sets it,
     * respondConsoleHashPrompt completes it with the user's choice, runHashConsolesInBackground
     * completes it with true, and skipHashConsoles cancels it.
     */
    internal var promptDeferred: CompletableDeferred<Boolean>? = null

    /**
     * Pending global pre-RA choice. runPreRaDataInBackground completes it with AUTO_ALL, so a
     * preload that is waiting on the prompt goes on without the user.
     */
    internal var preRaGlobalDeferred: CompletableDeferred<PreRaGlobalChoice>? = null

    /**
     * Pending per-console pre-RA answer. Background mode completes it with true, and skipPreRaData
     * cancels it.
     */
    internal var preRaConsoleDeferred: CompletableDeferred<Boolean>? = null

    /**
     * Running preload job. Its isActive check keeps startPreRaDataIfNeeded from launching a second
     * one, and maybeNotifyOnboardingBackgroundFinished waits for it.
     */
    internal var preRaJob: Job? = null

    /**
     * Set when the preload, asset prep or hashing is skipped. Once true, startPreRaDataIfNeeded
     * only clears the preload notification instead of starting work.
     */
    internal var preRaSkipped = false

    /**
     * True while the preload is meant to run off-screen. Prompts are then answered automatically,
     * preRaLoading stays false and finishing does not change the step.
     */
    internal var preRaBackgrounded = false

    /**
     * Job of the running hash flow. It is checked by startHashPrepIfNeeded, joined by runPreRaData
     * before reading cached hashes, and watched by the notification logic.
     */
    internal var hashFlowJob: Job? = null

    /**
     * Set by skipHashConsoles. It stops any later hash start and blocks the move to PreRAData.
     */
    internal var hashSkipped = false

    /**
     * True while hashing runs without the user on its step. isBusy then stays false and
     * processRaHashesByConsole does not change the step when done.
     */
    internal var hashBackgrounded = false

    /**
     * Becomes true once any tab has been hashed or was completed earlier. Together with RA
     * credentials it decides whether HashConsoles leads to PreRAData or straight to Summary.
     */
    internal var hasAnyRaHashes = false

    /**
     * Kept next to raHasCredentials in the UI state. Checks of RA readiness accept either one,
     * because each is set from different coroutines.
     */
    internal var hasRaCredentials = false

    /**
     * Running asset prep job. startAssetPrepIfNeeded skips launching while it is active, and
     * runPreRaData joins it unless asset prep was skipped.
     */
    internal var assetPrepJob: Job? = null

    /**
     * Background continuation of an ES-DE sync that passed its blocking timeout. While it is
     * active, finish() in runAssetPrep leaves the asset prep notification open.
     */
    internal var assetPrepDeferredEsDeJob: Job? = null

    /**
     * Set by skipAssetPrep and reset on a fresh run from the AssetPrep step. Once set,
     * startAssetPrepIfNeeded goes straight to HashConsoles.
     */
    internal var assetPrepSkipped = false

    /**
     * True while asset prep runs without the user on its step. isAssetPrepRunning then stays false
     * and finishing starts the next jobs instead of moving the step.
     */
    internal var assetPrepBackgrounded = false

    /**
     * Set by every runXInBackground call. The one-shot "background finished" notice is only ever
     * posted after this becomes true.
     */
    internal var onboardingBackgroundEverUsed = false

    /**
     * Makes the "background finished" notice one-shot for this view model, even when several
     * background jobs finish one after another.
     */
    internal var onboardingBackgroundFinishedNotified = false

    /**
     * Guard for hydratePersistedSettings, so restored settings are written back at most once.
     */
    internal var settingsHydrated = false

    /**
     * Reads and writes the OnboardingState snapshot that init restores from and
     * persistOnboardingState saves to.
     */
    internal val onboardingStateStore = OnboardingStateStore(context)


    /**
     * Single source of truth for the screen. Updates from IO and Default coroutines go through
     * update, so concurrent writers do not lose each other's fields.
     */
    internal val _uiState = MutableStateFlow(OnboardingUiState())

    val uiState: StateFlow<OnboardingUiState> = _uiState.asStateFlow()

    /**
     * Ids of tabs whose hashing has finished, restored from the saved state.
     * processRaHashesByConsole skips these tabs and counts them toward progress, and
     * skipRomDirectory clears them.
     */
    internal val raTabsCompleted = mutableSetOf<String>()

    /**
     * Console definitions for the current asset root. An empty list counts as "not loaded" and
     * forces a refresh in ensureEmulatorConfigLoadedForCurrentRoot.
     */
    internal var consoleDefinitions: List<ConsoleDefinition> = emptyList()

    /**
     * Saved default emulator choices keyed by console short name. They are read in detectFolders,
     * and an empty map also forces a config refresh.
     */
    internal var defaultOptions: Map<String, DefaultEmulatorOption> = emptyMap()

    /**
     * Tabs from the last asset prep or buildTabs call, reused by hashing and the preload. They are
     * emptied whenever a new ROM directory, step recovery or a fresh prep run makes them stale.
     */
    internal var cachedTabs: List<LauncherTabConfig> = emptyList()

    /**
     * ROM lists per tab id from the last indexing. Hashing and the preload re-index only when this
     * map is empty.
     */
    internal var cachedRomsByTab: Map<String, List<RomItem>> = emptyMap()

    /**
     * Persisted flag. Together with non-empty cachedTabs, it lets startAssetPrepIfNeeded skip a
     * second prep and go to HashConsoles.
     */
    internal var assetPrepCompleted = false


    /**
     * Init starts three independent pieces of work: the installed apps refresh and collection, a
     * stored credentials lookup on IO, and restoration of any saved session.
     */
    init {
        viewModelScope.launch {
            // refreshInstalledApps is suspended on until it completes, and only then does
            // collection of the installed apps flow begin.
            installedAppsRepository.refreshInstalledApps()
            // Each emission from the installed-apps flow replaces the quick access candidates.
            installedAppsRepository.installedApps.collect(InstalledAppsCollector(this@OnboardingViewModel))
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Only the first emitted credentials value is read. When none is stored, the UI keeps
            // its empty defaults and hasRaCredentials stays false.
            val credentials = retroRepo.storedCredentials.firstOrNull()
            if (credentials != null) {
                _uiState.update {
                    it.copy(
                        raUsername = credentials.username,
                        raApiKey = credentials.apiKey,
                        raHasCredentials = true
                    )
                }
                hasRaCredentials = true
            }
        }
        // Read once and reused below, so the initial state and the restored state carry the same
        // value.
        val hasExternalMediaStorageDirectory = context.hasExternalMediaStorageDirectory()
        _uiState.update { it.copy(hasExternalMediaStorageDirectory = hasExternalMediaStorageDirectory) }
        // Restore a previously interrupted onboarding session, if any.
        val saved = onboardingStateStore.load()
        if (saved != null) {
            raTabsCompleted.addAll(saved.raTabsCompleted)
            assetPrepCompleted = saved.assetPrepCompleted
            // A saved index outside OnboardingStep.entries falls back to Welcome instead of
            // throwing during init.
            val savedStep = OnboardingStep.entries.getOrElse(saved.currentStepIndex) { OnboardingStep.Welcome }
            // Each saved enum name is parsed inside runCatching. An unknown name yields the
            // default instead of an IllegalArgumentException from valueOf.
            val homeLayoutMode = runCatching { HomeLayoutMode.valueOf(saved.homeLayoutMode) }
                .getOrDefault(HomeLayoutMode.Standard)
            val themeMode = runCatching { ThemeMode.valueOf(saved.themeMode) }
                .getOrDefault(ThemeMode.SYSTEM)
            val assetRootMode = runCatching { AssetRootMode.valueOf(saved.assetRootMode) }
                .getOrDefault(AssetRootMode.DefaultPackageMedia)
            val assetStorageLocation = runCatching { AssetStorageLocation.valueOf(saved.assetStorageLocation) }
                .getOrDefault(AssetStorageLocation.Internal)
            // Restores the user's choices and roots into the UI state. Progress counters are not
            // part of the snapshot and keep their defaults.
            _uiState.update { current ->
                current.copy(
                    step = savedStep,
                    isDualDisplayEnabled = saved.isDualDisplayEnabled,
                    homeLayoutMode = homeLayoutMode,
                    themeMode = themeMode,
                    hasExternalMediaStorageDirectory = hasExternalMediaStorageDirectory,
                    assetRootMode = assetRootMode,
                    assetStorageLocation = assetStorageLocation,
                    assetCustomRootUri = saved.assetCustomRootUri?.let(Uri::parse),
                    assetCustomRootLabel = saved.assetCustomRootLabel,
                    assetCustomRootPath = saved.assetCustomRootPath,
                    esDeRootUri = saved.esDeRootUri?.let(Uri::parse),
                    esDeRootLabel = saved.esDeRootLabel,
                    esDeRootPath = saved.esDeRootPath,
                    romDirectoryUri = saved.romDirectoryUri?.let(Uri::parse),
                    romDirectoryLabel = saved.romDirectoryLabel,
                    quickAccessAppSelections = saved.quickAccessSelections
                )
            }
            // Writes the restored dual display and quick access choices back to settings. The
            // settingsHydrated guard keeps this to a single write per view model.
            hydratePersistedSettings(saved)
            // Parsing is wrapped in runCatching here as well. A string that fails to parse leaves
            // romUri null and takes the no-directory path below.
            val romUri = saved.romDirectoryUri?.let { runCatching { Uri.parse(it) }.getOrNull() }
            if (romUri != null) {
                viewModelScope.launch {
                    // isLoadingDirectory lets the UI show loading while folders are re-detected
                    // for the restored directory.
                    _uiState.update { it.copy(isLoadingDirectory = true) }
                    val detected = withContext(Dispatchers.IO) {
                        detectFolders(romUri)
                    }
                    _uiState.update { it.copy(detectedFolders = detected, isLoadingDirectory = false) }
                    startRecoveryIfNeeded(savedStep)
                }
            } else {
                // With a ROM directory, recovery starts only after candidate ROM directories are
                // detected, so the resumed step sees them; it never runs twice.
                startRecoveryIfNeeded(savedStep)
            }
        }
    }


    // Runs at most once per view model.
    internal fun hydratePersistedSettings(saved: OnboardingState) {
        // The flag is set before the launch, so a second call returns at once even while the first
        // writes are still running.
        if (settingsHydrated) return
        settingsHydrated = true
        // Both writes run on IO after this returns, and the caller does not wait for them.
        viewModelScope.launch(Dispatchers.IO) {
            SetDualDisplayEnabledTask(saved.isDualDisplayEnabled, this@OnboardingViewModel).run()
            settingsRepository.updateAppShortcuts(saved.quickAccessSelections.toList())
        }
    }








    /**
     * Brings a restored session back to a consistent point. A saved step at or after AssetPrep is
     * rolled back to AssetPrep with its caches and progress cleared, because cached tabs and ROM
     * lists are not in the snapshot. Any step at or after RomDirectory also needs detected
     * folders, which are scanned on IO if still missing. For example, a saved PreRAData reopens on
     * AssetPrep with a fresh prep.
     */
    internal fun startRecoveryIfNeeded(savedStep: OnboardingStep) {
        // Step checks compare enum ordinals, so they depend on the order in which OnboardingStep
        // declares its entries.
        val needsAssetPrep = savedStep.ordinal >= OnboardingStep.AssetPrep.ordinal
        val needsDetect = savedStep.ordinal >= OnboardingStep.RomDirectory.ordinal

        if (needsAssetPrep) {
            assetPrepCompleted = false
            cachedTabs = emptyList()
            cachedRomsByTab = emptyMap()

            // Return to the asset prep step with all of its progress reset.
            _uiState.update {
                it.copy(
                    step = OnboardingStep.AssetPrep,
                    assetPrepRunning = false,
                    assetPrepIndeterminate = true,
                    assetPrepMessage = null,
                    assetPrepError = null,
                    assetPrepPhase = AssetPrepPhase.Idle,
                )
            }
        }

        // Steps before RomDirectory have no use for detected folders.
        if (!needsDetect) return
        // Skips the rescan when init already detected folders for the restored directory.
        if (_uiState.value.detectedFolders.isNotEmpty()) return
        val rootUri = _uiState.value.romDirectoryUri ?: return

        viewModelScope.launch(Dispatchers.IO) {
            val detected = detectFolders(rootUri)
            _uiState.update { it.copy(detectedFolders = detected) }
        }
    }


    /**
     * Joins mode, location, custom path and custom tree URI with '|', using "" for nulls. For
     * example, DefaultPackageMedia|Internal|| is the internal default. Any change to one part
     * yields a different string and so a config reload.
     */
    internal fun currentAssetRootSignature(): String {
        val pref = com.calnovik.media.AssetStoragePreference.currentPreference()
        return buildString {
            append(pref.mode.name)
            append('|')
            append(pref.location.name)
            append('|')
            append(pref.customPath ?: "")
            append('|')
            append(pref.customTreeUri ?: "")
        }
    }


    /**
     * Checks the first configured root and then its calnoVik folder, creating both when
     * missing; throws with a message meant for the user on the first one that cannot be written.
     */
    internal fun requireDirectFileAccessForConfiguredRoot() {
        // Only the first entry of mediaStorageDirectories is checked.
        val root = context.mediaStorageDirectories().firstOrNull()
            ?: throw IllegalStateException("No configured asset root available")
        if (!ensureDirectoryWritable(root)) {
            throw IllegalStateException(
                "Selected folder is not writable with direct file IO. Enable 'Allow access to manage all files' and try again.",
            )
        }
        val expected = File(root, "calnoVik")
        if (!ensureDirectoryWritable(expected)) {
            throw IllegalStateException(
                "Cannot write inside calnoVik root at ${expected.absolutePath}",
            )
        }
    }


    /**
     * Creates dir when missing, then proves it can be written by writing and deleting a
     * timestamped probe file. Any exception from the write counts as not writable.
     */
    internal fun ensureDirectoryWritable(dir: File): Boolean {
        // A missing directory that mkdirs cannot create fails the check at once.
        if (!dir.exists() && !dir.mkdirs()) return false
        if (!dir.isDirectory) return false
        val probe = File(dir, ".iisuwriteprobe-${System.currentTimeMillis()}.tmp")
        // The probe is removed whether or not the write succeeded. A failed delete is ignored and
        // does not change the result.
        return runCatching { probe.writeText("probe") }.isSuccess.also {
            runCatching { if (probe.exists()) probe.delete() }
        }
    }


    /**
     * Checks the outcome of the asset root setup in proceedFromAssetRoot. It throws if the
     * .nomedia marker, any of the three emulator JSON defaults, or the starter pack version.txt is
     * missing under the first media root, so the step never advances on a partial setup.
     */
    internal fun verifyConfiguredRootArtifacts() {
        val root = context.mediaStorageDirectories().firstOrNull()
            ?: throw IllegalStateException("No configured asset root available")
        val ii = File(root, "calnoVik")
        val noMedia = File(ii, ".nomedia")
        if (!noMedia.exists()) {
            throw IllegalStateException("Failed to create .nomedia in ${ii.absolutePath}")
        }
        val defaults = File(root, "calnoVik/Emuladores")
        val requiredDefaults = listOf(
            File(defaults, "emuladores.json"),
            File(defaults, "supported_emulators.json"),
            File(defaults, "emulator_options.json"),
        )
        if (requiredDefaults.any { !it.exists() }) {
            throw IllegalStateException("Failed to prepare emulator defaults in ${defaults.absolutePath}")
        }
        val starter = File(root, "calnoVik/assets")
        if (!File(starter, "version.txt").exists()) {
            throw IllegalStateException("Failed to prepare starter pack in ${starter.absolutePath}")
        }
    }


    /**
     * Reloads emulator defaults and console definitions when forced, when the asset root changed,
     * or when either cache is empty; otherwise it returns without touching the repository.
     */
    internal suspend fun ensureEmulatorConfigLoadedForCurrentRoot(forceRefresh: Boolean = false) {
        // The signature is recorded only after a full load. A throw during loading keeps the old
        // signature, and the next call tries again.
        val rootSignature = currentAssetRootSignature()
        emulatorConfigLoadMutex.withLock {
            val shouldRefresh =
                forceRefresh ||
                    emulatorConfigRootSignature != rootSignature ||
                    defaultOptions.isEmpty() ||
                    consoleDefinitions.isEmpty()
            if (!shouldRefresh) return
            emulatorConfigRepository.ensureDefaults()
            emulatorConfigRepository.refresh()
            defaultOptions = emulatorConfigRepository.loadDefaultEmulatorOptions()
            consoleDefinitions = emulatorConfigRepository.consoles.value
            // A second refresh is tried once when the first produced no consoles. If the list is
            // still empty it is kept, and the isEmpty check makes the next call try again.
            if (consoleDefinitions.isEmpty()) {
                emulatorConfigRepository.refresh()
                consoleDefinitions = emulatorConfigRepository.consoles.value
            }
            emulatorConfigRootSignature = rootSignature
        }
    }





    /**
     * Returns false only when no ES-DE root is set or settings have not emitted. Otherwise it runs
     * the sync on IO and returns true even when the sync reports failure; that failure message
     * goes to esDeStatus.
     */
    internal suspend fun syncEsDeOverridesIfConfigured(
        platformTabs: List<LauncherTabConfig>,
        romsByTab: Map<String, List<RomItem>>,
        onProgress: ((Int, Int, String?) -> Unit)? = null,
        onStatus: ((String) -> Unit)? = null,
    ): Boolean {
        // takeUnless turns a blank path into null, so a whitespace-only root also returns false.
        val esdeRoot = _uiState.value.esDeRootPath.takeUnless { it.isNullOrBlank() } ?: return false
        val settings = settingsRepository.settings.firstOrNull() ?: return false
        val syncResult: EsDeSyncResult = withContext(Dispatchers.IO) {
            syncEsDeResult(
                rootPath = esdeRoot,
                tabs = platformTabs,
                romsByTab = romsByTab,
                settings = settings,
                onProgress = onProgress,
                onStatus = onStatus,
            )
        }
        if (!syncResult.success) {
            _uiState.update { it.copy(esDeStatus = syncResult.message) }
        }
        return true
    }


    // Runs [block] up to [attempts] times, logging each failure. An
    // OutOfMemoryError stops the retries at once and returns false; a cancellation is passed on.
    internal suspend fun runWithRetry(
        stageName: String,
        attempts: Int = 2,
        block: suspend () -> Unit,
    ): Boolean {
        // With attempts = 2, a block that throws once and then succeeds returns true on the second
        // pass, while throwing twice logs both failures and returns false. With attempts = 0 the
        // block never runs and the result is false.
        repeat(attempts) { idx ->
            try {
                block()
                // Non-local return out of repeat. The first success ends all retries.
                return true
            } catch (e: OutOfMemoryError) {
                Log.e("OnboardingPrep", "OutOfMemory during $stageName attempt ${idx + 1} of $attempts, aborting retries", e)
                return false
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.e(
                    "OnboardingPrep",
                    "Failure on $stageName attempt ${idx + 1} of $attempts: ${e.message}",
                    e
                )
            }
        }
        return false
    }


    /**
     * Entry point for asset prep. It does nothing while a run is active, goes to HashConsoles when
     * prep already finished with tabs or was skipped, and otherwise launches runAssetPrep in
     * viewModelScope.
     */
    internal fun startAssetPrepIfNeeded() {
        if (assetPrepJob?.isActive == true) return
        val currentStep = _uiState.value.step
        val explicitAssetPrepStep = currentStep == OnboardingStep.AssetPrep
        // A call made while the user is on AssetPrep is treated as a fresh run. Completion, skip
        // state, any deferred ES-DE job and both caches are reset before the checks below.
        if (explicitAssetPrepStep) {
            assetPrepCompleted = false
            assetPrepSkipped = false
            assetPrepDeferredEsDeJob?.cancel()
            assetPrepDeferredEsDeJob = null
            cachedTabs = emptyList()
            cachedRomsByTab = emptyMap()
        }
        // When called from a later step, such as HashConsoles via goToNextStep, a finished prep
        // with cached tabs is not redone.
        if (assetPrepCompleted && cachedTabs.isNotEmpty()) {
            goToSpecificStep(OnboardingStep.HashConsoles)
            return
        }
        if (assetPrepSkipped) {
            goToSpecificStep(OnboardingStep.HashConsoles)
            return
        }
        assetPrepJob = viewModelScope.launch {
            runAssetPrep()
        }
    }


    /**
     * Runs the asset prep pipeline in order: check the ROM root, reuse or detect folders, build
     * tabs, save and index them, optionally sync ES-DE, prepare asset folders, and mark done. Each
     * phase change logs its duration, sets assetPrepPhase, adds a log line and refreshes
     * notifications. Early returns and errors all pass through finish() in the finally block.
     */
    internal suspend fun runAssetPrep() {
        var currentPhase = AssetPrepPhase.Idle
        var phaseStartMs = System.currentTimeMillis()

        // Logs the end of the previous phase, except Idle, which was never started, then starts
        // timing the next one. For example, Bootstrapping starting at 1000 ms and IndexingRoms at
        // 3500 ms logs durationMs=2500.
        fun switchPhase(next: AssetPrepPhase) {
            val now = System.currentTimeMillis()
            if (currentPhase != AssetPrepPhase.Idle) {
                Log.i(
                    "OnboardingPrep",
                    "AssetPrep phase end phase=${currentPhase.name} durationMs=${now - phaseStartMs}"
                )
            }
            currentPhase = next
            phaseStartMs = now
            Log.i("OnboardingPrep", "AssetPrep phase start phase=${currentPhase.name}")
            _uiState.update { it.copy(assetPrepPhase = next) }
            appendAssetPrepLog(context.getString(assetPrepPhaseMessageRes(next)))
            updateOnboardingBackgroundNotifications()
        }

        // Closes the last phase log. Unless a deferred ES-DE job is still running, it also
        // completes the asset prep notification and may post the overall background-finished
        // notice; otherwise the notification stays open for that job.
        fun finish() {
            if (currentPhase != AssetPrepPhase.Idle) {
                val now = System.currentTimeMillis()
                Log.i(
                    "OnboardingPrep",
                    "AssetPrep phase end phase=${currentPhase.name} durationMs=${now - phaseStartMs}"
                )
            }
            val deferred = assetPrepDeferredEsDeJob?.isActive == true
            if (BackgroundTaskNotifications.isTaskActive("onboarding_asset_prep") && !deferred) {
                BackgroundTaskNotifications.completeTask(
                    "onboarding_asset_prep",
                    context.getString(R.string.onboarding_notification_title_asset_prep),
                    context.getString(R.string.onboarding_notification_message_asset_prep_finished)
                )
                assetPrepBackgrounded = false
                updateOnboardingBackgroundNotifications()
            }
            // Nulled before maybeNotifyOnboardingBackgroundFinished, because this job still counts
            // as active while its finally block runs and would otherwise hold back the notice.
            assetPrepJob = null
            if (!deferred) {
                maybeNotifyOnboardingBackgroundFinished()
            }
        }

        // Only block the UI while the user is actually on the asset prep step.
        _uiState.update { state ->
            state.copy(
                isAssetPrepRunning = !assetPrepBackgrounded && state.step == OnboardingStep.AssetPrep,
                detectedTabCount = 0,
                indexedRomCount = 0,
                assetPrepPhase = AssetPrepPhase.Bootstrapping,
                assetPrepDeferred = false,
                assetPrepError = null
            )
        }
        appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_start))
        switchPhase(AssetPrepPhase.Bootstrapping)
        // The step is saved as AssetPrep only while the user is on it, so a background run does
        // not record this step over a later one.
        if (_uiState.value.step == OnboardingStep.AssetPrep) {
            persistOnboardingState(OnboardingStep.AssetPrep)
        }

        try {
            val prepState = _uiState.value
            val rootUri = prepState.romDirectoryUri
            if (rootUri == null) {
                switchPhase(AssetPrepPhase.Error)
                appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_no_console_folders))
                _uiState.update {
                    it.copy(
                        isAssetPrepRunning = false,
                        assetPrepError = context.getString(R.string.onboarding_asset_prep_log_no_console_folders)
                    )
                }
                assetPrepJob = null
                return
            }

            val cachedFolders = prepState.detectedFolders
            var detectedFolders = cachedFolders
            // The cached list is trusted if any folder in it is valid. A list with no valid folder
            // triggers a fresh detection.
            val useCache = detectedFolders.any { it.isValid }
            if (useCache) {
                val count = detectedFolders.count { it.isValid }
                appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_using_cached_folders, count))
            } else {
                appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_detecting_folders))
                detectedFolders = withContext(Dispatchers.IO) {
                    detectFolders(rootUri)
                }
                // Identity check: the state is written only when detection produced a new list
                // object.
                if (detectedFolders !== cachedFolders) {
                    _uiState.update { it.copy(detectedFolders = detectedFolders) }
                }
            }

            val validFolders = detectedFolders.filter { it.isValid }
            appendAssetPrepLog(
                context.getString(R.string.onboarding_asset_prep_log_detected_valid_folders, validFolders.size)
            )
            // No valid folders means there is nothing to index. Prep is recorded as complete with
            // zero counts, and a foreground run moves on to HashConsoles.
            if (validFolders.isEmpty()) {
                assetPrepCompleted = true
                switchPhase(AssetPrepPhase.Done)
                persistOnboardingState(OnboardingStep.AssetPrep)
                _uiState.update {
                    it.copy(
                        step = OnboardingStep.AssetPrep,
                        isAssetPrepRunning = false,
                        detectedTabCount = 0,
                        indexedRomCount = 0
                    )
                }
                appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_finished_no_tabs))
                if (!assetPrepBackgrounded && _uiState.value.step == OnboardingStep.AssetPrep) {
                    goToSpecificStep(OnboardingStep.HashConsoles)
                }
                return
            }

            // startAssetPrepTabs runs on Dispatchers.Default. Its result is kept in cachedTabs so
            // hashing and the preload do not rebuild tabs.
            val tabs = withContext(Dispatchers.Default) {
                startAssetPrepTabs(validFolders)
            }
            cachedTabs = tabs
            // Only Platform-filtered tabs are counted, indexed for progress and hashed. The full
            // list, default tabs included, is what gets saved and synced.
            val platformTabs = tabs.filter { it.filter is LauncherTabFilter.Platform }
            appendAssetPrepLog(
                context.getString(
                    R.string.onboarding_asset_prep_log_platform_tabs,
                    platformTabs.size
                )
            )
            _uiState.update {
                it.copy(
                    detectedTabCount = platformTabs.size,
                    indexedRomCount = 0
                )
            }
            updateOnboardingBackgroundNotifications()

            // A foreground run advances the step, and goToSpecificStep then starts hashing. A
            // background run starts hashing and the preload directly, because no step change will
            // start them.
            if (platformTabs.isEmpty()) {
                assetPrepCompleted = true
                switchPhase(AssetPrepPhase.Done)
                persistOnboardingState(OnboardingStep.AssetPrep)
                _uiState.update {
                    it.copy(
                        isAssetPrepRunning = false
                    )
                }
                appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_finished_no_tabs))
                if (!assetPrepBackgrounded && _uiState.value.step == OnboardingStep.AssetPrep) {
                    goToSpecificStep(OnboardingStep.HashConsoles)
                } else {
                    startHashPrepIfNeeded()
                    startPreRaDataIfNeeded()
                }
                return
            }

            // Tabs are saved through updateBrowserTabs before indexing begins.
            withContext(Dispatchers.IO) {
                updateBrowserTabs(tabs)
            }

            switchPhase(AssetPrepPhase.IndexingRoms)
            appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_indexing_roms))
            val romsByTab = withContext(Dispatchers.IO) {
                refreshRomsByTab(tabs)
            }
            cachedRomsByTab = romsByTab
            // Folder placeholder entries are not counted as ROMs.
            val cssMarkerCounts = platformTabs.associate { tab ->
                tab.id to (cachedRomsByTab[tab.id] ?: emptyList()).count { rom -> rom.romUri.scheme != "iisufolder" }
            }
            val cssMarkerCount = cssMarkerCounts.values.sum()
            // totalRoms counts placeholder entries while cssMarkerCount does not. For example, a
            // tab with 10 entries of which 2 are folder placeholders logs 10 but shows
            // indexedRomCount = 8.
            val totalRoms = platformTabs.sumOf { (romsByTab[it.id] ?: emptyList()).size }
            appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_indexed_roms, totalRoms, platformTabs.size))
            _uiState.update {
                it.copy(
                    indexedRomCount = cssMarkerCount
                )
            }
            updateOnboardingBackgroundNotifications()

            val rootPath = _uiState.value.esDeRootPath
            if (rootPath.isNullOrBlank()) {
                appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_esde_sync_skipped))
                Log.i("OnboardingPrep", "AssetPrep ES-DE sync skipped (no configured root)")
            } else {
                switchPhase(AssetPrepPhase.SyncingEsDe)
                appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_esde_sync_start))
                // Waits at most 600,000 ms (10 minutes). withTimeoutOrNull returns null only on
                // timeout; otherwise it returns the Boolean sync result, false meaning no active
                // link.
                val synced = withTimeoutOrNull(600_000L) {
                    syncEsDeOverrides(tabs, romsByTab, Ref.IntRef().apply { element = -1 }, Ref.ObjectRef())
                }
                if (synced == null) {
                    // The sync took too long; let it finish in the background.
                    Log.w(
                        "OnboardingPrep",
                        "AssetPrep ES-DE sync timed out after 600000ms; deferring to background"
                    )
                    appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_esde_sync_timeout))
                    _uiState.update {
                        it.copy(
                            assetPrepDeferred = true,
                        )
                    }
                    // Marking prep as backgrounded means the completion code below starts the next
                    // jobs instead of moving the step. The still-active deferred job makes
                    // finish() keep the notification open.
                    assetPrepBackgrounded = true
                    ensureAssetPrepBackgroundNotificationRegistered(
                        context.getString(R.string.onboarding_notification_message_syncing_esde_background)
                    )
                    updateOnboardingBackgroundNotifications()
                    assetPrepDeferredEsDeJob?.cancel()
                    // Any earlier deferred job is cancelled first, so only one deferred sync
                    // exists. The new Job is tracked so skip and cancel can stop it.
                    assetPrepDeferredEsDeJob = viewModelScope.launch(Dispatchers.IO) {
                        AssetPrepSyncTask(this@OnboardingViewModel, tabs, romsByTab).run()
                    }
                } else if (synced) {
                    appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_esde_sync_finished))
                    Log.i("OnboardingPrep", "AssetPrep ES-DE sync completed in blocking window")
                } else {
                    appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_esde_sync_skipped))
                    Log.i("OnboardingPrep", "AssetPrep ES-DE sync skipped (no active link)")
                }
            }

            // Folder preparation gets the per-tab counts that leave out placeholder entries.
            switchPhase(AssetPrepPhase.PreparingFolders)
            withContext(Dispatchers.IO) {
                prepareAssetTabs(platformTabs, cssMarkerCounts, romsByTab)
            }

            // Completion is recorded and saved before the step may change, so a restart after this
            // point sees the finished prep.
            assetPrepCompleted = true
            switchPhase(AssetPrepPhase.Done)
            persistOnboardingState(OnboardingStep.AssetPrep)
            _uiState.update {
                it.copy(
                    isAssetPrepRunning = false
                )
            }
            appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_finished))
            // A foreground run moves on to HashConsoles. A background run or a user on another
            // step gets the next jobs started directly.
            if (!assetPrepBackgrounded && _uiState.value.step == OnboardingStep.AssetPrep) {
                goToSpecificStep(OnboardingStep.HashConsoles)
            } else {
                startHashPrepIfNeeded()
                startPreRaDataIfNeeded()
            }
        } catch (error: Throwable) {
            // Any failure marks the Error phase, logs the message and exposes it as
            // assetPrepError. The background flag and notification are left to finish().
            Log.e("OnboardingPrep", "Error during asset prep", error)
            switchPhase(AssetPrepPhase.Error)
            appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_error, error.message ?: "unknown"))
            _uiState.update {
                it.copy(
                    isAssetPrepRunning = false,
                    assetPrepError = error.message
                )
            }
            if (!assetPrepBackgrounded && _uiState.value.step == OnboardingStep.AssetPrep) {
                // goToSpecificStep re-saves the step and clears errorMessage, while assetPrepError
                // set above stays for the screen.
                goToSpecificStep(OnboardingStep.AssetPrep)
            }
        } finally {
            finish()
        }
    }



    /**
     * TAG and the hash notification key used by the hash flow. Other methods spell the same string
     * values inline.
     */
    companion object {
        private const val TAG = "OnboardingPrep"
        private const val NOTIFICATION_ID_HASH_CONSOLES = "onboarding_hash_consoles"
    }




    // Starts the console hash preparation in a background coroutine: loads stored RetroAchievements
    // credentials, builds the tabs and ROM lists, hashes the platform consoles and reports any error.
    internal fun startHashPrepIfNeeded() {
        val alreadyRunning = hashFlowJob?.isActive == true
        if (alreadyRunning) return
        val state = _uiState.value
        // Runs when hashing was sent to the background, or when the user is on HashConsoles and
        // has already accepted the start decision; otherwise nothing happens.
        val shouldRunInBackground = hashBackgrounded
        val shouldRunInForeground = state.step == OnboardingStep.HashConsoles && !state.hashConsolesAwaitingStartDecision
        if (!shouldRunInBackground && !shouldRunInForeground) {
            return
        }
        // A skipped hash flow only tears down its notification and background flag.
        if (hashSkipped) {
            if (BackgroundTaskNotifications.isTaskActive(NOTIFICATION_ID_HASH_CONSOLES)) {
                BackgroundTaskNotifications.cancelTask(NOTIFICATION_ID_HASH_CONSOLES)
            }
            hashBackgrounded = false
            updateOnboardingBackgroundNotifications()
            return
        }
        val validFolders = state.detectedFolders.filter { it.isValid }
        // Hashing has nothing to work on without valid folders, and the step does not change here.
        if (validFolders.isEmpty()) return
        // A foreground session with hashPrepTotal > 0 and hashPrepCurrent >= hashPrepTotal does
        // not hash again.
        val consolesCompleted = state.step == OnboardingStep.HashConsoles &&
            state.hashPrepTotal > 0 &&
            state.hashPrepCurrent >= state.hashPrepTotal
        if (consolesCompleted) return

        hashFlowJob = viewModelScope.launch {
            // Credentials may have been saved after the lookup in init, so they are read again
            // here, before hashing decides between PreRAData and Summary.
            if (!hasRaCredentials && !_uiState.value.raHasCredentials) {
                val creds = retroRepo.storedCredentials.firstOrNull()
                if (creds != null) {
                    hasRaCredentials = true
                    _uiState.update {
                        it.copy(
                            raHasCredentials = true,
                            raUsername = creds.username,
                            raApiKey = creds.apiKey
                        )
                    }
                }
            }
            // isBusy blocks the UI only when the user is on HashConsoles in the foreground.
            _uiState.update {
                it.copy(
                    isBusy = !hashBackgrounded && it.step == OnboardingStep.HashConsoles,
                    errorMessage = null,
                    hashPrepCurrent = 0,
                    hashPrepTotal = 0,
                )
            }
            // Saves HashConsoles as the step only while the user is on it, so a background run
            // does not overwrite a later saved step.
            if (_uiState.value.step == OnboardingStep.HashConsoles) {
                persistOnboardingState(OnboardingStep.HashConsoles)
            }

            // Any exception from tab building, ROM indexing or hashing, except a cancellation, is
            // caught here, so the rest of the block still completes or clears the background
            // notification.
            val errorMessage = runCatching {
                // Reuses tabs and ROM lists from asset prep when present. Otherwise it builds tabs
                // from the valid folders and indexes ROMs now, caching both for the preload.
                val tabs = cachedTabs.takeIf { it.isNotEmpty() }
                    ?: buildTabs(_uiState.value.detectedFolders.filter { it.isValid })
                        .also { cachedTabs = it }
                if (cachedRomsByTab.isEmpty()) {
                    romIndexer.refreshTabs(tabs, false)
                    cachedRomsByTab = romIndexer.roms.value
                }
                val platformTabs = tabs.filter { it.filter is LauncherTabFilter.Platform }

                processRaHashesByConsole(platformTabs, cachedRomsByTab)
            }.exceptionOrNull()
            // Rethrowing keeps a cancelled job from running the error and notification handling
            // below.
            if (errorMessage is CancellationException) throw errorMessage

            if (errorMessage != null) {
                // If reporting the error itself throws, the notification is still completed and
                // the job cleared before that second failure is rethrown.
                runCatching {
                    Log.e(TAG, "Error during hash prep", errorMessage)
                    _uiState.update {
                        it.copy(
                            isBusy = false,
                            errorMessage = errorMessage.message
                        )
                    }
                }.getOrElse { fallbackError ->
                    if (BackgroundTaskNotifications.isTaskActive(NOTIFICATION_ID_HASH_CONSOLES)) {
                        BackgroundTaskNotifications.completeTask(
                            taskKey = NOTIFICATION_ID_HASH_CONSOLES,
                            title = context.getString(R.string.onboarding_notification_title_hash_consoles),
                            message = context.getString(R.string.onboarding_notification_message_hashing_finished)
                        )
                        hashBackgrounded = false
                        updateOnboardingBackgroundNotifications()
                    }
                    hashFlowJob = null
                    maybeNotifyOnboardingBackgroundFinished()
                    throw fallbackError
                }
            }

            // A foreground run has no hash notification; it just clears the job and checks whether
            // all background work is done.
            if (!BackgroundTaskNotifications.isTaskActive(NOTIFICATION_ID_HASH_CONSOLES)) {
                hashFlowJob = null
                maybeNotifyOnboardingBackgroundFinished()
                return@launch
            }

            // Completes the background notification with a finished message and clears the hash
            // background flag before the final notice check.
            BackgroundTaskNotifications.completeTask(
                taskKey = NOTIFICATION_ID_HASH_CONSOLES,
                title = context.getString(R.string.onboarding_notification_title_hash_consoles),
                message = context.getString(R.string.onboarding_notification_message_hashing_finished)
            )
            hashBackgrounded = false
            updateOnboardingBackgroundNotifications()
            hashFlowJob = null
            maybeNotifyOnboardingBackgroundFinished()
        }
    }


    // Starts the pre-RA data preload that runs in the background and reports its progress
    // to the onboarding UI state.
    internal fun startPreRaDataIfNeeded() {
        if (preRaJob?.isActive == true) return
        // Returns unless the preload was sent to the background.
        if (!preRaBackgrounded) return
        // Skipping any earlier stage drops a background preload, because it reads the tabs and
        // cached hashes those stages produce.
        if (preRaSkipped || assetPrepSkipped || hashSkipped) {
            if (BackgroundTaskNotifications.isTaskActive("onboarding_pre_ra_data")) {
                BackgroundTaskNotifications.cancelTask("onboarding_pre_ra_data")
            }
            preRaBackgrounded = false
            updateOnboardingBackgroundNotifications()
            return
        }
        preRaJob = viewModelScope.launch { runPreRaData() }
    }


    /**
     * Preloads RetroAchievements game details for ROMs whose cached hash matches a game in their
     * console's game list. It waits for asset prep and hashing, reads credentials, builds
     * candidates, and asks the global and per-console prompts in the foreground or assumes yes in
     * the background. It then maps hashes to game ids and fetches details one ROM at a time,
     * moving to Summary only in the foreground. The finally block completes its notification and
     * clears the job.
     */
    internal suspend fun runPreRaData() {
        var completionMessage = context.getString(R.string.onboarding_notification_message_ra_ready)
        try {
            _uiState.update {
                it.copy(
                    preRaLoading = !preRaBackgrounded && it.step == OnboardingStep.PreRAData,
                    preRaConsolePrompt = null,
                    showPreRaGlobalPrompt = false,
                    preRaConsoleCurrent = 0,
                    preRaConsoleTotal = 0,
                    preRaRomCurrent = 0,
                    preRaRomTotal = 0,
                    errorMessage = null
                )
            }
            // Joins only jobs that are active and not skipped, so the preload reads the tabs and
            // hashes they produce.
            assetPrepJob?.takeIf { it.isActive && !assetPrepSkipped }?.join()
            hashFlowJob?.takeIf { it.isActive && !hashSkipped }?.join()
            if (_uiState.value.step == OnboardingStep.PreRAData) {
                persistOnboardingState(OnboardingStep.PreRAData)
            }
            // Without stored credentials, the preload ends with a "Skipped" completion message and
            // the step moves to Summary.
            val credentials = retroRepo.storedCredentials.firstOrNull()
            if (credentials == null) {
                completionMessage = "Skipped (not logged in)"
                _uiState.update { it.copy(preRaLoading = false, preRaConsolePrompt = null, showPreRaGlobalPrompt = false) }
                _uiState.update { it.copy(step = OnboardingStep.Summary) }
                persistOnboardingState(OnboardingStep.Summary)
                return
            }
            // Same reuse rule as the hash flow: cached tabs and ROM lists are used when present,
            // otherwise they are rebuilt and cached.
            val tabs = cachedTabs.takeIf { it.isNotEmpty() } ?: buildTabs(_uiState.value.detectedFolders.filter { it.isValid }).also { cachedTabs = it }
            if (cachedRomsByTab.isEmpty()) {
                romIndexer.refreshTabs(tabs, false)
                cachedRomsByTab = romIndexer.roms.value
            }
            // startPreRaCandidates runs on IO. An empty result ends the preload with no prompts
            // shown.
            val candidates = withContext(Dispatchers.IO) { startPreRaCandidates(tabs) }
            if (candidates.isEmpty()) {
                _uiState.update { it.copy(preRaLoading = false, preRaConsolePrompt = null, showPreRaGlobalPrompt = false) }
                if (!preRaBackgrounded && _uiState.value.step == OnboardingStep.PreRAData) {
                    _uiState.update { it.copy(step = OnboardingStep.Summary) }
                    persistOnboardingState(OnboardingStep.Summary)
                }
                return
            }
            _uiState.update {
                it.copy(
                    showPreRaGlobalPrompt = false,
                    preRaConsoleCurrent = 0,
                    preRaConsoleTotal = candidates.size,
                    preRaRomCurrent = 0,
                    preRaRomTotal = 0
                )
            }
            // In the background, the global prompt is never shown and AUTO_ALL is assumed.
            val globalChoice = if (preRaBackgrounded) PreRaGlobalChoice.AUTO_ALL else awaitPreRaGlobalPrompt()
            // Unless the user chose per-console, game lists for every distinct console are fetched
            // or refreshed up front, before any per-console prompt.
            if (globalChoice != PreRaGlobalChoice.PER_CONSOLE) {
                val consoleIds = candidates.map { it.consoleId }.distinct()
                for (consoleId in consoleIds) {
                    ensureConsoleGameListForPreload(consoleId, credentials)
                }
            }
            // Candidate index paired with each candidate chosen for preloading.
            val selected = candidates.mapIndexedNotNull { index, candidate ->
                val confirmed = when (globalChoice) {
                    // AUTO_ALL confirms every candidate. PRELOAD_ALL and PER_CONSOLE both still
                    // ask per console, one prompt at a time, in candidate order.
                    PreRaGlobalChoice.AUTO_ALL -> true
                    PreRaGlobalChoice.PRELOAD_ALL, PreRaGlobalChoice.PER_CONSOLE ->
                        awaitPreRaConsolePrompt(candidate.tab.id, candidate.consoleId, candidate.tab.label)
                }
                // Keeps the original index, so the console counter can read 3 of 5 even when
                // candidate 2 was declined.
                candidate.takeIf { confirmed }?.let { index to it }
            }
            // Hash-to-game-id lookups, loaded once per console.
            val gameIdMapsByConsole = LinkedHashMap<Int, Map<String, Long>>()
            // getOrPut loads each console's lookup once, so two tabs for the same console share
            // one game list. A failed load yields an empty map and no matches for that console.
            val matches = selected.map { (_, candidate) ->
                val gameIdsByHash = gameIdMapsByConsole.getOrPut(candidate.consoleId) {
                    ensureConsoleGameListForPreload(candidate.consoleId, credentials)?.let { buildHashToGameIdMap(it) } ?: emptyMap()
                }
                // A ROM matches when its cached hash, lowercased with Locale.ROOT, is a key in the
                // console map. buildHashToGameIdMap lowercases keys the same locale-independent
                // way.
                candidate.roms.mapNotNull { rom ->
                    candidate.hashes[rom.id]?.hash?.lowercase(Locale.ROOT)?.let { gameIdsByHash[it] }?.let { rom to it }
                }
            }
            // The total is counted before any fetch, so progress starts at 0 of N.
            val totalRoms = matches.sumOf { it.size }
            _uiState.update { it.copy(preRaRomCurrent = 0, preRaRomTotal = totalRoms) }
            updateOnboardingBackgroundNotifications()
            var processedRoms = 0
            selected.forEachIndexed { index, (candidateIndex, _) ->
                for ((rom, gameId) in matches[index]) {
                    // A failed fetch is only logged. The ROM is still counted as processed and the
                    // loop continues.
                    retroRepo.fetchGameDetails(credentials, gameId, false).exceptionOrNull()?.let { err ->
                        Log.e("OnboardingPrep", "Error preloading RA data for rom=${rom.displayName} gameId=$gameId", err)
                    }
                    processedRoms++
                    _uiState.update { it.copy(preRaRomCurrent = processedRoms) }
                    updateOnboardingBackgroundNotifications()
                }
                // The console counter advances only after all of that console's ROMs are
                // processed.
                _uiState.update { it.copy(preRaConsoleCurrent = candidateIndex + 1) }
                updateOnboardingBackgroundNotifications()
            }
            // In the background, the last ROM counts stay visible for the notification. In the
            // foreground they are reset to 0.
            _uiState.update {
                it.copy(
                    preRaLoading = false,
                    preRaConsolePrompt = null,
                    showPreRaGlobalPrompt = false,
                    preRaRomCurrent = if (preRaBackgrounded) it.preRaRomCurrent else 0,
                    preRaRomTotal = if (preRaBackgrounded) it.preRaRomTotal else 0
                )
            }
            if (!preRaBackgrounded && _uiState.value.step == OnboardingStep.PreRAData) {
                _uiState.update { it.copy(step = OnboardingStep.Summary) }
                persistOnboardingState(OnboardingStep.Summary)
            }
        } catch (err: Throwable) {
            // Errors end the preload with errorMessage set. The step is left unchanged, and the
            // finally block still closes the notification.
            Log.e("OnboardingPrep", "Error during RA prefetch", err)
            _uiState.update { it.copy(preRaLoading = false, errorMessage = err.message) }
        } finally {
            // Completes the background notification with the final message and clears the preload
            // background flag.
            if (BackgroundTaskNotifications.isTaskActive("onboarding_pre_ra_data")) {
                BackgroundTaskNotifications.completeTask("onboarding_pre_ra_data", context.getString(R.string.onboarding_notification_title_pre_ra_data), completionMessage)
                preRaBackgrounded = false
                updateOnboardingBackgroundNotifications()
            }
            preRaJob = null
            maybeNotifyOnboardingBackgroundFinished()
        }
    }


    /**
     * Only valid on AssetPrep. It marks asset prep and the preload as skipped, cancels both prep
     * jobs and the notification, saves tabs built from detected folders when none are cached, and
     * then goes to HashConsoles.
     */
    fun skipAssetPrep() {
        if (_uiState.value.step != OnboardingStep.AssetPrep) return
        assetPrepSkipped = true
        preRaSkipped = true
        assetPrepBackgrounded = false
        assetPrepJob?.cancel()
        assetPrepDeferredEsDeJob?.cancel()
        assetPrepDeferredEsDeJob = null
        BackgroundTaskNotifications.cancelTask("onboarding_asset_prep")
        ensureTabsPersisted()
        goToSpecificStep(OnboardingStep.HashConsoles)
    }


    /**
     * Background mode needs a notification. When registration fails, the flag is rolled back and
     * the user stays on AssetPrep.
     */
    fun runAssetPrepInBackground() {
        if (_uiState.value.step != OnboardingStep.AssetPrep) return
        onboardingBackgroundEverUsed = true
        assetPrepBackgrounded = true
        val reason = context.getString(R.string.onboarding_notification_message_preparing_assets)
        if (!ensureAssetPrepBackgroundNotificationRegistered(reason)) {
            assetPrepBackgrounded = false
            return
        }
        appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_background_enabled))
        _uiState.update { state ->
            state.copy(
            )
        }
        // The step changes before the prep call, so startAssetPrepIfNeeded does not take its
        // fresh-run reset path. An active job just carries on, and an idle one is launched as a
        // background run.
        goToSpecificStep(OnboardingStep.HashConsoles)
        startAssetPrepIfNeeded()
        updateOnboardingBackgroundNotifications()
    }


    /**
     * Skipping hashing also skips the preload, since it depends on hashes. Cancelling the pending
     * prompt makes awaitConsoleHashPrompt throw, which ends the hash job.
     */
    fun skipHashConsoles() {
        if (_uiState.value.step != OnboardingStep.HashConsoles) return
        hashSkipped = true
        hashBackgrounded = false
        preRaSkipped = true
        preRaBackgrounded = false
        hashFlowJob?.cancel()
        preRaJob?.cancel()
        BackgroundTaskNotifications.cancelTask("onboarding_hash_consoles")
        BackgroundTaskNotifications.cancelTask("onboarding_pre_ra_data")
        _uiState.update { state ->
            state.copy(
                hashExtractRaCredentialsLater = true,
                consoleHashPrompt = null
            )
        }
        promptDeferred?.cancel()
        goToSpecificStep(OnboardingStep.Summary)
    }


    /**
     * Completes any open console prompt with true so hashing continues unattended, and registers
     * the hash notification. It then moves to PreRAData when RA is usable and nothing was skipped,
     * else to Summary.
     */
    fun runHashConsolesInBackground() {
        if (_uiState.value.step != OnboardingStep.HashConsoles) return
        onboardingBackgroundEverUsed = true
        hashBackgrounded = true
        promptDeferred?.takeIf { !it.isCompleted }?.complete(true)
        _uiState.update { state ->
            state.copy(
                hashExtractRaCredentialsLater = false,
                consoleHashPrompt = null
            )
        }
        BackgroundTaskNotifications.registerTask(
            taskKey = "onboarding_hash_consoles",
            state = BackgroundTaskState(
                title = context.getString(R.string.onboarding_notification_title_hash_consoles),
                message = context.getString(R.string.onboarding_notification_message_generating_hashes),
                indeterminate = true
            )
        )
        startHashPrepIfNeeded()
        val raReady = _uiState.value.raHasCredentials || hasRaCredentials
        val nextStep = if (!assetPrepSkipped && !hashSkipped && raReady) OnboardingStep.PreRAData else OnboardingStep.Summary
        goToSpecificStep(nextStep)
        updateOnboardingBackgroundNotifications()
    }


    /**
     * Only valid on PreRAData. It cancels the job, its notification and both pending prompts, then
     * goes to Summary.
     */
    fun skipPreRaData() {
        if (_uiState.value.step != OnboardingStep.PreRAData) return
        preRaSkipped = true
        preRaBackgrounded = false
        preRaJob?.cancel()
        BackgroundTaskNotifications.cancelTask("onboarding_pre_ra_data")
        preRaGlobalDeferred?.cancel()
        preRaConsoleDeferred?.cancel()
        _uiState.update { state ->
            state.copy(
                preRaConsolePrompt = null,
            )
        }
        goToSpecificStep(OnboardingStep.Summary)
    }


    /**
     * Answers open prompts the way background mode does, with AUTO_ALL and accept. The flag is set
     * before startPreRaDataIfNeeded, which returns early unless it is true.
     */
    fun runPreRaDataInBackground() {
        if (_uiState.value.step != OnboardingStep.PreRAData) return
        onboardingBackgroundEverUsed = true
        preRaBackgrounded = true
        preRaGlobalDeferred?.takeIf { !it.isCompleted }?.complete(PreRaGlobalChoice.AUTO_ALL)
        preRaConsoleDeferred?.takeIf { !it.isCompleted }?.complete(true)
        _uiState.update { state ->
            state.copy(
                preRaConsolePrompt = null,
            )
        }
        BackgroundTaskNotifications.registerTask(
            taskKey = "onboarding_pre_ra_data",
            state = BackgroundTaskState(
                title = context.getString(R.string.onboarding_notification_title_pre_ra_data),
                message = context.getString(R.string.onboarding_notification_message_waiting_previous_steps),
                indeterminate = true
            )
        )
        goToSpecificStep(OnboardingStep.Summary)
        startPreRaDataIfNeeded()
        updateOnboardingBackgroundNotifications()
    }


    /**
     * Stops background asset prep and its deferred ES-DE job. The background preload depends on
     * asset prep, so it is cancelled too.
     */
    fun cancelAssetPrepBackground() {
        assetPrepBackgrounded = false
        assetPrepJob?.cancel()
        assetPrepDeferredEsDeJob?.cancel()
        assetPrepDeferredEsDeJob = null
        BackgroundTaskNotifications.cancelTask("onboarding_asset_prep")
        cancelPreRaBackground()
        updateOnboardingBackgroundNotifications()
    }


    /**
     * Stops background hashing and, since the preload needs its hashes, the background preload as
     * well.
     */
    fun cancelHashConsolesBackground() {
        hashBackgrounded = false
        hashFlowJob?.cancel()
        BackgroundTaskNotifications.cancelTask("onboarding_hash_consoles")
        cancelPreRaBackground()
        updateOnboardingBackgroundNotifications()
    }


    /**
     * Stops only the preload and clears its notification. Asset prep and hashing keep running.
     */
    fun cancelPreRaBackground() {
        preRaBackgrounded = false
        preRaJob?.cancel()
        BackgroundTaskNotifications.cancelTask("onboarding_pre_ra_data")
        updateOnboardingBackgroundNotifications()
    }


    /**
     * Builds and saves tabs only when none are cached and valid folders exist. The save runs on IO
     * and is not awaited.
     */
    internal fun ensureTabsPersisted() {
        if (cachedTabs.isEmpty()) {
            val validFolders = _uiState.value.detectedFolders.filter { it.isValid }
            if (validFolders.isNotEmpty()) {
                val normalizedTabs = buildTabs(validFolders)
                cachedTabs = normalizedTabs
                viewModelScope.launch(Dispatchers.IO) {
                    settingsRepository.updateBrowserTabs(normalizedTabs)
                }
            }
        }
    }


    /**
     * Formats the UTC time of day from epoch seconds, followed by two spaces and the trimmed
     * message. For example, 3,725 s past a UTC midnight gives 01:02:05.
     */
    internal fun timestampedLogEntry(message: String): String {
        val totalSeconds = System.currentTimeMillis() / 1000L
        val hours = (totalSeconds / 3600L) % 24L
        val minutes = (totalSeconds / 60L) % 60L
        val seconds = totalSeconds % 60L
        return String.format(Locale.US, "%02d:%02d:%02d  %s", hours, minutes, seconds, message.trim())
    }


    /**
     * Blank messages are dropped. Only the newest 20 entries are kept, so adding a 21st drops the
     * oldest.
     */
    internal fun appendAssetPrepLog(message: String) {
        if (message.isBlank()) return
        val logEntry = timestampedLogEntry(message)
        _uiState.update { state ->
            state.copy(
                assetPrepRecentLogs = (state.assetPrepRecentLogs + logEntry).takeLast(20)
            )
        }
    }


    /**
     * Same as the asset prep log, but keeps the newest 24 entries.
     */
    internal fun appendHashPrepLog(message: String) {
        if (message.isBlank()) return
        val logEntry = timestampedLogEntry(message)
        _uiState.update { state ->
            state.copy(
                hashRecentLogs = (state.hashRecentLogs + logEntry).takeLast(24)
            )
        }
    }


    /**
     * Returns true when the asset prep task already exists or was just registered. It returns
     * false when notifications are not permitted, which is also flagged for the session, or when
     * no task slot is free.
     */
    internal fun ensureAssetPrepBackgroundNotificationRegistered(reasonMessage: String): Boolean {
        if (BackgroundTaskNotifications.isTaskActive("onboarding_asset_prep")) {
            _uiState.update { it.copy(assetPrepNotificationsDeniedForSession = false) }
            return true
        }
        if (!BackgroundTaskNotifications.canPostNotifications()) {
            _uiState.update { it.copy(assetPrepNotificationsDeniedForSession = true) }
            appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_notifications_disabled))
            return false
        }
        if (!BackgroundTaskNotifications.canRegisterNewTask("onboarding_asset_prep")) {
            appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_notification_slot_unavailable))
            return false
        }
        return BackgroundTaskNotifications.registerTask(
            "onboarding_asset_prep",
            BackgroundTaskState(
                title = context.getString(R.string.onboarding_notification_title_asset_prep),
                message = reasonMessage,
                indeterminate = true,
            ),
        ).also { ok ->
            if (ok) _uiState.update { it.copy(assetPrepNotificationsDeniedForSession = false) }
        }
    }


    /**
     * With no deferred ES-DE work running, it only clears the denied flag. Otherwise it tries
     * again to register the notification for that running job.
     */
    fun retryAssetPrepBackgroundNotifications() {
        if (!_uiState.value.assetPrepEsDeDeferredToBackground || assetPrepDeferredEsDeJob?.isActive != true) {
            _uiState.update { it.copy(assetPrepNotificationsDeniedForSession = false) }
            return
        }
        val msg = context.getString(R.string.onboarding_notification_message_syncing_esde_background)
        if (ensureAssetPrepBackgroundNotificationRegistered(msg)) {
            updateOnboardingBackgroundNotifications()
            appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_notifications_enabled_deferred))
        }
    }


    /**
     * Done uses the finished message, while Error and Idle share the generic preparing-assets
     * message.
     */
    internal fun assetPrepPhaseMessageRes(phase: AssetPrepPhase): Int = when (phase) {
        AssetPrepPhase.Bootstrapping -> R.string.onboarding_asset_prep_phase_bootstrapping
        AssetPrepPhase.IndexingRoms -> R.string.onboarding_asset_prep_phase_indexing
        AssetPrepPhase.SyncingEsDe -> R.string.onboarding_asset_prep_phase_syncing_esde
        AssetPrepPhase.PreparingFolders -> R.string.onboarding_asset_prep_phase_preparing_folders
        AssetPrepPhase.Done -> R.string.onboarding_notification_message_asset_prep_finished
        AssetPrepPhase.Error -> R.string.onboarding_notification_message_preparing_assets
        AssetPrepPhase.Idle -> R.string.onboarding_notification_message_preparing_assets
    }


    /**
     * Copies the three background flags into the UI state, then refreshes every notification whose
     * task is active from the current state. It is called after most progress changes.
     */
    internal fun updateOnboardingBackgroundNotifications() {
        _uiState.update { st ->
            st.copy(
                hasBackgroundTasksActive =
                    assetPrepBackgrounded || hashBackgrounded || preRaBackgrounded,
                assetPrepRunningInBackground = assetPrepBackgrounded,
                hashRunningInBackground = hashBackgrounded,
                preRaRunningInBackground = preRaBackgrounded,
            )
        }
        if (BackgroundTaskNotifications.isTaskActive("onboarding_asset_prep")) {
            val s = _uiState.value
            val phase = s.assetPrepPhase
            val fc = s.assetFolderCurrent
            val ft = s.assetFolderTotal
            val ec = s.assetPrepEsDeProgressCurrent
            val et = s.assetPrepEsDeProgressTotal
            // Counts are shown only while their phase is current and has a total. For example,
            // PreparingFolders at 3 of 12 shows 3/12, while any other phase shows its phase text
            // with an indeterminate bar.
            val pf = phase == AssetPrepPhase.PreparingFolders && ft > 0
            val pe = phase == AssetPrepPhase.SyncingEsDe && et > 0
            val text = when {
                pf -> context.getString(R.string.onboarding_notification_message_preparing_folders_progress, fc, ft)
                pe -> {
                    val tab = s.assetPrepEsDeCurrentTabLabel?.trim()?.takeIf { it.isNotEmpty() }
                    if (tab != null) {
                        context.getString(
                            R.string.onboarding_notification_message_syncing_esde_progress_with_tab,
                            ec, et, tab,
                        )
                    } else {
                        context.getString(R.string.onboarding_notification_message_syncing_esde_progress, ec, et)
                    }
                }
                else -> context.getString(assetPrepPhaseMessageRes(phase))
            }
            val fcur = when {
                pf -> fc
                pe -> ec
                else -> null
            }
            val ftot = when {
                pf -> ft
                pe -> et
                else -> null
            }
            BackgroundTaskNotifications.updateTask(
                "onboarding_asset_prep",
                BackgroundTaskState(
                    title = context.getString(R.string.onboarding_notification_title_asset_prep),
                    message = text,
                    processed = fcur,
                    total = ftot,
                    indeterminate = fcur == null || ftot == null || ftot <= 0,
                ),
            )
        }
        if (BackgroundTaskNotifications.isTaskActive("onboarding_hash_consoles")) {
            val s = _uiState.value
            val hc = s.hashRomCurrent
            val ht = s.hashRomTotal
            val sys = s.hashCurrentRomLabel?.trim()?.takeIf { it.isNotEmpty() }
            val zip = s.hashCurrentFolderLabel?.trim()?.takeIf { it.isNotEmpty() }
            val text = when {
                // With a known total and both labels, the message names the ROM and folder; with
                // only the total it shows counts, and with no total it is generic.
                ht > 0 && sys != null && zip != null ->
                    context.getString(
                        R.string.onboarding_notification_message_generating_hashes_progress_with_target,
                        hc, ht, sys, zip,
                    )
                ht > 0 -> context.getString(R.string.onboarding_notification_message_generating_hashes_progress, hc, ht)
                else -> context.getString(R.string.onboarding_notification_message_generating_hashes)
            }
            BackgroundTaskNotifications.updateTask(
                "onboarding_hash_consoles",
                BackgroundTaskState(
                    title = context.getString(R.string.onboarding_notification_title_hash_consoles),
                    message = text,
                    processed = hc,
                    total = ht,
                    indeterminate = ht <= 0,
                ),
            )
        }
        if (BackgroundTaskNotifications.isTaskActive("onboarding_pre_ra_data")) {
            // While asset prep or hashing still runs, the preload notification says it is waiting
            // and shows no counts.
            val assetOrHashStillRunning =
                (assetPrepJob?.isActive == true && !assetPrepSkipped) ||
                    (hashFlowJob?.isActive == true && !hashSkipped)
            val rc = _uiState.value.preRaRomCurrent
            val rt = _uiState.value.preRaRomTotal
            val text = if (assetOrHashStillRunning) {
                context.getString(R.string.onboarding_notification_message_waiting_asset_hash)
            } else {
                context.getString(R.string.onboarding_notification_message_refreshing_data_progress, rc, rt)
            }
            BackgroundTaskNotifications.updateTask(
                "onboarding_pre_ra_data",
                BackgroundTaskState(
                    title = context.getString(R.string.onboarding_notification_title_pre_ra_data),
                    message = text,
                    processed = if (assetOrHashStillRunning) null else rc,
                    total = if (assetOrHashStillRunning) null else rt,
                    indeterminate = assetOrHashStillRunning || rt <= 0,
                ),
            )
        }
    }


    /**
     * Posts one notice after background mode was used and all three jobs are idle. The notified
     * flag is set before the slot check, so when no slot is free the notice is dropped and not
     * tried again.
     */
    internal fun maybeNotifyOnboardingBackgroundFinished() {
        if (onboardingBackgroundFinishedNotified || !onboardingBackgroundEverUsed) return
        if (assetPrepJob?.isActive == true) return
        if (hashFlowJob?.isActive == true) return
        if (preRaJob?.isActive == true) return
        onboardingBackgroundFinishedNotified = true
        if (!BackgroundTaskNotifications.canRegisterNewTask("onboarding_finished")) return
        val t = context.getString(R.string.onboarding_notification_title_generic)
        val msg = context.getString(R.string.onboarding_notification_message_background_finished)
        // The task is registered and completed at once, so it shows only as a finished notice.
        BackgroundTaskNotifications.registerTask(
            "onboarding_finished",
            BackgroundTaskState(title = t, message = msg),
        )
        BackgroundTaskNotifications.completeTask("onboarding_finished", t, msg)
    }


    /**
     * Sets the step, saves it, clears errorMessage and works out whether HashConsoles must wait
     * for a start decision. Entering HashConsoles then calls startHashPrepIfNeeded, which returns
     * at once while that decision is pending.
     */
    internal fun goToSpecificStep(step: OnboardingStep) {
        _uiState.update {
            // Entering the hash step with no progress yet waits for the user to decide on starting.
            val clearDecision = when (step) {
                OnboardingStep.HashConsoles -> {!hashBackgrounded && it.hashPrepCurrent == 0 && it.hashPrepTotal == 0 && it.hashRomCurrent == 0 && it.hashRomTotal == 0 }
                else -> it.hashConsolesAwaitingStartDecision
            }
            // The save reads the state from before this copy. None of the fields the copy changes
            // is saved except the step, and the step is passed in explicitly.
            persistOnboardingState(step)
            it.copy(step = step, hashConsolesAwaitingStartDecision = clearDecision, errorMessage = null)
        }
        if (step == OnboardingStep.HashConsoles) {
            startHashPrepIfNeeded()
        }
    }

    /**
     * Saves the step index, completed RA tabs, display, layout and theme choices, asset root,
     * ES-DE root, ROM directory, quick access picks and asset prep completion. Caches, progress
     * counters and skip or background flags are not saved, so recovery has to rebuild them.
     */
    internal fun persistOnboardingState(explicitStep: OnboardingStep = _uiState.value.step) {
        val s = _uiState.value
        onboardingStateStore.save(
            OnboardingState(
                currentStepIndex = explicitStep.ordinal,
                totalSteps = ONBOARDING_TOTAL_STEPS,
                raTabsCompleted = raTabsCompleted.toSet(),
                isDualDisplayEnabled = s.isDualDisplayEnabled,
                homeLayoutMode = s.homeLayoutMode.name,
                themeMode = s.themeMode.name,
                assetRootMode = s.assetRootMode.name,
                assetStorageLocation = s.assetStorageLocation.name,
                assetCustomRootUri = s.assetCustomRootUri?.toString(),
                assetCustomRootLabel = s.assetCustomRootLabel,
                assetCustomRootPath = s.assetCustomRootPath,
                esDeRootUri = s.esDeRootUri?.toString(),
                esDeRootLabel = s.esDeRootLabel,
                esDeRootPath = s.esDeRootPath,
                romDirectoryUri = s.romDirectoryUri?.toString(),
                romDirectoryLabel = s.romDirectoryLabel,
                quickAccessSelections = s.quickAccessAppSelections,
                assetPrepCompleted = assetPrepCompleted,
            ),
        )
    }


    // Shows the prompt on the main thread and suspends until the user answers it.
    internal suspend fun awaitConsoleHashPrompt(
        tabId: String,
        consoleId: Int,
        consoleLabel: String,
    ): Boolean {
        // The deferred is stored before the prompt appears, so any response finds something to
        // complete.
        val deferred = CompletableDeferred<Boolean>()
        promptDeferred = deferred
        withContext(Dispatchers.Main) {
            _uiState.update { state ->
                state.copy(consoleHashPrompt = ConsoleHashPrompt(tabId, consoleId, consoleLabel))
            }
        }
        // await throws CancellationException when skipHashConsoles cancels the deferred.
        val value = deferred.await()
        promptDeferred = null
        withContext(Dispatchers.Main) {
            _uiState.update { state ->
                state.copy(consoleHashPrompt = null)
            }
        }
        return value
    }


    /**
     * Ignores an answer when no prompt is open or the prompt was already answered.
     */
    fun respondConsoleHashPrompt(
        accept: Boolean,
    ) {
        val deferred = promptDeferred ?: return
        if (deferred.isCompleted) return
        deferred.complete(accept)
        _uiState.update { state ->
            state.copy(consoleHashPrompt = null)
        }
        // startHashPrepIfNeeded returns at once while the hash job is still active.
        startHashPrepIfNeeded()
    }


    /**
     * Declining goes through skipHashConsoles, while accepting clears the pending decision and
     * starts hashing.
     */
    fun respondHashConsolesStartDecision(
        accept: Boolean,
    ) {
        if (_uiState.value.step != OnboardingStep.HashConsoles) return
        if (!accept) {
            skipHashConsoles()
            return
        }
        _uiState.update {
            it.copy(
                hashConsolesAwaitingStartDecision = false,
            )
        }
        startHashPrepIfNeeded()
    }


    /**
     * Blank labels become null, so the notification falls back to the shorter message.
     */
    internal fun updateCurrentHashTarget(
        romLabel: String?,
        folderLabel: String?,
    ) {
        val normalizedRom = romLabel?.trim()?.takeIf { it.isNotEmpty() }
        val normalizedFolder = folderLabel?.trim()?.takeIf { it.isNotEmpty() }
        _uiState.update {
            it.copy(
                hashCurrentRomLabel = normalizedRom,
                hashCurrentFolderLabel = normalizedFolder,
            )
        }
    }


    /**
     * Prefers the parent of assetRelativePath, then the immediate parent directory name from the
     * ROM URI path, then the tab label. For example, "snes/rpg/game.sfc" gives "snes/rpg", while
     * an empty relative path with URI path "/x/Roms/SNES/game.sfc" gives "SNES".
     */
    internal fun resolveHashFolderLabel(
        tabLabel: String,
        rom: RomItem,
    ): String {
        val assetFolder = rom.assetRelativePath
            .replace('\\', '/')
            .trim()
            .trim('/')
            .substringBeforeLast('/', "")
            .takeIf { it.isNotBlank() }
        val fileFolder = rom.romUri.path
            ?.replace('\\', '/')
            ?.substringBeforeLast('/', "")
            ?.substringAfterLast('/')
            ?.takeIf { it.isNotBlank() }
        return assetFolder ?: fileFolder ?: tabLabel
    }


    /**
     * Returns the trimmed label, or fallback when it is null or empty after trimming. For example,
     * " " with fallback "nes" returns "nes".
     */
    internal fun normalizedHashLabel(label: String?, fallback: String): String {
        return label?.trim().takeUnless { it.isNullOrEmpty() } ?: fallback
    }


    /**
     * Shows the global pre-RA prompt and suspends until respondPreRaGlobalPrompt or background
     * mode completes the deferred. The prompt is hidden again afterwards.
     */
    internal suspend fun awaitPreRaGlobalPrompt(): PreRaGlobalChoice {
        val deferred = CompletableDeferred<PreRaGlobalChoice>()
        preRaGlobalDeferred = deferred
        withContext(Dispatchers.Main) {
            _uiState.update { it.copy(showPreRaGlobalPrompt = true) }
        }
        val choice = deferred.await()
        preRaGlobalDeferred = null
        withContext(Dispatchers.Main) {
            _uiState.update { it.copy(showPreRaGlobalPrompt = false) }
        }
        return choice
    }


    /**
     * Same pattern as the console hash prompt. It suspends until respondPreRaConsolePrompt or
     * background mode answers, then hides the prompt.
     */
    internal suspend fun awaitPreRaConsolePrompt(
        tabId: String,
        consoleId: Int,
        consoleLabel: String,
    ): Boolean {
        val deferred = CompletableDeferred<Boolean>()
        preRaConsoleDeferred = deferred
        withContext(Dispatchers.Main) {
            _uiState.update { state ->
                state.copy(preRaConsolePrompt = PreRaConsolePrompt(tabId, consoleId, consoleLabel))
            }
        }
        val result = deferred.await()
        preRaConsoleDeferred = null
        withContext(Dispatchers.Main) {
            _uiState.update { state ->
                state.copy(preRaConsolePrompt = null)
            }
        }
        return result
    }


    /**
     * Completes the pending global choice and hides the prompt. A response with no pending prompt
     * is ignored.
     */
    fun respondPreRaGlobalPrompt(choice: PreRaGlobalChoice) {
        val deferred = preRaGlobalDeferred ?: return
        if (!deferred.isCompleted) {
            deferred.complete(choice)
        }
        _uiState.update { it.copy(showPreRaGlobalPrompt = false) }
        // startPreRaDataIfNeeded returns at once unless the preload is backgrounded and idle.
        startPreRaDataIfNeeded()
    }


    /**
     * Completes the pending per-console answer once, ignores a response with no pending prompt,
     * and hides the prompt.
     */
    fun respondPreRaConsolePrompt(accept: Boolean) {
        val deferred = preRaConsoleDeferred ?: return
        if (!deferred.isCompleted) {
            deferred.complete(accept)
        }
        _uiState.update { it.copy(preRaConsolePrompt = null) }
        startPreRaDataIfNeeded()
    }


    /**
     * With dual display enabled and a secondary display present, the layout is forced to Standard.
     */
    fun setCapabilities(hasSecondaryDisplay: Boolean) {
        val hasExternalStorage = context.hasExternalMediaStorageDirectory()
        _uiState.update { state ->
            state.copy(
                hasSecondaryDisplay = hasSecondaryDisplay,
                homeLayoutMode = if (state.isDualDisplayEnabled && hasSecondaryDisplay) {
                    HomeLayoutMode.Standard
                } else {
                    state.homeLayoutMode
                },
                hasExternalAssetStorage = hasExternalStorage,
            )
        }
    }


    /**
     * Enabling dual display forces Standard, while disabling keeps the current layout. The
     * settings task runs in its own coroutine, and the snapshot is saved right away.
     */
    fun setDualDisplayEnabled(enabled: Boolean) {
        _uiState.update { state ->
            val updatedMode = if (enabled) HomeLayoutMode.Standard else state.homeLayoutMode
            state.copy(
                isDualDisplayEnabled = enabled,
                homeLayoutMode = updatedMode,
            )
        }
        viewModelScope.launch {
            SetDualDisplayEnabledTask(enabled, this@OnboardingViewModel).run()
        }
        persistOnboardingState()
    }


    fun setHomeLayoutMode(mode: HomeLayoutMode) {
        // Only the standard layout is applied; dual-display state keeps its current layout.
        val normalized = HomeLayoutMode.Standard
        _uiState.update { state ->
            if (state.isDualDisplayEnabled) {
                state
            } else {
                state.copy(homeLayoutMode = normalized)
            }
        }
        // The settings write is skipped in dual-display mode, matching the state update above that
        // left the layout alone.
        if (!_uiState.value.isDualDisplayEnabled) {
            viewModelScope.launch {
                settingsRepository.updateHomeLayoutMode(normalized)
            }
        }
        persistOnboardingState()
    }


    /**
     * Updates state, writes the theme to settings in the background and saves the snapshot.
     */
    fun setThemeMode(mode: ThemeMode) {
        _uiState.update { state ->
            state.copy(themeMode = mode)
        }
        viewModelScope.launch {
            settingsRepository.updateThemeMode(mode)
        }
        persistOnboardingState()
    }


    /**
     * Selects the internal default root and clears any custom folder.
     */
    fun selectAssetRootInternal() {
        applyAssetRootSelection(
            mode = AssetRootMode.DefaultPackageMedia,
            storageLocation = AssetStorageLocation.Internal,
            customUri = null,
            customLabel = null,
            customPath = null,
        )
    }


    /**
     * Ignored when setCapabilities found no external storage.
     */
    fun selectAssetRootExternal() {
        if (!_uiState.value.hasExternalAssetStorage) return
        applyAssetRootSelection(
            mode = AssetRootMode.DefaultPackageMedia,
            storageLocation = AssetStorageLocation.External,
            customUri = null,
            customLabel = null,
            customPath = null,
        )
    }


    /**
     * Accepts a picked tree only if it resolves to a file path that passes the write probe. Each
     * failure sets an error and keeps the previous selection. The current storage location is kept
     * alongside the custom folder.
     */
    fun onAssetRootCustomPicked(uri: Uri?) {
        if (uri == null) {
            _uiState.update { it.copy(errorMessage = "No folder selected") }
            return
        }
        val customPath = context.resolveDocumentTreePath(uri)
        if (customPath.isNullOrBlank()) {
            _uiState.update { it.copy(errorMessage = "Selected folder is not writable by path") }
            return
        }
        val folder = File(customPath)
        if (!ensureDirectoryWritable(folder)) {
            _uiState.update { it.copy(errorMessage = "Selected folder is not writable yet. Enable 'Allow access to manage all files' and try again.") }
            return
        }
        val storageLocation = _uiState.value.assetStorageLocation
        // The label falls back to the URI's last path segment when DocumentFile gives no name.
        val label = DocumentFile.fromTreeUri(context, uri)?.name ?: uri.lastPathSegment
        applyAssetRootSelection(
            mode = AssetRootMode.CustomFolder,
            storageLocation = storageLocation,
            customUri = uri,
            customLabel = label,
            customPath = customPath,
        )
    }


    /**
     * Updates the UI state and AssetStoragePreference right away, so currentAssetRootSignature
     * changes at once. The settings repository writes follow on IO.
     */
    internal fun applyAssetRootSelection(
        mode: AssetRootMode,
        storageLocation: AssetStorageLocation,
        customUri: Uri?,
        customLabel: String?,
        customPath: String?,
    ) {
        _uiState.update { state ->
            state.copy(
                assetRootMode = mode,
                assetStorageLocation = storageLocation,
                assetCustomRootUri = customUri,
                assetCustomRootLabel = customLabel,
                assetCustomRootPath = customPath,
                errorMessage = null,
            )
        }
        AssetStoragePreference.update(storageLocation)
        AssetStoragePreference.updateRoot(mode, customUri?.toString(), customPath)
        viewModelScope.launch(Dispatchers.IO) {
            settingsRepository.setAssetStorageLocation(storageLocation)
            settingsRepository.setAssetRootMode(mode)
            settingsRepository.setAssetCustomRoot(customUri?.toString(), customPath)
        }
        persistOnboardingState()
    }


    /**
     * Resolves the picked tree to a path and lets EsDeRootResolver check it. On success, the
     * resolver's rootDir path is stored rather than the raw picked path.
     */
    fun onEsDeDirectoryPicked(uri: Uri?) {
        if (uri == null) {
            _uiState.update { it.copy(esDeStatus = "No ES-DE folder selected") }
            return
        }

        val path = context.resolveDocumentTreePath(uri)
        if (path.isNullOrBlank()) {
            _uiState.update { it.copy(esDeStatus = "Selected ES-DE folder is not readable by path") }
            return
        }

        val esDeRoot = EsDeRootResolver.resolve(path)
        esDeRoot.onFailure {
            _uiState.update { current -> current.copy(esDeStatus = it.message ?: "Invalid ES-DE root") }
            // onFailure is inline, so this return leaves onEsDeDirectoryPicked and getOrThrow
            // below never throws.
            return
        }

        val root = esDeRoot.getOrThrow()
        _uiState.update {
            it.copy(
                esDeRootUri = uri,
                esDeRootLabel = DocumentFile.fromTreeUri(context, uri)?.name ?: uri.lastPathSegment,
                esDeRootPath = root.rootDir.absolutePath,
                esDeStatus = null
            )
        }

        viewModelScope.launch(Dispatchers.IO) {
            settingsRepository.setEsDeRoot(uri.toString(), root.rootDir.absolutePath)
        }
        persistOnboardingState()
    }


    /**
     * Clears the link in the UI at once. On IO it removes the stored root and then clears ES-DE
     * overrides for the saved tab configs.
     */
    fun clearEsDeLink() {
        _uiState.update { it.copy(esDeRootUri = null, esDeRootLabel = null, esDeRootPath = null) }
        viewModelScope.launch(Dispatchers.IO) {
            settingsRepository.clearEsDeRoot()
            settingsRepository.settings.firstOrNull()?.let { current ->
                EsDeSyncService.clearAllEsDeOverrides(context, current.tabConfigs)
            }
        }
        persistOnboardingState()
    }


    fun setRaUsername(value: String) {
        _uiState.update { it.copy(raUsername = value) }
    }


    fun setRaApiKey(value: String) {
        _uiState.update { it.copy(raApiKey = value) }
    }


    /**
     * Trims both fields; an empty one shows the missing-credentials error without a network call.
     */
    fun submitRaCredentials() {
        val username = _uiState.value.raUsername.trim()
        val apiKey = _uiState.value.raApiKey.trim()
        if (username.isEmpty() || apiKey.isEmpty()) {
            _uiState.update { it.copy(raError = context.getString(R.string.onboarding_ra_login_error_missing_credentials)) }
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // MutableStateFlow.update is thread-safe, so the state is updated directly from the IO
            // coroutine.
            _uiState.update { it.copy(raIsSubmitting = true, raError = null) }
            val credentials = StoredRetroAchievementsCredentials(username = username, apiKey = apiKey)

            // Both requests are made; only the profile result decides whether sign-in succeeds.
            val profileResult = retroRepo.fetchUserProfile(credentials, forceRefresh = true)
            val progressResult = retroRepo.fetchUserCompletionProgress(credentials, forceRefresh = true)

            // Credentials are saved only after the profile request succeeds. The error prefers the
            // profile failure message, then the progress failure, then a generic string.
            if (profileResult.isSuccess) {
                retroRepo.saveCredentials(credentials)
                _uiState.update { it.copy(raHasCredentials = true, raIsSubmitting = false, raError = null) }
                hasRaCredentials = true
            } else {
                val error = profileResult.exceptionOrNull()?.localizedMessage
                    ?: progressResult.exceptionOrNull()?.localizedMessage
                    ?: context.getString(R.string.onboarding_ra_login_error_validate_failed)
                _uiState.update { it.copy(raIsSubmitting = false, raError = error) }
            }
        }
    }


    /**
     * AssetRoot goes through proceedFromAssetRoot, which must set up storage before advancing.
     * Every other step follows the fixed table below, and landing on AssetPrep or HashConsoles
     * starts the matching jobs.
     */
    fun goToNextStep() {
        if (_uiState.value.step == OnboardingStep.AssetRoot) {
            proceedFromAssetRoot()
            return
        }
        val previousStep = _uiState.value.step
        _uiState.update { state ->
            val nextStep = when (state.step) {
                OnboardingStep.Welcome -> {
                    // Welcome goes to DualDisplay only when a secondary display exists.
                    if (state.hasSecondaryDisplay) OnboardingStep.DualDisplay
                    else OnboardingStep.HomeLayout
                }
                OnboardingStep.DualDisplay -> {
                    // With dual display enabled, the HomeLayout step is skipped.
                    if (state.isDualDisplayEnabled) OnboardingStep.Theme
                    else OnboardingStep.HomeLayout
                }
                OnboardingStep.HomeLayout -> OnboardingStep.Theme
                OnboardingStep.Theme -> OnboardingStep.AssetRoot
                OnboardingStep.AssetRoot -> OnboardingStep.EsDeLink
                OnboardingStep.EsDeLink -> OnboardingStep.RomDirectory
                OnboardingStep.RomDirectory -> OnboardingStep.RALogin
                OnboardingStep.RALogin -> OnboardingStep.QuickAccess
                OnboardingStep.QuickAccess -> OnboardingStep.AssetPrep
                OnboardingStep.AssetPrep -> OnboardingStep.HashConsoles
                // PreRAData is reached only when nothing was skipped, some tab has hashes and RA
                // credentials exist.
                OnboardingStep.HashConsoles -> {
                    if (!assetPrepSkipped && !hashSkipped &&
                        hasAnyRaHashes && (state.raHasCredentials || hasRaCredentials)
                    ) OnboardingStep.PreRAData
                    else OnboardingStep.Summary
                }
                OnboardingStep.PreRAData -> OnboardingStep.Summary
                // Summary is the last step and maps to itself.
                OnboardingStep.Summary -> OnboardingStep.Summary
            }
            state.copy(step = nextStep, errorMessage = null).also { persistOnboardingState(it.step) }
        }

        // Save the Quick Access app selections when moving on from that step
        if (previousStep == OnboardingStep.QuickAccess && _uiState.value.step == OnboardingStep.AssetPrep) {
            viewModelScope.launch(Dispatchers.IO) {
                settingsRepository.updateAppShortcuts(
                    _uiState.value.quickAccessAppSelections.toList()
                )
            }
        }

        // If we just landed on a step that needs background processing, start it now.
        when (_uiState.value.step) {
            // Landing on AssetPrep starts or resumes asset prep.
            OnboardingStep.AssetPrep -> startAssetPrepIfNeeded()
            // From HashConsoles, asset prep is launched if it has not completed. When it has,
            // startAssetPrepIfNeeded re-enters HashConsoles, which again tries to start hashing.
            OnboardingStep.HashConsoles -> { startAssetPrepIfNeeded(); startHashPrepIfNeeded() }
            else -> {}
        }
    }


    /**
     * Runs the full storage setup on IO: save the root choice, update AssetStoragePreference,
     * check direct file access, create .nomedia files, reload emulator config, install the starter
     * pack and verify the results. Only when every step succeeds does the step become EsDeLink;
     * any throw shows its message and keeps the user on AssetRoot.
     */
    internal fun proceedFromAssetRoot() {
        val current = _uiState.value
        // A second call while a save is marked in progress is ignored.
        if (current.isSaving) return
        // Custom folder mode needs a resolved path. Without one, the call returns with no error
        // shown.
        val canProceedCustom =
            current.assetRootMode != AssetRootMode.CustomFolder || !current.assetCustomRootPath.isNullOrBlank()
        if (!canProceedCustom) return

        viewModelScope.launch(Dispatchers.IO) {
            _uiState.update { it.copy(isSaving = true, errorMessage = null) }
            runCatching {
                settingsRepository.setAssetStorageLocation(current.assetStorageLocation)
                settingsRepository.setAssetRootMode(current.assetRootMode)
                settingsRepository.setAssetCustomRoot(
                    current.assetCustomRootUri?.toString(),
                    current.assetCustomRootPath,
                )
                // The preference is updated before the checks, so currentAssetRootSignature used
                // by the forced config reload reflects the new root.
                AssetStoragePreference.update(current.assetStorageLocation)
                AssetStoragePreference.updateRoot(
                    current.assetRootMode,
                    current.assetCustomRootUri?.toString(),
                    current.assetCustomRootPath,
                )
                requireDirectFileAccessForConfiguredRoot()
                ensureNomediaInMediaRoots(context)
                // forceRefresh = true reloads emulator config because the root may have just changed.
                ensureEmulatorConfigLoadedForCurrentRoot(forceRefresh = true)
                StarterPackInstaller(context).ensureStarterPack()
                verifyConfiguredRootArtifacts()
                _uiState.update { state ->
                    state.copy(step = OnboardingStep.EsDeLink, isSaving = false, errorMessage = null)
                        .also { updated -> persistOnboardingState(updated.step) }
                }
            }.onFailure { error ->
                _uiState.update { state ->
                    state.copy(
                        isSaving = false,
                        errorMessage = error.message ?: "Failed to prepare selected asset root",
                    )
                }
            }
        }
    }


    /**
     * Only valid on RomDirectory. It jumps to Summary, clears every cache derived from a ROM
     * directory including completed RA tabs, and clears the library root in settings.
     */
    fun skipRomDirectory() {
        if (_uiState.value.step != OnboardingStep.RomDirectory) return
        cachedTabs = emptyList()
        cachedRomsByTab = emptyMap()
        assetPrepCompleted = false
        hasAnyRaHashes = false
        raTabsCompleted.clear()
        _uiState.update { state ->
            state.copy(
                step = OnboardingStep.Summary,
                romDirectorySkipped = true,
                assetPrepPhase = AssetPrepPhase.Idle,
                errorMessage = null,
            ).also { persistOnboardingState(it.step) }
        }
        viewModelScope.launch(Dispatchers.IO) {
            settingsRepository.setLibraryRoot(null)
        }
    }


    fun goToPreviousStep() {
        val current = _uiState.value
        // Don't go back during background activities or from summary
        if (current.step == OnboardingStep.AssetPrep ||
            current.step == OnboardingStep.HashConsoles ||
            current.step == OnboardingStep.PreRAData ||
            current.step == OnboardingStep.Summary
        ) return

        _uiState.update { state ->
            val prev = when (state.step) {
                OnboardingStep.Welcome -> OnboardingStep.Welcome
                OnboardingStep.DualDisplay -> OnboardingStep.Welcome
                OnboardingStep.HomeLayout -> {
                    if (state.hasSecondaryDisplay) OnboardingStep.DualDisplay
                    else OnboardingStep.Welcome
                }
                OnboardingStep.Theme -> {
                    // Theme goes back to DualDisplay only when it was reached from there, which
                    // needs both a secondary display and dual display enabled.
                    if (state.hasSecondaryDisplay && state.isDualDisplayEnabled) OnboardingStep.DualDisplay
                    else OnboardingStep.HomeLayout
                }
                OnboardingStep.AssetRoot -> OnboardingStep.Theme
                OnboardingStep.EsDeLink -> OnboardingStep.AssetRoot
                OnboardingStep.RomDirectory -> OnboardingStep.EsDeLink
                OnboardingStep.RALogin -> OnboardingStep.RomDirectory
                OnboardingStep.QuickAccess -> OnboardingStep.RALogin
                OnboardingStep.AssetPrep -> OnboardingStep.QuickAccess
                OnboardingStep.HashConsoles -> OnboardingStep.AssetPrep
                OnboardingStep.PreRAData -> OnboardingStep.HashConsoles
                OnboardingStep.Summary -> OnboardingStep.PreRAData
            }
            val next = state.copy(
                step = prev,
                errorMessage = null
            )
            // The saved step is the one computed in this update.
            persistOnboardingState(next.step)
            next
        }
    }


    /**
     * Two detections run. detectedFoldersFor is awaited first and sets the initial list, then
     * detectDirFolders in a separate IO coroutine replaces it and clears isLoadingDirectory.
     */
    fun onRomDirectoryPicked(uri: Uri?) {
        if (uri == null) {
            _uiState.update { it.copy(errorMessage = "No folder selected") }
            return
        }
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            val detected = withContext(Dispatchers.IO) { detectedFoldersFor(uri) }
            _uiState.update {
                it.copy(
                    romDirectoryUri = uri,
                    romDirectoryLabel = DocumentFile.fromTreeUri(context, uri)?.name ?: uri.lastPathSegment,
                    detectedFolders = detected,
                    isLoading = false,
                    isLoadingDirectory = true,
                    assetPrepPhase = AssetPrepPhase.Idle,
                    assetPrepRunning = false,
                    assetPrepCurrent = 0,
                    assetPrepTotal = 0,
                    assetPrepMessage = null,
                    errorMessage = if (detected.isEmpty()) "No console folders found" else null
                )
            }
            // Caches tied to the previous directory are dropped, so the next asset prep starts
            // fresh.
            cachedTabs = emptyList()
            cachedRomsByTab = emptyMap()
            assetPrepCompleted = false
            hasAnyRaHashes = false
            // The scan runs in its own coroutine on IO, so the state update above is already
            // visible with isLoadingDirectory true while the scan proceeds; this coroutine does not
            // wait for it.
            viewModelScope.launch(Dispatchers.IO) {
                val folders = detectDirFolders(uri)
                _uiState.update { it.copy(detectedFolders = folders, isLoadingDirectory = false) }
            }
            persistOnboardingState()
            // Restart asset prep if onboarding has already reached the hashing step
            if (_uiState.value.step >= OnboardingStep.HashConsoles) {
                startAssetPrepIfNeeded()
            }
        }
    }


    /**
     * Works only from Summary and only once. The state captured at the call is what
     * persistOnboarding writes, and completed becomes true afterwards.
     */
    fun completeOnboarding() {
        val state = _uiState.value
        if (state.isSaving || state.completed) return
        if (state.step != OnboardingStep.Summary) return
        viewModelScope.launch {
            _uiState.update { current ->
                current.copy(isSaving = true)
            }
            withContext(Dispatchers.IO) {
                persistOnboarding(state)
            }
            _uiState.update { current ->
                current.copy(
                    isSaving = false,
                    completed = true
                )
            }
        }
    }


    /**
     * Hashes the ROMs of every platform tab that maps to a RetroAchievements console,
     * reporting progress to the UI state and the prep log, then moves onboarding on
     * to the next step.
     */
    internal suspend fun processRaHashesByConsole(
        platformTabs: List<LauncherTabConfig>,
        tabItems: Map<String, List<RomItem>>
    ) {
        data class HashTabTask(
            val tab: LauncherTabConfig,
            val consoleId: Int,
            val roms: List<RomItem>
        )

        // Tabs with no RetroAchievements id, from either the filter or the console definition, are
        // dropped. Folder placeholder entries are removed from each ROM list.
        val tasks = platformTabs.mapNotNull { tab ->
            val platform = tab.filter as? LauncherTabFilter.Platform ?: return@mapNotNull null
            val definition = platform.platformId?.let {
                emulatorConfigRepository.getConsole(it)
            }
            val consoleId = platform.retroAchievementsId
                ?: definition?.retroAchievementsId
                ?: return@mapNotNull null
            val roms = tabItems[tab.id].orEmpty().filter { it.romUri.scheme != "iisufolder" }
            HashTabTask(tab, consoleId, roms)
        }
        val totalTabs = tasks.size
        val totalRoms = tasks.sumOf { it.roms.size }
        // Offsets place each tab's ROMs in one global range. For example, tabs of 4, 0 and 6 ROMs
        // get offsets 0, 4 and 4, with a total of 10.
        val tabOffsets = mutableMapOf<String, Int>()
        var runningTotal = 0
        tasks.forEach {
            tabOffsets[it.tab.id] = runningTotal
            runningTotal += it.roms.size
        }
        // Counts only completed ids that still belong to a current task, capped at the task count,
        // so ids from another folder list do not inflate progress.
        val normalizedRaIndex = raTabsCompleted.count { tabId ->
            tasks.any { it.tab.id == tabId }
        }.coerceAtMost(totalTabs)
        _uiState.update {
            it.copy(
                hashIndex = normalizedRaIndex,
                hashTotal = totalTabs,
                hashRomCurrent = 0,
                hashRomTotal = totalRoms,
                hashBackgrounded = false,
                hashCurrentRomLabel = null,
                hashCurrentFolderLabel = null,
            )
        }
        appendHashPrepLog(context.getString(R.string.onboarding_hash_log_started))
        appendHashPrepLog(
            context.getString(R.string.onboarding_hash_log_queue_built, totalRoms, totalTabs)
        )
        // With no hashable tab, the flow finishes at once and a foreground run goes to Summary.
        if (tasks.isEmpty()) {
            appendHashPrepLog(context.getString(R.string.onboarding_hash_log_finished))
            _uiState.update {
                it.copy(hashRunning = false)
            }
            if (!hashBackgrounded && _uiState.value.step == OnboardingStep.HashConsoles) {
                _uiState.update { it.copy(step = OnboardingStep.Summary) }
                persistOnboardingState(OnboardingStep.Summary)
            }
            return
        }
        if (!hashBackgrounded && _uiState.value.step == OnboardingStep.HashConsoles) {
            persistOnboardingState(OnboardingStep.HashConsoles)
        }
        // Tabs completed in an earlier session count as having hashes.
        hasAnyRaHashes = hasAnyRaHashes || raTabsCompleted.isNotEmpty()
        tasks.forEachIndexed { index, task ->
            val tab = task.tab
            val consoleId = task.consoleId
            val roms = task.roms
            val tabOffset = tabOffsets[tab.id] ?: 0
            val tabRomCount = roms.size
            val tabIndex = index + 1
            // A completed tab is skipped and progress jumps to its end. With offset 4 and 6 ROMs,
            // hashRomCurrent becomes at least 10.
            if (raTabsCompleted.contains(tab.id)) {
                appendHashPrepLog(
                    context.getString(
                        R.string.onboarding_hash_log_skipping_completed_tab,
                        normalizedHashLabel(tab.label, tab.id)
                    )
                )
                _uiState.update {
                    val targetProgress = (tabOffset + tabRomCount).coerceAtMost(totalRoms)
                    it.copy(
                        hashIndex = tabIndex,
                        hashTotal = totalTabs,
                        hashRomCurrent = maxOf(it.hashRomCurrent, targetProgress)
                    )
                }
                updateOnboardingBackgroundNotifications()
                Log.i(
                    "OnboardingPrep",
                    "Tab=${tab.id} already completed, skipping hash phase"
                )
                return@forEachIndexed
            }
            appendHashPrepLog(
                context.getString(
                    R.string.onboarding_hash_log_hashing_tab,
                    normalizedHashLabel(tab.label, tab.id),
                    tabRomCount
                )
            )
            // Passed to RaHashesHashedTask as tabProcessed and read afterwards to compute the
            // global progress for this tab.
            val tabProgress = Ref.IntRef()
            if (roms.isNotEmpty()) {
                val firstRom = roms.first()
                val initialRomLabel = normalizedHashLabel(
                    firstRom.displayName,
                    firstRom.baseName
                )
                val initialFolder = resolveHashFolderLabel(tab.label, firstRom)
                updateCurrentHashTarget(initialRomLabel, initialFolder)
                appendHashPrepLog(
                    context.getString(
                        R.string.onboarding_hash_log_rom_start,
                        initialRomLabel,
                        initialFolder
                    )
                )
            } else {
                updateCurrentHashTarget(null, null)
            }
            updateOnboardingBackgroundNotifications()
            val tabResult = if (roms.isNotEmpty()) {
                Log.i("OnboardingPrep", "Starting hash prep tab=${tab.id} roms=${roms.size}")
                // Each tab gets up to two attempts. An out-of-memory error stops after the first
                // one.
                runWithRetry("hashPrep tab=${tab.id}") {
                    RaHashesHashedTask(
                        model = this@OnboardingViewModel,
                        tab = tab,
                        consoleId = consoleId,
                        romsForTab = roms,
                        tabProcessed = tabProgress,
                        globalRomTotal = totalRoms,
                        tabOffset = tabOffset,
                    ).run()
                    _uiState.update {
                        // maxOf keeps global progress from moving backwards when a retry starts
                        // counting again.
                        val nextGlobal = (tabOffset + tabProgress.element).coerceAtMost(totalRoms)
                        it.copy(hashRomCurrent = maxOf(it.hashRomCurrent, nextGlobal), hashRomTotal = totalRoms)
                    }
                }
            } else true
            // Whether it failed or not, the tab is added to raTabsCompleted at the end of this
            // iteration.
            if (!tabResult) {
                appendHashPrepLog(
                    context.getString(
                        R.string.onboarding_hash_log_tab_failed,
                        normalizedHashLabel(tab.label, tab.id)
                    )
                )
                Log.e("OnboardingPrep", "Hash computation failed after retries for tab=${tab.id}")
            } else {
                hasAnyRaHashes = hasAnyRaHashes || roms.isNotEmpty()
                appendHashPrepLog(
                    context.getString(
                        R.string.onboarding_hash_log_tab_finished,
                        normalizedHashLabel(tab.label, tab.id)
                    )
                )
                Log.i("OnboardingPrep", "Hash prep completed tab=${tab.id}")
            }
            _uiState.update { state ->
                val nextGlobal = (tabOffset + tabProgress.element).coerceAtMost(totalRoms)
                val mergedGlobal = maxOf(state.hashRomCurrent, nextGlobal)
                state.copy(
                    hashIndex = tabIndex,
                    hashTotal = totalTabs,
                    hashRomCurrent = mergedGlobal,
                    hashRomTotal = totalRoms
                )
            }
            updateCurrentHashTarget(null, null)
            updateOnboardingBackgroundNotifications()
            raTabsCompleted.add(tab.id)
        }
        // The final update pins progress to the total and clears the current target labels.
        _uiState.update {
            it.copy(
                hashRomCurrent = totalRoms,
                hashRomTotal = totalRoms,
                hashCurrentRomLabel = null,
                hashCurrentFolderLabel = null,
                hashRunning = false
            )
        }
        appendHashPrepLog(context.getString(R.string.onboarding_hash_log_finished))
        updateOnboardingBackgroundNotifications()
        // Only a foreground run on HashConsoles changes the step: PreRAData when nothing was
        // skipped, hashes exist and RA is set up, and Summary otherwise.
        if (!hashBackgrounded && _uiState.value.step == OnboardingStep.HashConsoles) {
            if (!assetPrepSkipped && !hashSkipped) {
                val hasConfiguredRa = _uiState.value.raHasCredentials || hasRaCredentials
                if (!hasAnyRaHashes || !hasConfiguredRa) {
                    _uiState.update { it.copy(step = OnboardingStep.Summary) }
                    persistOnboardingState(OnboardingStep.Summary)
                } else {
                    _uiState.update { it.copy(step = OnboardingStep.PreRAData) }
                    persistOnboardingState(OnboardingStep.PreRAData)
                }
            } else {
                _uiState.update { it.copy(step = OnboardingStep.Summary) }
                persistOnboardingState(OnboardingStep.Summary)
            }
        }
    }



    /**
     * Lists the direct subfolders of the picked tree and turns each into a DetectedRomFolder. The
     * console is matched by shortName or an alternative name, ignoring case, and the emulator and
     * command come from saved defaults or the console's first emulator and command. A status
     * string explains readiness, and the results are sorted by DetectedRomFolderLabelComparator.
     */
    internal suspend fun detectFolders(rootUri: Uri): List<DetectedRomFolder> {
        ensureEmulatorConfigLoadedForCurrentRoot()
        val root = DocumentFile.fromTreeUri(context, rootUri) ?: return emptyList()
        val children =
            root.listFiles()
                .filter { it.isDirectory }
        val defaults = defaultOptions
        // Falls back to the repository's current consoles when the cached list is empty.
        val configuredConsoles = consoleDefinitions.ifEmpty {
            emulatorConfigRepository.consoles.value
        }
        val usedShortNames = LinkedHashSet<String>()
        return children.mapNotNull { folder ->
                    val title = folder.name.safeFolderName() ?: return@mapNotNull null
                    val normalized = title.lowercase()
                    val consoleDefinition =
                        configuredConsoles.firstOrNull { console ->
                            console.shortName.equals(normalized, ignoreCase = true) ||
                                    console.alternativeNames.any {
                                        it.equals(normalized, ignoreCase = true)
                                    }
                        }
                    val shortName = consoleDefinition?.shortName ?: normalized
                    // Defaults are keyed by the console short name, or by the lowercased folder
                    // name when no console matches.
                    val savedOption = defaults[shortName]
                    // A saved emulator name that the console does not list falls back to the
                    // console's first emulator.
                    val resolvedEmulator =
                        savedOption?.emulatorName?.let { emulatorName ->
                            consoleDefinition?.emulators?.firstOrNull {
                                it.name.equals(emulatorName, ignoreCase = true)
                            }
                        }
                            ?: consoleDefinition?.emulators?.firstOrNull()
                    val defaultCommand =
                        savedOption?.command ?: resolvedEmulator?.commands?.firstOrNull()?.command
                    val defaultCommandLabel =
                        savedOption?.commandLabel
                            ?: resolvedEmulator?.commands?.firstOrNull()?.description
                    // The route falls back to URI when neither a saved option nor the emulator
                    // gives one.
                    val defaultRoute =
                        savedOption?.routeType ?: resolvedEmulator?.routeType
                            ?: EmulatorRouteType.URI
                    val defaultLaunchPreference =
                        savedOption?.launchPreference ?: AppLaunchPreference.Ask
                    // Tab ids are made unique in listing order. Two folders matching console
                    // "snes" become "snes" and "snes_1".
                    val tabId = generateTabId(shortName, usedShortNames).also {
                        usedShortNames += it
                    }
                    // ROM scanning only runs for folders with a matched console.
                    val hasRoms = consoleDefinition != null && hasValidRomRecursively(folder, consoleDefinition)
                    DetectedRomFolder(
                        tabId,
                        title,
                        folder.uri,
                        consoleDefinition,
                        resolvedEmulator?.name,
                        defaultCommandLabel,
                        defaultCommand,
                        defaultRoute,
                        defaultLaunchPreference,
                        consoleDefinition?.romExtensions ?: emptyList(),
                        consoleDefinition?.retroAchievementsId,
                        resolvedEmulator?.packages ?: emptyList(),
                        when {
                            // Status checks stop at the first problem, in this order, so an
                            // unknown platform never reports missing ROMs.
                            consoleDefinition == null -> "Unknown platform"
                            resolvedEmulator == null -> "No emulator available"
                            defaultCommand.isNullOrBlank() -> "No command available"
                            hasRoms -> "Ready"
                            else -> "No ROM files found"
                        },
                        hasRoms,
                    )
                }
                .sortedWith(DetectedRomFolderLabelComparator())
    }


    /**
     * Looks for a file whose lowercased name ends with one of the console's extensions, descending
     * into subfolders. maxDepth 3 covers the folder itself plus three nested levels, and any stops
     * at the first match.
     */
    internal fun hasValidRomRecursively(
        directory: DocumentFile,
        console: ConsoleDefinition?,
        maxDepth: Int = 3,
    ): Boolean {
        if (console == null || maxDepth < 0) return false
        return directory
            .listFiles()
            .any {
                val fileName =
                    it.name
                        ?.lowercase()
                when {
                    it.isFile && fileName != null ->
                        console.romExtensions.any { extension ->
                            fileName.endsWith(extension.lowercase())
                        }

                    it.isDirectory -> hasValidRomRecursively(it, console, maxDepth - 1)
                    else -> false
                }
            }
    }


    /**
     * A tab becomes a candidate when it has an RA console id, cached ROMs, and at least one real
     * ROM with a cached hash. The candidate carries those ROMs and the full hash map keyed by ROM
     * id.
     */
    internal suspend fun buildPreRaCandidates(tabs: List<LauncherTabConfig>): List<PreRaCandidate> {
        val platformTabs = tabs.filter { it.filter is LauncherTabFilter.Platform }
        return platformTabs.mapNotNull { tab ->
            val filter = tab.filter as LauncherTabFilter.Platform
            val platformId = filter.platformId
            val console = if (platformId != null) emulatorConfigRepository.getConsole(platformId) else null
            val raId = filter.retroAchievementsId ?: console?.retroAchievementsId
                ?: return@mapNotNull null
            val cachedRoms = cachedRomsByTab[tab.id] ?: emptyList()
            if (cachedRoms.isEmpty()) return@mapNotNull null
            val localHashes = loadCachedRetroAchievementHashes(context, tab.label, raId)
            // Only real ROM files that already have a cached hash are candidates.
            val platformRoms =
                cachedRoms.filter { it.romUri.scheme != "iisufolder" && localHashes.containsKey(it.id) }
            if (platformRoms.isEmpty()) return@mapNotNull null
            PreRaCandidate(tab, raId, platformRoms, localHashes)
        }
    }


    // Pre-RA holder
    internal data class PreRaCandidate(
        val tab: LauncherTabConfig,
        val consoleId: Int,
        val roms: List<RomItem>,
        val hashes: Map<String, RetroAchievementRomHash>,
    )


    // -------------------------------------------------------------------------
    // Console game list helpers
    // -------------------------------------------------------------------------

    // Uses the cached list while it is fresh enough; otherwise fetches and caches a new one,
    // falling back to the stale cached list when the fetch fails.
    internal suspend fun ensureConsoleGameListForPreload(
        consoleId: Int,
        credentials: StoredRetroAchievementsCredentials,
    ): RetroAchievementConsoleGameList? {
        val cached = loadRetroAchievementConsoleGameList(
            context = context, consoleId = consoleId,
        )
        /**
         * The cache counts as fresh while lastUpdated is within CONSOLE_LIST_MAX_AGE_MS of now.
         */
        if (cached != null && System.currentTimeMillis() - cached.lastUpdated <= CONSOLE_LIST_MAX_AGE_MS) return cached

        return retroRepo.fetchConsoleGameList(
            credentials = credentials, consoleId = consoleId,
        ).getOrNull()?.let { games ->
            val fresh = RetroAchievementConsoleGameList(
                consoleId = consoleId,
                lastUpdated = System.currentTimeMillis(),
                entries = games.map { g ->
                    RetroAchievementConsoleGameEntry(
                        gameId = g.id, title = g.title, hashes = g.hashes,
                    )
                },
            )
            // Only a successful fetch is saved, stamped with the current time.
            saveRetroAchievementConsoleGameList(context, consoleId, fresh)
            fresh
        } ?: cached
    }


    /**
     * Flattens every hash of every game into a lowercase lookup. When two games share a hash, the
     * later entry wins.
     */
    internal fun buildHashToGameIdMap(
        list: RetroAchievementConsoleGameList,
    ): Map<String, Long> {
        val map = mutableMapOf<String, Long>()
        for (item in list.entries) {
            for (hash in item.hashes) {
                val key = hash.lowercase()
                map[key] = item.gameId
            }
        }
        return map
    }


    // -------------------------------------------------------------------------
    // Quick access
    // -------------------------------------------------------------------------

    fun toggleQuickAccess(appId: String) {
        _uiState.update { state ->
            val next = state.quickAccessAppSelections.toMutableSet()
            // add returns false for an id already present, which is then removed, so each call
            // flips membership.
            if (!next.add(appId)) next.remove(appId)
            state.copy(quickAccessAppSelections = next)
        }
        persistOnboardingState()
    }


    // -------------------------------------------------------------------------
    // Tab building
    // -------------------------------------------------------------------------

    internal fun buildTabs(folders: List<DetectedRomFolder>): List<LauncherTabConfig> {
        // Default tabs are reordered by their list position, ignoring whatever order they carried.
        val tabs = mutableListOf<LauncherTabConfig>().also { list ->
            defaultLauncherTabs().forEachIndexed { index, tab -> list.add(tab.copy(order = index)) }
        }
        // Folder tabs continue numbering after the default tabs, so with 3 defaults the first
        // folder tab gets order 3.
        var index = tabs.size
        // platformId falls back to the tab id for a folder with no matched console. Each folder
        // tab points at exactly one directory URI.
        folders.forEach { folder ->
            tabs.add(
                LauncherTabConfig(
                    id = folder.tabId,
                    label = folder.label,
                    order = index++,
                    filter = LauncherTabFilter.Platform(
                        platformId = folder.console?.shortName ?: folder.tabId,
                        extensions = folder.extensions,
                        emulatorName = folder.emulatorName,
                        commandLabel = folder.commandLabel,
                        command = folder.command,
                        directoryUri = folder.uri.toString(),
                        directoryUris = listOf(folder.uri.toString()),
                        routeType = folder.routeType,
                        defaultLaunchPreference = folder.launchPreference,
                        retroAchievementsId = folder.retroAchievementsId,
                        packages = folder.packages,
                    ),
                ),
            )
        }
        return tabs
    }


    /**
     * Returns base if unused, else the first free base_N counting from 1. For example, with {snes,
     * snes_1} taken, "snes" gives "snes_2". The result is not added to existing; the caller does
     * that.
     */
    internal fun generateTabId(base: String, existing: Set<String>): String {
        if (base !in existing) return base
        var suffix = 1
        while (true) {
            val candidate = "${base}_${suffix}"
            if (candidate !in existing) return candidate
            suffix++
        }
    }

}

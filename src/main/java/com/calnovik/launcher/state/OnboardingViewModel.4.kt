package com.calnovik.launcher.state

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovik.R
import com.calnovik.notifications.BackgroundTaskNotifications
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.LauncherTabFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class OnboardingViewModel(
    application: Application
) : ViewModel() {

    private val context: Context = application.applicationContext

    private val _uiState = MutableStateFlow(OnboardingUiState())

    private var assetPrepJob: Job? = null
    private var cachedTabs: List<LauncherTabConfig> = emptyList()
    private var cachedRomsByTab: Map<String, List<RomItem>> = emptyMap()
    private var assetPrepCompleted: Boolean = false
    private var assetPrepSkipped: Boolean = false
    internal var assetPrepBackgrounded: Boolean = false
    internal var assetPrepDeferredEsDeJob: Job? = null

    private fun startAssetPrepIfNeeded() {
        // A run already in flight is never started twice. The caches and flags are only reset
        // after this check, so an active job keeps its state.
        if (assetPrepJob?.isActive == true) return
        val currentStep = _uiState.value.step
        val explicitAssetPrepStep = currentStep == OnboardingStep.AssetPrep
        // Entering the AssetPrep step explicitly throws away earlier results so the prep always
        // reruns. From any other step, a completed run with cached tabs or a skipped run jumps
        // straight to HashConsoles.
        if (explicitAssetPrepStep) {
            assetPrepCompleted = false
            assetPrepSkipped = false
            assetPrepDeferredEsDeJob?.cancel()
            assetPrepDeferredEsDeJob = null
            cachedTabs = emptyList()
            cachedRomsByTab = emptyMap()
        }
        // Completion only counts when tabs were cached. A run that finished with no valid folders
        // leaves cachedTabs empty and is started again.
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

    private suspend fun runAssetPrep() {
        var currentPhase = AssetPrepPhase.Idle
        var phaseStartMs = System.currentTimeMillis()

        // Logs how long the previous phase took, except when the previous phase is Idle, then
        // publishes the new phase to the UI, the prep log and the background notifications.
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

        fun finish() {
            if (currentPhase != AssetPrepPhase.Idle) {
                val now = System.currentTimeMillis()
                Log.i(
                    "OnboardingPrep",
                    "AssetPrep phase end phase=${currentPhase.name} durationMs=${now - phaseStartMs}"
                )
            }
            // While the deferred ES-DE sync is still active, the asset prep task notification is
            // left open and the onboarding-finished check is skipped, so neither reports
            // completion before the sync ends.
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
            assetPrepJob = null
            if (!deferred) {
                maybeNotifyOnboardingBackgroundFinished()
            }
        }

        // Only block the UI while the user is actually on the asset prep step.
        _uiState.update { state ->
            state.copy(
                isAssetPrepRunning = !assetPrepBackgrounded && state.step == OnboardingStep.AssetPrep,
                preparedTabCount = 0,
                detectedTabCount = 0,
                preparedRomCount = 0,
                indexedRomCount = 0,
                assetPrepPhase = AssetPrepPhase.Bootstrapping,
                assetPrepDeferred = false,
                assetPrepDeferredFinished = false,
                esDeSyncProcessed = 0,
                esDeSyncTotal = 0,
                esDeSyncCurrentLabel = null,
                assetPrepLog = emptyList(),
                assetPrepError = null
            )
        }
        appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_start))
        switchPhase(AssetPrepPhase.Bootstrapping)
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
                // finish() in the finally block clears this again. The early return still passes
                // through finally.
                assetPrepJob = null
                return
            }

            val cachedFolders = prepState.detectedFolders
            var detectedFolders = cachedFolders
            // Folders are only detected again when no cached folder is valid. A single valid
            // cached entry is enough to reuse the whole cached list.
            val useCache = detectedFolders.any { it.isValid }
            if (useCache) {
                val count = detectedFolders.count { it.isValid }
                appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_using_cached_folders, count))
            } else {
                appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_detecting_folders))
                detectedFolders = withContext(Dispatchers.IO) {
                    detectFolders(rootUri)
                }
                // Reference comparison: the state is only written when detectFolders returned a
                // different list instance.
                if (detectedFolders !== cachedFolders) {
                    _uiState.update { it.copy(detectedFolders = detectedFolders) }
                }
            }

            val validFolders = detectedFolders.filter { it.isValid }
            appendAssetPrepLog(
                context.getString(R.string.onboarding_asset_prep_log_detected_valid_folders, validFolders.size)
            )
            // No valid folders counts as a completed prep, so onboarding moves on to HashConsoles
            // rather than showing an error.
            if (validFolders.isEmpty()) {
                assetPrepCompleted = true
                switchPhase(AssetPrepPhase.Done)
                persistOnboardingState(OnboardingStep.AssetPrep)
                _uiState.update {
                    it.copy(
                        step = OnboardingStep.AssetPrep,
                        isAssetPrepRunning = false,
                        preparedTabCount = 0,
                        detectedTabCount = 0,
                        preparedRomCount = 0,
                        indexedRomCount = 0
                    )
                }
                appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_finished_no_tabs))
                // When prep is backgrounded or the user has moved to another step, navigation is
                // left alone so the current screen is not replaced.
                if (!assetPrepBackgrounded && _uiState.value.step == OnboardingStep.AssetPrep) {
                    goToSpecificStep(OnboardingStep.HashConsoles)
                }
                return
            }

            val tabs = withContext(Dispatchers.Default) {
                loadTabs(validFolders)
            }
            cachedTabs = tabs
            val platformTabs = tabs.filter { it.filter is LauncherTabFilter.Platform }
            appendAssetPrepLog(
                context.getString(
                    R.string.onboarding_asset_prep_log_platform_tabs,
                    platformTabs.size
                )
            )
            _uiState.update {
                it.copy(
                    preparedTabCount = 0,
                    detectedTabCount = platformTabs.size,
                    preparedRomCount = 0,
                    indexedRomCount = 0
                )
            }
            updateOnboardingBackgroundNotifications()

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

            // Tabs are persisted only when at least one platform tab exists. Runs with no platform
            // tabs return before this.
            withContext(Dispatchers.IO) {
                persistDetectedTabs(tabs)
            }

            switchPhase(AssetPrepPhase.IndexingRoms)
            appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_indexing_roms))
            val romsByTab = withContext(Dispatchers.IO) {
                loadRomsByTab(tabs)
            }
            cachedRomsByTab = romsByTab
            // Folder placeholder entries are not counted as ROMs.
            val cssMarkerCounts = platformTabs.associate { tab ->
                tab.id to (cachedRomsByTab[tab.id] ?: emptyList()).count { rom -> rom.romUri.scheme != "iisufolder" }
            }
            val cssMarkerCount = cssMarkerCounts.values.sum()
            // Unlike cssMarkerCounts, this includes placeholder entries and is used only for the
            // log line.
            val totalRoms = platformTabs.sumOf { (romsByTab[it.id] ?: emptyList()).size }
            appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_indexed_roms, totalRoms, platformTabs.size))
            _uiState.update {
                it.copy(
                    preparedTabCount = 0,
                    preparedRomCount = 0,
                    indexedRomCount = cssMarkerCount
                )
            }
            updateOnboardingBackgroundNotifications()

            val rootPath = _uiState.value.esDeRootPath
            // A null or blank ES-DE root skips the sync entirely and goes straight on to preparing
            // folders.
            if (rootPath.isNullOrBlank()) {
                appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_esde_sync_skipped))
                Log.i("OnboardingPrep", "AssetPrep ES-DE sync skipped (no configured root)")
            } else {
                switchPhase(AssetPrepPhase.SyncingEsDe)
                appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_esde_sync_start))
                // withTimeoutOrNull returns null only on timeout. A false result from syncEsDe
                // means no active link, so the three outcomes below (null, true, false) must stay
                // distinct. The limit is 600 000 ms, which is 10 minutes.
                val synced = withTimeoutOrNull(600_000L) {
                    syncEsDe(tabs, romsByTab)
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
                            esDeSyncCurrentLabel = null
                        )
                    }
                    // Marking prep as backgrounded stops the code below from navigating and makes
                    // it start hash and pre-RA prep directly instead.
                    assetPrepBackgrounded = true
                    ensureAssetPrepBackgroundNotificationRegistered(
                        context.getString(R.string.onboarding_notification_message_syncing_esde_background)
                    )
                    updateOnboardingBackgroundNotifications()
                    // Any earlier deferred sync is cancelled first so that only one background
                    // ES-DE sync job exists at a time.
                    assetPrepDeferredEsDeJob?.cancel()
                    // The retry runs in viewModelScope rather than in this coroutine, so it
                    // outlives this run of runAssetPrep. finish() sees it as active and holds back
                    // the completion notification and the background-finished check while it runs.
                    assetPrepDeferredEsDeJob = viewModelScope.launch(Dispatchers.IO) {
                        syncEsDe(tabs, romsByTab)
                    }
                } else if (synced) {
                    appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_esde_sync_finished))
                    Log.i("OnboardingPrep", "AssetPrep ES-DE sync completed in blocking window")
                    _uiState.update { it.copy(esDeSyncCurrentLabel = null) }
                } else {
                    appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_esde_sync_skipped))
                    Log.i("OnboardingPrep", "AssetPrep ES-DE sync skipped (no active link)")
                }
            }

            switchPhase(AssetPrepPhase.PreparingFolders)
            _uiState.update { it.copy(preparedTabCount = 0) }
            withContext(Dispatchers.IO) {
                prepareTabFolders(platformTabs, cssMarkerCounts, romsByTab)
            }

            assetPrepCompleted = true
            switchPhase(AssetPrepPhase.Done)
            persistOnboardingState(OnboardingStep.AssetPrep)
            _uiState.update {
                it.copy(
                    isAssetPrepRunning = false
                )
            }
            appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_finished))
            // Completion is persisted before navigating, so a restart resumes after AssetPrep.
            if (!assetPrepBackgrounded && _uiState.value.step == OnboardingStep.AssetPrep) {
                goToSpecificStep(OnboardingStep.HashConsoles)
            } else {
                startHashPrepIfNeeded()
                startPreRaDataIfNeeded()
            }
        } catch (error: Throwable) {
            Log.e("OnboardingPrep", "Error during asset prep", error)
            switchPhase(AssetPrepPhase.Error)
            appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_error, error.message ?: "unknown"))
            _uiState.update {
                it.copy(
                    isAssetPrepRunning = false,
                    assetPrepError = error.message
                )
            }
            // On failure the user stays on AssetPrep, where the error is shown, but only if the
            // user is still on that step and prep is not backgrounded.
            if (!assetPrepBackgrounded && _uiState.value.step == OnboardingStep.AssetPrep) {
                goToSpecificStep(OnboardingStep.AssetPrep)
            }
        } finally {
            finish()
        }
    }

}

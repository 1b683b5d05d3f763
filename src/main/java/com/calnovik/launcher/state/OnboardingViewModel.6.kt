package com.calnovik.launcher.state

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovik.R
import com.calnovik.notifications.BackgroundTaskNotifications
import com.calnovik.retroachievements.RetroAchievementsRepository
import com.calnovik.roms.RomIndexer
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class OnboardingViewModel(
    private val context: Context,
    private val retroRepo: RetroAchievementsRepository,
    private val romIndexer: RomIndexer
) : ViewModel() {
    private var assetPrepJob: Job? = null
    private var assetPrepSkipped = false
    private var hashFlowJob: Job? = null
    private var hashSkipped = false
    private var preRaBackgrounded = false
    private var preRaJob: Job? = null
    private var preRaSkipped = false
    private val _uiState = MutableStateFlow(OnboardingUiState())
    private var cachedTabs: List<LauncherTabConfig> = emptyList()
    private var cachedRomsByTab: Map<String, List<RomItem>> = emptyMap()

    // Starts the pre-RA data preload that runs in the background and reports its progress
    // to the onboarding UI state.
    private fun startPreRaDataIfNeeded() {
        // Only one preload runs at a time. The job also starts only after it has been sent to the
        // background.
        if (preRaJob?.isActive == true) return
        if (!preRaBackgrounded) return
        // A skip of any earlier stage cancels the background preload outright. The backgrounded
        // flag is cleared so that a later call does nothing until the run is backgrounded again.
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

    private suspend fun runPreRaData() {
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
                    error = null
                )
            }
            // Waits for asset preparation and hashing unless the user skipped them. Candidate
            // collection reads the hashes those jobs produce.
            assetPrepJob?.takeIf { it.isActive && !assetPrepSkipped }?.join()
            hashFlowJob?.takeIf { it.isActive && !hashSkipped }?.join()
            if (_uiState.value.step == OnboardingStep.PreRAData) {
                persistOnboardingState(OnboardingStep.PreRAData)
            }
            val credentials = retroRepo.storedCredentials.firstOrNull()
            if (credentials == null) {
                // This literal replaces the localized completion text, so the notification shows
                // it in the `finally` block.
                completionMessage = "Skipped (not logged in)"
                _uiState.update { it.copy(preRaLoading = false, preRaConsolePrompt = null, showPreRaGlobalPrompt = false) }
                _uiState.update { it.copy(step = OnboardingStep.Summary) }
                persistOnboardingState(OnboardingStep.Summary)
                return
            }
            // Tabs and indexed ROMs are cached across runs, so a retry after an error reuses them
            // instead of rebuilding the tabs and re-indexing.
            val tabs = cachedTabs.takeIf { it.isNotEmpty() } ?: buildTabs(_uiState.value.detectedFolders.filter { it.isValid() }).also { cachedTabs = it }
            if (cachedRomsByTab.isEmpty()) {
                romIndexer.refreshTabs(tabs, false)
                cachedRomsByTab = romIndexer.roms.value
            }
            val candidates = withContext(Dispatchers.IO) { collectPreRaCandidates(tabs) }
            if (candidates.isEmpty()) {
                _uiState.update { it.copy(preRaLoading = false, preRaConsolePrompt = null, showPreRaGlobalPrompt = false) }
                // With nothing to preload, the step only advances when the run is in the
                // foreground and the user is still on this step. A backgrounded run leaves
                // navigation alone.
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
            // While backgrounded, no prompt can be answered, so every candidate is taken
            // automatically.
            val globalChoice = if (preRaBackgrounded) PreRaGlobalChoice.AUTO_ALL else awaitPreRaGlobalPrompt()
            // For the automatic and preload-all choices, every console's game list is fetched once
            // before any per-tab prompt is shown. Per-console mode defers the fetch until the
            // matching step below.
            if (globalChoice != PreRaGlobalChoice.PER_CONSOLE) {
                val consoleIds = candidates.map { it.consoleId }.distinct()
                for (consoleId in consoleIds) {
                    ensureConsoleGameListForPreload(consoleId, credentials)
                }
            }
            // Candidate index paired with each candidate chosen for preloading.
            val selected = candidates.mapIndexedNotNull { index, candidate ->
                val confirmed = when (globalChoice) {
                    PreRaGlobalChoice.AUTO_ALL -> true
                    PreRaGlobalChoice.PRELOAD_ALL, PreRaGlobalChoice.PER_CONSOLE ->
                        awaitPreRaConsolePrompt(candidate.tab.id, candidate.consoleId, candidate.tab.label)
                }
                candidate.takeIf { confirmed }?.let { index to it }
            }
            // Hash-to-game-id lookups, loaded once per console.
            val gameIdMapsByConsole = LinkedHashMap<Int, Map<String, Long>>()
            // The console game list and its hash map are fetched once per console and reused for
            // every candidate that shares the console ID. A failed fetch maps to an empty map, so
            // that candidate contributes no matches.
            val matches = selected.map { (_, candidate) ->
                val gameIdsByHash = gameIdMapsByConsole.getOrPut(candidate.consoleId) {
                    ensureConsoleGameListForPreload(candidate.consoleId, credentials)?.let { buildHashToGameIdMap(it) } ?: emptyMap()
                }
                candidate.roms.mapNotNull { rom ->
                    candidate.hashes[rom.id]?.hash?.lowercase(Locale.ROOT)?.let { gameIdsByHash[it] }?.let { rom to it }
                }
            }
            val totalRoms = matches.sumOf { it.size }
            _uiState.update { it.copy(preRaRomCurrent = 0, preRaRomTotal = totalRoms) }
            updateOnboardingBackgroundNotifications()
            var processedRoms = 0
            // Walks the selected candidates in the same order as `matches`, so `matches[index]`
            // holds the ROM/game pairs for this candidate; the console counter then jumps to the
            // original candidate index plus one, which skips the numbers of candidates that were
            // declined.
            selected.forEachIndexed { index, (candidateIndex, _) ->
                for ((rom, gameId) in matches[index]) {
                    // Failures for a single game are logged and do not stop the loop. The ROM
                    // still counts as processed, so the progress counter always reaches
                    // `totalRoms`.
                    retroRepo.fetchGameDetails(credentials, gameId, false).exceptionOrNull()?.let { err ->
                        Log.e("OnboardingPrep", "Error preloading RA data for rom=${rom.displayName} gameId=$gameId", err)
                    }
                    processedRoms++
                    _uiState.update { it.copy(preRaRomCurrent = processedRoms) }
                    updateOnboardingBackgroundNotifications()
                }
                _uiState.update { it.copy(preRaConsoleCurrent = candidateIndex + 1) }
                updateOnboardingBackgroundNotifications()
            }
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
            // Catching Throwable also catches the coroutine's cancellation exception. A cancelled
            // run therefore records that exception's message as the error and does not rethrow it.
            Log.e("OnboardingPrep", "Error during RA prefetch", err)
            _uiState.update { it.copy(preRaLoading = false, error = err.message) }
        } finally {
            // The notification is closed on every exit path, whether success, early return or
            // error. The job reference is cleared so the preload can start again.
            if (BackgroundTaskNotifications.isTaskActive("onboarding_pre_ra_data")) {
                BackgroundTaskNotifications.completeTask("onboarding_pre_ra_data", context.getString(R.string.onboarding_notification_title_pre_ra_data), completionMessage)
                preRaBackgrounded = false
                updateOnboardingBackgroundNotifications()
            }
            preRaJob = null
            maybeNotifyOnboardingBackgroundFinished()
        }
    }
}

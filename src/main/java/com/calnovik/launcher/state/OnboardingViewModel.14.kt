/*
 * Runs the onboarding hashing phase inside a view model: a StateFlow-backed UI state holds
 * progress, and private fields remember which tabs finished, whether hashes or credentials exist,
 * and whether the user skipped or backgrounded steps. The routine builds one task for each
 * platform tab that has a console id and gives each tab a starting offset in a global ROM counter.
 * It then walks the tabs in order, prefetching hashes ROM by ROM under retry and pushing progress
 * and log lines as it goes. Tab ids in the completed set survive between calls, so a rerun skips
 * those tabs. At the end it picks Summary or PreRAData and persists that step, but only while
 * still on HashConsoles and not backgrounded.
 */
package com.calnovik.launcher.state

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import com.calnovik.R
import com.calnovik.emulators.EmulatorConfigRepository
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.LauncherTabFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref

/**
 * The Context is used for string lookups, the repository, and temp copies made for hashing.
 */
class OnboardingViewModel(private val context: Context) : ViewModel() {
    private val emulatorConfigRepository = EmulatorConfigRepository(context)
    private val _uiState = MutableStateFlow(OnboardingUiState())
    /**
     * Holds ids of tabs whose hash pass ended, whether it succeeded or failed; a later run skips
     * these and counts them in its starting index.
     */
    private val raTabsCompleted = mutableSetOf<String>()
    /**
     * Together with credentials, this decides whether onboarding moves on to PreRAData after
     * hashing.
     */
    private var hasAnyRaHashes = false
    private var hasRaCredentials = false
    /**
     * When set, or when assetPrepSkipped is set, the end of hashing goes straight to Summary.
     */
    private var hashSkipped = false
    private var assetPrepSkipped = false
    /**
     * When true, hashing never changes or persists the onboarding step.
     */
    private var hashBackgrounded = false

    /**
     * Hashes the ROMs of every platform tab that maps to a RetroAchievements console,
     * reporting progress to the UI state and the prep log, then moves onboarding on
     * to the next step.
     */
    private suspend fun processRaHashesByConsole(
        platformTabs: List<LauncherTabConfig>,
        tabItems: Map<String, List<RomItem>>
    ) {
        // Local task type that pairs a tab with its resolved console id and the ROMs to hash.
        data class HashTabTask(
            val tab: LauncherTabConfig,
            val consoleId: Int,
            val roms: List<RomItem>
        )

        // Tabs without a Platform filter are dropped, and so are tabs with no console id from
        // either the filter or the repository; the filter's own id takes precedence. Entries with
        // the "iisufolder" scheme are never hashed.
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
        // Gives each tab its first slot in the global counter; for example, tabs of 3, 5 and 2
        // ROMs get offsets 0, 3 and 8, for a total of 10.
        val tabOffsets = mutableMapOf<String, Int>()
        var runningTotal = 0
        tasks.forEach {
            tabOffsets[it.tab.id] = runningTotal
            runningTotal += it.roms.size
        }
        // Counts only completed ids that are still among this run's tabs, capped at totalTabs, so
        // ids of tabs that were removed don't inflate the start index.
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
                hashCurrentRom = null,
                hashCurrentFolder = null,
                hashEtaLabel = null
            )
        }
        appendHashPrepLog(context.getString(R.string.onboarding_hash_log_started))
        appendHashPrepLog(
            context.getString(R.string.onboarding_hash_log_queue_built, totalRoms, totalTabs)
        )
        // With no tasks there is nothing to hash, so the routine stops running and, if still in
        // the foreground on HashConsoles, jumps to Summary.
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
        // Tabs completed in earlier runs count as hashed, so a rerun that skips them all can still
        // reach PreRAData.
        hasAnyRaHashes = hasAnyRaHashes || raTabsCompleted.isNotEmpty()
        tasks.forEachIndexed { index, task ->
            val tab = task.tab
            val consoleId = task.consoleId
            val roms = task.roms
            val tabOffset = tabOffsets[tab.id] ?: 0
            val tabRomCount = roms.size
            val tabIndex = index + 1
            // A completed tab jumps the counter to its end without hashing; offset 3 with 5 ROMs
            // gives 8, and maxOf never lets the counter go back.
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
            // Records how many ROMs of this tab the latest attempt processed, so the update after
            // the tab still reflects progress when the tab failed.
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
                // If the block runs again it restarts at the first ROM. It returns false when any
                // temp copy failed, even though every ROM is still prefetched.
                runWithRetry("hashPrep tab=${tab.id}") {
                    var success = true
                    for (romIndex in roms.indices) {
                        val rom = roms[romIndex]
                        val folderLabel = resolveHashFolderLabel(tab.label, rom)
                        val displayLabel = normalizedHashLabel(rom.displayName, rom.baseName)
                        updateCurrentHashTarget(displayLabel, folderLabel)
                        Log.i("OnboardingPrep", "Hashing rom=${rom.baseName} tab=${tab.id}")
                        val tempFile = runCatching {
                            // Content and "iisudownload" URIs are copied to a temp file first;
                            // other schemes are hashed from the URI directly. A failed copy marks
                            // the tab unsuccessful but falls back to the URI.
                            if (rom.romUri.scheme == "content" || rom.romUri.scheme == "iisudownload") {
                                RomHashing.copyUriToTempFile(context, rom.romUri)
                            } else {
                                null
                            }
                        }.onFailure {
                            Log.w("OnboardingPrep", "Hash temp copy failed for ${rom.baseName}: ${it.message}")
                            success = false
                        }.getOrNull()
                        val source = tempFile ?: rom.romUri
                        RaHashCache.prefetch(context, source, consoleId)
                        // Each temp copy is deleted right after its prefetch, so at most one copy
                        // exists at a time.
                        tempFile?.delete()
                        tabProgress.element = romIndex + 1
                        _uiState.update {
                            // Global position is the offset plus the ROMs done in this tab; offset
                            // 3 at the third ROM gives 6. maxOf keeps retries from moving it
                            // backwards.
                            val nextGlobal = (tabOffset + tabProgress.element).coerceAtMost(totalRoms)
                            val mergedGlobal = maxOf(it.hashRomCurrent, nextGlobal)
                            it.copy(
                                hashRomCurrent = mergedGlobal,
                                hashRomTotal = totalRoms,
                                hashCurrentRom = displayLabel,
                                hashCurrentFolder = folderLabel
                            )
                        }
                    }
                    success
                }
            } else true
            // A failed tab is only logged here; it is still added to raTabsCompleted below, so
            // later runs won't hash it again.
            if (!tabResult) {
                appendHashPrepLog(
                    context.getString(
                        R.string.onboarding_hash_log_tab_failed,
                        normalizedHashLabel(tab.label, tab.id)
                    )
                )
                Log.e("OnboardingPrep", "Hash computation failed after retries for tab=${tab.id}")
            } else {
                // Only a successful tab with at least one ROM sets the hash flag; an empty tab
                // doesn't.
                hasAnyRaHashes = hasAnyRaHashes || roms.isNotEmpty()
                appendHashPrepLog(
                    context.getString(
                        R.string.onboarding_hash_log_tab_finished,
                        normalizedHashLabel(tab.label, tab.id)
                    )
                )
                Log.i("OnboardingPrep", "Hash prep completed tab=${tab.id}")
            }
            // Settles the tab index and counter once the tab ends, whatever its outcome.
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
            // Marked last, after progress and notifications, whether the tab succeeded or failed.
            raTabsCompleted.add(tab.id)
        }
        // Forces the counter to the total, since failed or skipped ROMs may have left it short.
        _uiState.update {
            it.copy(
                hashRomCurrent = totalRoms,
                hashRomTotal = totalRoms,
                hashCurrentRom = null,
                hashCurrentFolder = null,
                hashEtaLabel = null,
                hashRunning = false
            )
        }
        appendHashPrepLog(context.getString(R.string.onboarding_hash_log_finished))
        updateOnboardingBackgroundNotifications()
        if (!hashBackgrounded && _uiState.value.step == OnboardingStep.HashConsoles) {
            // If either prep step was skipped, the routine goes to Summary. Otherwise it goes to
            // PreRAData only with at least one hash and credentials from either the UI state or
            // the field.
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

}

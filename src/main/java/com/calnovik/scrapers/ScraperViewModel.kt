/*
 * Runs scraping jobs for one ROM, one tab or all tabs by queueing them and processing them in
 * order on the view model's coroutine scope. Each job may clear old data, then searches the chosen
 * engine, and then applies a match on its own or asks the user to pick one through uiState. The
 * user's answer feeds back in through onSelectionResult, skipSelection or dismissSelection, which
 * restart the queue. A watchdog restarts a job that has gone quiet, and clearJob resets all shared
 * batch fields and settles the background "scraper" notification.
 */
package com.calnovik.scrapers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovik.R
import com.calnovik.launcher.MainActivity
import com.calnovik.media.AppAssetIndexStore
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.RomAssetIndexStore
import com.calnovik.media.mediaStorageDirectories
import com.calnovik.media.resolveRomAssetDirectories
import com.calnovik.notifications.BackgroundTaskNotifications
import com.calnovik.notifications.BackgroundTaskState
import com.calnovik.roms.RomItem
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * All mutable fields below are read and written from viewModelScope coroutines, which run on the
 * main dispatcher; only the asset checks move to Dispatchers.IO, and they read files without
 * touching these fields.
 */
@HiltViewModel
class ScraperViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    scrapers: Set<@JvmSuppressWildcards ScraperEngine>
) : ViewModel() {

    /**
     * If two engines report the same definition id, associateBy keeps the last one.
     */
    private val engines = scrapers.associateBy { it.definition.id }
    /**
     * Sorted by label once for the UI list; the order does not affect which engine runs.
     */
    private val definitions = scrapers
        .map { it.definition }
        .sortedBy { it.label }

    private val _uiState = MutableStateFlow(ScraperUiState(scrapers = definitions))
    val uiState: StateFlow<ScraperUiState> = _uiState.asStateFlow()

    /**
     * Set by activateScraper and cleared only by clearJob; while it is null, setJobState and
     * runRomJob do nothing.
     */
    private var activeScraperId: String? = null
    /**
     * Jobs not yet started, in order; the running or prompting job has already been removed, so
     * progress is derived as batchTotal minus size minus 1.
     */
    private val pendingBatch = ArrayDeque<ScraperRomJob>()
    /**
     * Queue size when the batch started. With 5 jobs and 3 still queued, the job in hand has index
     * 5 - 3 - 1 = 1.
     */
    private var batchTotal = 0
    private var activeBatchJob: Job? = null
    private var batchForceRefresh: Boolean = false
    /**
     * The next four fields keep the options of a job that is waiting on a user pick, because that
     * job is no longer in pendingBatch when the answer arrives or when a resume rebuilds it.
     */
    private var pendingSelectionForceRefresh: Boolean = false
    private var pendingSelectionDownloadMode: ScraperMediaDownloadMode = ScraperMediaDownloadMode.OverwriteAll
    private var pendingSelectionPreferences: ScraperRunPreferences = ScraperRunPreferences()
    private var pendingSelectionCustomQuery: String? = null
    internal var jobTabLabel: String? = null
    private var preferAutoSelect: Boolean = false
    /**
     * Set by invalidateTargetCaches; clearJob reads it to fire AssetReloadSignal once per finished
     * batch.
     */
    private var didMutateAssets: Boolean = false
    /**
     * The last job taken from the queue and its index; forceResumeInternal puts this job back at
     * the front of the queue.
     */
    private var inFlightRomJob: ScraperRomJob? = null
    private var inFlightProcessed: Int = 0
    /**
     * Refreshed on every state change; the watchdog counts a stall from this time.
     */
    private var lastStateChangeAtMs: Long = SystemClock.elapsedRealtime()
    /**
     * Stall position key and how many stalls in a row were seen at it; reset by resetBatch.
     */
    private var lastStallPositionKey: String? = null
    private var lastStallPositionRetries: Int = 0
    private var forceResumeInProgress: Boolean = false
    /**
     * Polls every 15 s for the life of viewModelScope, which ends when the view model is cleared.
     */
    private val watchdogJob = viewModelScope.launch {
        while (isActive) {
            delay(15_000)
            maybeForceResumeIfStalled()
        }
    }

    fun hasMetadata(scraperId: String, rom: RomItem): Boolean {
        // An unknown scraper id answers false instead of failing.
        val scraper = engines[scraperId] ?: return false
        return scraper.hasMetadata(rom)
    }

    fun clearRomMetadata(scraperId: String, rom: RomItem) {
        val scraper = engines[scraperId] ?: return
        // Runs on its own, not as part of the batch, and does not touch the asset caches or
        // didMutateAssets.
        viewModelScope.launch { scraper.clearRom(rom) }
    }

    fun cancelJobs() {
        viewModelScope.launch {
            cancelActiveBatchJobBestEffort()
            // completed = false makes clearJob report the notification as canceled.
            clearJob(completed = false)
        }
    }

    fun forceResume() {
        viewModelScope.launch {
            forceResumeInternal(isManual = true, reason = "Manual")
        }
    }

    fun requestGameDataForRom(
        scraperId: String,
        rom: RomItem,
        tabLabel: String? = null,
        forceRefresh: Boolean = false,
        preferAutoSelect: Boolean = false,
        customQuery: String? = null,
        mediaDownloadMode: ScraperMediaDownloadMode = ScraperMediaDownloadMode.OverwriteAll,
        preferences: ScraperRunPreferences = ScraperRunPreferences()
    ) {
        viewModelScope.launch {
            // An unknown id shows a toast and stops before any running batch is cancelled.
            if (!ensureScraper(scraperId)) return@launch
            val scraper = engines[scraperId] ?: return@launch
            // The old batch is stopped before resetBatch clears the queue, so its coroutine is not
            // still taking jobs from pendingBatch. Activation comes before the reset because
            // resetBatch leaves activeScraperId alone.
            cancelActiveBatchJobBestEffort()
            activateScraper(scraperId)
            resetBatch()
            this@ScraperViewModel.preferAutoSelect = preferAutoSelect
            // When the engine supports it and the mode is OnlyMissing, the single job is dropped
            // if its icon, title, hero and slide files all exist already.
            val jobs = prefilterOnlyMissingJobsIfNeeded(
                scraper = scraper,
                requestJobs = listOf(
                    ScraperRomJob(
                        rom = rom,
                        tabLabel = tabLabel,
                        customQuery = customQuery,
                        mediaDownloadMode = mediaDownloadMode,
                        preferences = preferences
                    )
                )
            )
            if (jobs.isNotEmpty()) {
                batchTotal = jobs.size
                batchForceRefresh = forceRefresh
                jobs.forEach { pendingBatch.add(it) }
                // The batch runs in its own coroutine so that cancelActiveBatchJobBestEffort and
                // the watchdog can cancel and replace it.
                activeBatchJob = viewModelScope.launch { processNextInBatch() }
                return@launch
            }
            // Reached when the prefilter removed every job; this shows a done status and ends the
            // run.
            showNoMissingMediaAndComplete(tabLabel = tabLabel, currentRomName = rom.displayName)
        }
    }

    fun requestGameDataForTab(
        scraperId: String,
        roms: List<RomItem>,
        tabLabel: String? = null,
        forceRefresh: Boolean = false,
        preferAutoSelect: Boolean = false,
        mediaDownloadMode: ScraperMediaDownloadMode = ScraperMediaDownloadMode.OverwriteAll,
        preferences: ScraperRunPreferences = ScraperRunPreferences()
    ) {
        viewModelScope.launch {
            if (!ensureScraper(scraperId)) return@launch
            val scraper = engines[scraperId] ?: return@launch
            cancelActiveBatchJobBestEffort()
            activateScraper(scraperId)
            resetBatch()
            val jobs = prefilterOnlyMissingJobsIfNeeded(
                scraper = scraper,
                requestJobs = roms.map { rom ->
                    ScraperRomJob(
                        rom = rom,
                        tabLabel = tabLabel,
                        mediaDownloadMode = mediaDownloadMode,
                        preferences = preferences
                    )
                }
            )
            if (jobs.isNotEmpty()) {
                jobs.forEach { pendingBatch.add(it) }
                // batchTotal counts only the jobs left after filtering, so skipped ROMs are not
                // part of the progress total.
                batchTotal = pendingBatch.size
                batchForceRefresh = forceRefresh
                this@ScraperViewModel.preferAutoSelect = preferAutoSelect
                activeBatchJob = viewModelScope.launch { processNextInBatch() }
                return@launch
            }
            // The empty-result status names the first ROM given, or none if the list was empty.
            val currentRomName = roms.firstOrNull()?.displayName
            showNoMissingMediaAndComplete(tabLabel = tabLabel, currentRomName = currentRomName)
        }
    }

    fun requestGameDataForAllTabs(
        scraperId: String,
        romsByTab: List<Pair<String, List<com.calnovik.roms.RomItem>>>,
        forceRefresh: Boolean = false,
        preferAutoSelect: Boolean = false,
        mediaDownloadMode: ScraperMediaDownloadMode = ScraperMediaDownloadMode.OverwriteAll,
        preferences: ScraperRunPreferences = ScraperRunPreferences()
    ) {
        viewModelScope.launch {
            if (!ensureScraper(scraperId)) return@launch
            val scraper = engines[scraperId] ?: return@launch
            cancelActiveBatchJobBestEffort()
            activateScraper(scraperId)
            resetBatch()
            val jobs = prefilterOnlyMissingJobsIfNeeded(
                scraper = scraper,
                requestJobs = romsByTab.flatMap { (tabLabel, roms) ->
                    roms.map { rom ->
                        ScraperRomJob(
                            rom = rom,
                            tabLabel = tabLabel,
                            mediaDownloadMode = mediaDownloadMode,
                            preferences = preferences
                        )
                    }
                }
            )
            if (jobs.isNotEmpty()) {
                jobs.forEach { pendingBatch.add(it) }
                batchTotal = pendingBatch.size
                batchForceRefresh = forceRefresh
                this@ScraperViewModel.preferAutoSelect = preferAutoSelect
                activeBatchJob = viewModelScope.launch { processNextInBatch() }
                return@launch
            }
            // The empty-result status uses the first tab and that tab's first ROM, if any.
            val firstTabLabel = romsByTab.firstOrNull()?.first
            val currentRomName = romsByTab.firstOrNull()?.second?.firstOrNull()?.displayName
            showNoMissingMediaAndComplete(tabLabel = firstTabLabel, currentRomName = currentRomName)
        }
    }

    fun onSelectionResult(selected: ScraperMatchOption) {
        // Ignored unless a prompt is open and its engine still exists.
        val pending = _uiState.value.pendingSelection ?: return
        val scraper = engines[pending.scraperId] ?: return
        activeBatchJob = viewModelScope.launch {
            // The job was already taken from the queue, so its index is batchTotal - size - 1; a
            // zero batchTotal is shown as a total of 1.
            val total = if (batchTotal > 0) batchTotal else 1
            val processed = (batchTotal - pendingBatch.size - 1).coerceAtLeast(0)
            _uiState.update { it.copy(pendingSelection = null) }
            setJobState(
                label = "Preparing download",
                processed = processed,
                total = total,
                currentRomName = pending.rom.displayName,
                tabLabel = jobTabLabel,
                isActive = true
            )
            // Uses the options saved when the prompt was raised, not the current batch values.
            applySelection(
                scraper = scraper,
                rom = pending.rom,
                selected = selected,
                forceRefresh = pendingSelectionForceRefresh,
                mediaDownloadMode = pendingSelectionDownloadMode,
                preferences = pendingSelectionPreferences,
                total = total,
                processed = processed
            )
            // The queue is resumed in a fresh coroutine that replaces the one running this block
            // as activeBatchJob.
            if (pendingBatch.isNotEmpty()) {
                activeBatchJob = viewModelScope.launch {
                    processNextInBatch()
                }
            } else {
                clearJob()
            }
        }
    }

    fun skipSelection(prompt: ScraperSelectionPrompt) {
        viewModelScope.launch {
            showToast("No ${prompt.scraperLabel} results selected for ${prompt.rom.displayName}")
            val currentJob = _uiState.value.activeJob
            // Takes the progress from the prompt's job state, which still holds the unincremented
            // index, and counts the skipped ROM as done by adding 1.
            val processed = currentJob?.processed ?: (batchTotal - pendingBatch.size - 1).coerceAtLeast(0)
            val total = currentJob?.total ?: batchTotal.coerceAtLeast(1)
            setJobState(
                label = "No ${prompt.scraperLabel} match for ${prompt.rom.displayName}",
                processed = processed + 1,
                total = total,
                currentRomName = prompt.rom.displayName,
                tabLabel = jobTabLabel,
                isActive = false
            )
            _uiState.update { it.copy(pendingSelection = null) }
            if (pendingBatch.isNotEmpty()) {
                activeBatchJob = viewModelScope.launch {
                    processNextInBatch()
                }
            } else {
                clearJob()
            }
        }
    }

    /**
     * Unlike skipSelection, this closes the prompt without counting the ROM as processed and shows
     * no toast.
     */
    fun dismissSelection() {
        _uiState.update { it.copy(pendingSelection = null) }
        if (pendingBatch.isEmpty()) {
            clearJob()
            return
        }
        activeBatchJob = viewModelScope.launch {
            processNextInBatch()
        }
    }

/**
 * Dequeues one job and runs it. runRomJob calls this again after each job that finishes without a
 * prompt, so one coroutine walks the whole queue until a prompt returns early or the queue is
 * empty.
 */
internal suspend fun processNextInBatch() {
    val job = pendingBatch.removeFirstOrNull()
    if (job == null) {
        clearJob()
        return
    }
    // Example: with batchTotal 4, taking the first job leaves 3 queued, so processed is 0.
    val processed = batchTotal - pendingBatch.size - 1
    inFlightRomJob = job
    inFlightProcessed = processed
    runRomJob(job, batchForceRefresh, batchTotal, processed)
}

private suspend fun runRomJob(job: ScraperRomJob, forceRefresh: Boolean, total: Int, processed: Int) {
    // Returns quietly if the batch was cleared or the engine is missing.
    val scraperId = activeScraperId ?: return
    val scraper = engines[scraperId] ?: return
    val rom = job.rom
    jobTabLabel = job.tabLabel
    // The missing-media check is run again when the job starts, because files can appear between
    // queueing and running; a skipped ROM counts as processed and the queue moves on.
    if (
        job.mediaDownloadMode == ScraperMediaDownloadMode.OnlyMissing &&
        scraper.definition.supportsSkipExistingMedia
    ) {
        val hasAssets = hasCoreMediaAssets(rom)
        if (hasAssets) {
            setJobState(
                label = "Skipping ${rom.displayName} (assets already present)",
                processed = processed + 1,
                total = total,
                currentRomName = rom.displayName,
                tabLabel = jobTabLabel,
                isActive = false
            )
            if (pendingBatch.isNotEmpty()) {
                processNextInBatch()
            } else {
                clearJob()
            }
            return
        }
    }
    // OverwriteAll removes the engine's stored data and the local asset index before searching. A
    // failure in either is swallowed so the search still runs. CancellationException is rethrown
    // so that cancelling the batch stops here instead of being treated as a failed cleanup.
    if (job.mediaDownloadMode == ScraperMediaDownloadMode.OverwriteAll) {
        setJobState(
            label = "Clearing existing ${scraper.definition.label} data",
            processed = processed,
            total = total,
            currentRomName = rom.displayName,
            tabLabel = jobTabLabel,
            isActive = true
        )
        try {
            scraper.clearRom(rom)
            try {
                invalidateTargetCaches(rom)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Keep scraping even when local cache invalidation fails.
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Keep scraping even when metadata cleanup fails for one target.
        }
    }
    // A failed search turns into an empty result carrying the error message, so it goes into the
    // no-match branch below.
    val searchResult = try {
        scraper.searchMatches(
            rom = rom,
            tabLabel = job.tabLabel,
            customQuery = job.customQuery,
            progress = ProgressUpdateHandler(this, processed, total, rom)
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("ScraperViewModel", "Scraper search failed scraperId=$scraperId rom=${rom.displayName}", e)
        ScraperSearchResult(matches = emptyList(), errorMessage = e.message)
    }
    // The engine orders the matches; the first entry is the fallback for auto-select.
    val results = scraper.sortMatches(
        matches = searchResult.matches,
        rom = rom,
        tabLabel = job.tabLabel
    )
    when {
        // Branches are tried in order: an error or no matches counts as processed, exactly one
        // match is applied, more than one is auto-applied only if both the request and the engine
        // allow it, and otherwise the user is asked.
        searchResult.isError || results.isEmpty() -> {
            showToast("No ${scraper.definition.label} results found for ${rom.displayName}")
            setJobState(
                label = "No ${scraper.definition.label} match for ${rom.displayName}",
                processed = processed + 1,
                total = total,
                currentRomName = rom.displayName,
                tabLabel = jobTabLabel,
                isActive = false
            )
        }
        results.size == 1 -> {
            val selected = results.first()
            applySelection(
                scraper = scraper,
                rom = rom,
                selected = selected,
                forceRefresh = forceRefresh,
                mediaDownloadMode = job.mediaDownloadMode,
                preferences = job.preferences,
                total = total,
                processed = processed
            )
        }
        preferAutoSelect && scraper.definition.supportsAutoSelect -> {
            // If the engine's auto pick returns null, the top sorted match is used.
            val auto = scraper.autoSelectMatch(results, rom, job.tabLabel) ?: results.first()
            applySelection(
                scraper = scraper,
                rom = rom,
                selected = auto,
                forceRefresh = forceRefresh,
                mediaDownloadMode = job.mediaDownloadMode,
                preferences = job.preferences,
                total = total,
                processed = processed
            )
        }
        else -> {
            // Saves this job's options for onSelectionResult and for forceResumeInternal, which
            // can rebuild the job from the prompt.
            pendingSelectionForceRefresh = forceRefresh
            pendingSelectionDownloadMode = job.mediaDownloadMode
            pendingSelectionPreferences = job.preferences
            pendingSelectionCustomQuery = job.customQuery
            // The job state and the prompt are set in one update so observers never see the prompt
            // without a matching job. processed is not increased while the pick is pending.
            _uiState.update {
                it.copy(
                    activeJob = ScraperJobState(
                        scraperId = scraper.definition.id,
                        scraperLabel = scraper.definition.label,
                        label = "Pick ${scraper.definition.label} entry for ${rom.displayName}",
                        processed = processed,
                        total = total,
                        currentRomName = rom.displayName,
                        tabLabel = jobTabLabel,
                        isActive = true
                    ),
                    pendingSelection = ScraperSelectionPrompt(
                        scraperId = scraper.definition.id,
                        scraperLabel = scraper.definition.label,
                        rom = rom,
                        matches = results
                    )
                )
            }
            markStateChanged()
            maybeUpdateBackgroundNotification()
            // Returns without touching the queue; the batch pauses until a selection callback
            // starts processNextInBatch again.
            return
        }
    }
    // Every non-prompt outcome ends here, either finishing the run or going on to the next job.
    if (pendingBatch.isEmpty()) {
        clearJob()
    } else {
        processNextInBatch()
    }
}

private suspend fun prefilterOnlyMissingJobsIfNeeded(
    scraper: ScraperEngine,
    requestJobs: List<ScraperRomJob>
): List<ScraperRomJob> {
    // Returns the jobs unchanged unless the engine can skip existing media and at least one job is
    // OnlyMissing.
    if (requestJobs.isEmpty()) return emptyList()
    if (!scraper.definition.supportsSkipExistingMedia) return requestJobs
    val hasOnlyMissingJobs = requestJobs.any { it.mediaDownloadMode == ScraperMediaDownloadMode.OnlyMissing }
    if (!hasOnlyMissingJobs) return requestJobs
    return withContext(Dispatchers.IO) {
        // Drop OnlyMissing jobs whose core assets are already on disk.
        requestJobs.filterNot { job ->
            job.mediaDownloadMode == ScraperMediaDownloadMode.OnlyMissing && hasCoreMediaAssets(job.rom)
        }
    }
}

/**
 * Shows a 1/1 inactive status and a toast, then clears after 80 ms, so the finished state is
 * visible in uiState only briefly.
 */
private suspend fun showNoMissingMediaAndComplete(tabLabel: String?, currentRomName: String?) {
    val statusLabel = context.getString(R.string.home_scraper_status_no_missing_media)
    val toastMessage = context.getString(R.string.home_scraper_toast_no_missing_media)
    setJobState(
        label = statusLabel,
        processed = 1,
        total = 1,
        currentRomName = currentRomName,
        tabLabel = tabLabel,
        isActive = false
    )
    showToast(toastMessage)
    delay(80)
    clearJob()
}

/**
 * True only when every one of icon, title, at least one hero_1..hero_5 and at least one
 * slide_1..slide_5 exists as webp, png, jpg or jpeg. Each one may sit in any existing new
 * directory. Example: icon.png and hero_3.jpg in one folder and title.webp and slide_1.jpeg in
 * another gives true; with no slide file it is false, and with no existing directory it is false.
 */
internal suspend fun hasCoreMediaAssets(rom: RomItem): Boolean = withContext(Dispatchers.IO) {
    val mediaDirectories = context.mediaStorageDirectories()
    val assetDirectories = resolveRomAssetDirectories(context, rom, mediaDirectories)
    val existingDirectories = assetDirectories.newDirs.filter { it.exists() }
    val hasIcon = existingDirectories.hasAssetInNew("icon")
    val hasTitle = existingDirectories.hasAssetInNew("title")
    val hasHero = existingDirectories.hasAnyOfAssetsInNew(SCRAPER_HERO_BASENAMES)
    val hasSlides = existingDirectories.hasAnyOfAssetsInNew(SCRAPER_SLIDE_BASENAMES)
    hasIcon && hasTitle && hasHero && hasSlides
}

/**
 * A base name counts as present if any directory holds it with any of the listed extensions.
 */
private fun List<File>.hasAssetInNew(baseName: String): Boolean {
    return any { dir ->
        SCRAPER_ASSET_EXTENSIONS.any { ext -> File(dir, "$baseName.$ext").exists() }
    }
}

private fun List<File>.hasAnyOfAssetsInNew(baseNames: List<String>): Boolean {
    return baseNames.any { baseName -> hasAssetInNew(baseName) }
}

/**
 * Both success and failure advance progress by one, so a failed apply does not stop the batch.
 */
private suspend fun applySelection(
    scraper: ScraperEngine,
    rom: RomItem,
    selected: ScraperMatchOption,
    forceRefresh: Boolean,
    mediaDownloadMode: ScraperMediaDownloadMode,
    preferences: ScraperRunPreferences,
    total: Int,
    processed: Int
) {
    try {
        // Progress updates from the engine change the label and active flag but keep processed at
        // the job's index.
        scraper.applyMatch(
            rom = rom,
            match = selected,
            forceRefresh = forceRefresh,
            mediaDownloadMode = mediaDownloadMode,
            preferences = preferences,
            progress = { update ->
                setJobState(
                    label = update.label,
                    processed = processed,
                    total = total,
                    currentRomName = rom.displayName,
                    tabLabel = jobTabLabel,
                    isActive = update.isActive
                )
            }
        )
        // Runs only after a successful apply, and marks assets as changed for clearJob.
        invalidateTargetCaches(rom)
        setJobState(
            label = "Updated ${rom.displayName}",
            processed = processed + 1,
            total = total,
            currentRomName = rom.displayName,
            tabLabel = jobTabLabel,
            isActive = false
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("ScraperViewModel", "Scraper apply failed scraperId=${scraper.definition.id} rom=${rom.displayName}", e)
        showToast("No ${scraper.definition.label} results found for ${rom.displayName}")
        setJobState(
            label = "No ${scraper.definition.label} match for ${rom.displayName}",
            processed = processed + 1,
            total = total,
            currentRomName = rom.displayName,
            tabLabel = jobTabLabel,
            isActive = false
        )
    }
}

/**
 * Clears the queue, the prompt and per-batch options. activeScraperId and didMutateAssets stay, so
 * a request can activate an engine first and then reset. Also called from clearJob.
 */
private fun resetBatch() {
    _uiState.update { it.copy(pendingSelection = null) }
    pendingBatch.clear()
    batchTotal = 0
    batchForceRefresh = false
    pendingSelectionForceRefresh = false
    pendingSelectionDownloadMode = ScraperMediaDownloadMode.OverwriteAll
    pendingSelectionPreferences = ScraperRunPreferences()
    pendingSelectionCustomQuery = null
    jobTabLabel = null
    preferAutoSelect = false
    inFlightRomJob = null
    inFlightProcessed = 0
    lastStallPositionKey = null
    lastStallPositionRetries = 0
    markStateChanged()
}

private fun markStateChanged() {
    lastStateChangeAtMs = SystemClock.elapsedRealtime()
}

/**
 * Cancels the batch coroutine and waits at most 2 s for it to end. After that the reference is
 * dropped even if the coroutine is still running.
 */
private suspend fun cancelActiveBatchJobBestEffort() {
    val job = activeBatchJob ?: return
    job.cancel()
    withTimeoutOrNull(2_000) {
        job.join()
    }
    activeBatchJob = null
}

internal fun setJobState(
    label: String,
    processed: Int,
    total: Int,
    currentRomName: String?,
    tabLabel: String?,
    isActive: Boolean
) {
    // Does nothing once clearJob has cleared activeScraperId, so late progress from a cancelled
    // job cannot bring back a finished job.
    val scraperId = activeScraperId ?: return
    val scraperLabel = engines[scraperId]?.definition?.label ?: return
    _uiState.update {
        it.copy(
            activeJob = ScraperJobState(
                scraperId = scraperId,
                scraperLabel = scraperLabel,
                label = label,
                processed = processed,
                total = total,
                currentRomName = currentRomName,
                tabLabel = tabLabel,
                isActive = isActive
            )
        )
    }
    markStateChanged()
    maybeUpdateBackgroundNotification()
}

private fun clearJob(completed: Boolean = true) {
    // Reads the state before wiping it, so the notification can tell whether a job or a prompt was
    // open.
    val state = _uiState.value
    val hadJob = state.activeJob != null
    val hadPending = state.pendingSelection != null
    val mutatedAssets = didMutateAssets
    _uiState.update { it.copy(activeJob = null, pendingSelection = null) }
    resetBatch()
    activeScraperId = null
    didMutateAssets = false
    activeBatchJob = null
    forceResumeInProgress = false
    // Asset consumers are signalled once per run, and only if some apply or overwrite invalidated
    // a cache.
    if (mutatedAssets) {
        AssetReloadSignal.bump()
    }
    if (!BackgroundTaskNotifications.isTaskActive("scraper")) {
        return
    }
    val jobLabel = state.activeJob?.scraperLabel ?: "Scraper"
    // A run that ended with a prompt still open is reported as canceled even when completed is
    // true.
    val status = if (completed && !hadPending) "Scraping complete" else "Scraping canceled"
    // With no job shown there is nothing to report, so the notification is cancelled instead of
    // completed.
    if (hadJob) {
        BackgroundTaskNotifications.completeTask(
            "scraper",
            jobLabel,
            status
        )
    } else {
        BackgroundTaskNotifications.cancelTask("scraper")
    }
}

/**
 * Example key: "sid|Tab A|Game|3|10"; a null tab or ROM name becomes an empty field. The label is
 * not part of the key, so a resume status does not change it.
 */
private fun stallPositionKey(job: ScraperJobState): String {
    return "${job.scraperId}|${job.tabLabel.orEmpty()}|${job.currentRomName.orEmpty()}|${job.processed}|${job.total}"
}

/**
 * Acts only when a job is running, not waiting for a pick, with a live batch coroutine and no
 * state change for 240 s.
 */
private suspend fun maybeForceResumeIfStalled() {
    if (_uiState.value.pendingSelection != null) return
    val job = _uiState.value.activeJob ?: return
    if (!job.isActive) return
    val activeJob = activeBatchJob ?: return
    if (!activeJob.isActive) return
    val elapsed = SystemClock.elapsedRealtime() - lastStateChangeAtMs
    if (elapsed < 240_000L) return
    val key = stallPositionKey(job)
    // Counts stalls in a row at the same key; a stall at a new position starts again at 1.
    if (key == lastStallPositionKey) {
        lastStallPositionRetries += 1
    } else {
        lastStallPositionKey = key
        lastStallPositionRetries = 1
    }
    // On the third stall in a row at one position it posts a failure notification and cancels the
    // run instead of resuming.
    if (lastStallPositionRetries >= 3) {
        val label = job.scraperLabel
        val progress = if (job.total > 0) "${job.processed}/${job.total}" else "${job.processed}"
        val message = buildString {
            append("Task failed after 3 automatic resume attempts.")
            append("\n\nLast status: ")
            append(job.label)
            append(" (")
            append(progress)
            append(")")
        }
        if (BackgroundTaskNotifications.isTaskActive("scraper")) {
            BackgroundTaskNotifications.failTask(
                "scraper",
                label,
                message
            )
        }
        cancelJobs()
        return
    }
    forceResumeInternal(isManual = false, reason = "Auto")
}

private suspend fun forceResumeInternal(isManual: Boolean, reason: String) {
    // The flag stops overlapping resumes, for example a manual one during a watchdog one; clearJob
    // also resets it.
    if (forceResumeInProgress) return
    forceResumeInProgress = true
    try {
        val pending = _uiState.value.pendingSelection
        val activeJob = _uiState.value.activeJob
        if (pending == null && activeJob == null) return
        // Falls back to the saved in-flight index and batch size when only a prompt is open.
        val processed = activeJob?.processed ?: inFlightProcessed
        val total = activeJob?.total ?: batchTotal.coerceAtLeast(1)
        val currentRom = pending?.rom?.displayName ?: activeJob?.currentRomName
        val tabLabel = activeJob?.tabLabel ?: jobTabLabel
        _uiState.update { it.copy(pendingSelection = null) }
        setJobState(
            label = "$reason resume…",
            processed = processed,
            total = total,
            currentRomName = currentRom,
            tabLabel = tabLabel,
            isActive = true
        )
        // The stalled coroutine is stopped first so it cannot take jobs from the queue after the
        // resumed job is put back.
        cancelActiveBatchJobBestEffort()
        // Reruns the in-flight job if one is recorded, or else rebuilds the prompted job from the
        // saved pick options.
        val jobToResume = inFlightRomJob
            ?: pending?.let { sel ->
                ScraperRomJob(
                    rom = sel.rom,
                    tabLabel = tabLabel,
                    customQuery = pendingSelectionCustomQuery,
                    mediaDownloadMode = pendingSelectionDownloadMode,
                    preferences = pendingSelectionPreferences
                )
            }
        if (jobToResume != null) {
            // Put at the front so that processNextInBatch takes it next and works out the same
            // index again.
            pendingBatch.addFirst(jobToResume)
            inFlightRomJob = null
        }
        if (pendingBatch.isEmpty()) {
            clearJob(completed = false)
            return
        }
        activeBatchJob = viewModelScope.launch {
            processNextInBatch()
        }
    } finally {
        // Refreshing the timestamp gives the resumed job a full 240 s before the watchdog checks
        // again.
        forceResumeInProgress = false
        markStateChanged()
    }
}

private fun invalidateTargetCaches(rom: RomItem) {
    val scheme = rom.romUri.scheme.orEmpty()
    // For iisuapp URIs the package comes from the scheme-specific part, or else the first listed
    // package. If neither exists it returns without setting didMutateAssets.
    if (scheme.equals("iisuapp", ignoreCase = true)) {
        val packageName = rom.romUri.schemeSpecificPart?.takeIf { it.isNotBlank() }
            ?: rom.packages.firstOrNull()
            ?: return
        AppAssetIndexStore.clearPackage(context, packageName)
    } else {
        RomAssetIndexStore.clearRom(context, rom)
    }
    didMutateAssets = true
}

private fun activateScraper(scraperId: String) {
    activeScraperId = scraperId
}

private suspend fun ensureScraper(scraperId: String): Boolean {
    if (engines.containsKey(scraperId)) return true
    showToast("Scraper $scraperId is not available")
    return false
}

private suspend fun showToast(message: String) {
    // Blank messages are dropped; the toast is shown on the main thread.
    if (message.isBlank()) return
    withContext(Dispatchers.Main) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

private fun maybeUpdateBackgroundNotification() {
    if (!BackgroundTaskNotifications.isTaskActive("scraper")) return
    if (!BackgroundTaskNotifications.canPostNotifications()) return
    val selectionPrompt = _uiState.value.pendingSelection
    val activeJob = _uiState.value.activeJob
    // An open prompt takes priority and posts an action-needed notification. Its intent opens
    // MainActivity with the match-selection extra. The fixed request code and FLAG_UPDATE_CURRENT
    // reuse the same PendingIntent each time.
    if (selectionPrompt != null) {
        val selectionIntent = Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("com.calnovik.extra.OPEN_SCRAPER_MATCH_SELECTION", true)
        }
        val selectionPendingIntent = PendingIntent.getActivity(
            context,
            1001,
            selectionIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        BackgroundTaskNotifications.updateTask(
            "scraper",
            BackgroundTaskState(
                title = selectionPrompt.scraperLabel,
                message = "Select a match for ${selectionPrompt.rom.displayName}",
                requiresUserAction = true,
                contentIntent = selectionPendingIntent
            )
        )
    } else if (activeJob != null) {
        // Shows "processed/total", or only processed when total is 0.
        val progress = if (activeJob.total > 0) {
            "${activeJob.processed}/${activeJob.total}"
        } else {
            "${activeJob.processed}"
        }
        BackgroundTaskNotifications.updateTask(
            "scraper",
            BackgroundTaskState(
                title = activeJob.scraperLabel,
                message = "${activeJob.label} ($progress)",
                processed = activeJob.processed,
                total = activeJob.total
            )
        )
    }
}

}

private const val SCRAPER_STALL_MAX_RETRIES = 3
private const val SCRAPER_STALL_POLL_INTERVAL_MS = 15_000L
private const val SCRAPER_STALL_TIMEOUT_MS = 240_000L
private const val SCRAPER_VIEW_MODEL_TAG = "ScraperViewModel"
/**
 * Hero and slide files count as present if any of these numbered names exists, for example hero_1
 * through hero_5.
 */
internal val SCRAPER_HERO_BASENAMES = (1..5).map { "hero_$it" }
internal val SCRAPER_SLIDE_BASENAMES = (1..5).map { "slide_$it" }
/**
 * Extensions checked for every core asset base name.
 */
internal val SCRAPER_ASSET_EXTENSIONS = listOf("webp", "png", "jpg", "jpeg")

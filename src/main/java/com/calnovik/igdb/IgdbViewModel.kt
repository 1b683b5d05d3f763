/*
 * Drives IGDB metadata and artwork lookup for ROMs one at a time and publishes progress through
 * uiState. A request fills the pendingBatch queue, then processNextInBatch dequeues a ROM.
 * runRomJob searches it with progressively shorter queries and merges the results by id. A single
 * result, or the top-scored one when auto-select is on, goes to applySelection, which stores
 * metadata and downloads assets through ApplySelectionWork. Several results pause the batch as a
 * pendingSelection prompt until onSelectionResult, skipSelection or dismissSelection resumes it.
 * Batch settings live in mutable fields that resetBatch and clearJob wipe, and batchJob holds the
 * latest launched coroutine so it can be cancelled.
 */
package com.calnovik.igdb

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovik.media.mediaStorageDirectories
import com.calnovik.media.preferredMediaStorageDirectories
import com.calnovik.media.prepareRomAssetDirectories
import com.calnovik.media.resolveRomAssetDirectories
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.scoreScraperMatch
import com.calnovik.settings.IgdbCredentials
import com.calnovik.settings.SettingsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max
import kotlin.text.Regex
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val IGDB_VM_TAG = "IgdbViewModel"
/**
 * File names counted as IGDB media in ROM asset folders: icon.* and title.*, or hero_N.* and
 * slide_N.* with a numeric index, each with one alphanumeric extension, so "hero_2.jpg" matches
 * while "hero.jpg" and "icon.tar.gz" do not.
 */
private val IGDB_MEDIA_PATTERNS = listOf(
    Regex("^icon\\.[a-zA-Z0-9]+$"),
    Regex("^title\\.[a-zA-Z0-9]+$"),
    Regex("^hero_\\d+\\.[a-zA-Z0-9]+$"),
    Regex("^slide_\\d+\\.[a-zA-Z0-9]+$"),
)

/**
 * ioDispatcher defaults to Dispatchers.IO and runs asset downloads and deletions; repository and
 * context are internal so ApplySelectionWork can reach them.
 */
class IgdbViewModel @Inject constructor(
    internal val repository: IgdbRepository,
    private val settingsRepository: SettingsRepository,
    @ApplicationContext internal val context: Context,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {
    // Internal so SettingsUiSync can also write it; writes in this class use update with copy, so
    // fields not named are left untouched.
    internal val _uiState = MutableStateFlow(IgdbUiState())
    val uiState: StateFlow<IgdbUiState> = _uiState.asStateFlow()

    // ROMs still waiting in the current batch; requests refill it and processNextInBatch takes
    // from the front, so its size after a removal tells how many ROMs remain.
    private val pendingBatch = ArrayDeque<IgdbRomJob>()
    // Number of ROMs the batch started with; processed counts are derived as batchTotal -
    // pendingBatch.size - 1 after a dequeue.
    private var batchTotal = 0
    private var batchForceRefresh = false
    // Keeps the batch's forceRefresh across a selection prompt, because onSelectionResult runs in
    // a later coroutine after runRomJob has returned.
    private var pendingSelectionForceRefresh = false
    // Tab label of the ROM being processed, set per job in runRomJob and read by
    // ApplySelectionWork for its progress states.
    internal var jobTabLabel: String? = null
    private var preferAutoSelect = false
    // When true and forceRefresh is false, ROMs whose asset folders already hold media files are
    // skipped without any IGDB search.
    private var skipExistingMedia = false
    // Most recently launched work coroutine; new requests cancel it before launching, and the
    // selection callbacks replace it with their own coroutine.
    private var batchJob: Job? = null

    // Mirrors stored credentials and the show-more-matches flag into uiState for the life of the
    // ViewModel; runRomJob and applySelection read credentials from uiState, so they see whatever
    // this collector copied last.
    init {
        viewModelScope.launch {
            settingsRepository.settings.collectLatest { settings ->
                _uiState.update {
                    it.copy(
                        credentials = settings.igdbCredentials,
                        showMoreMatches = settings.igdbShowMoreMatches
                    )
                }
            }
        }
    }

    // Only persists the values; uiState picks them up when the settings flow emits and the init
    // collector copies them.
    fun updateCredentials(clientId: String?, clientSecret: String?) {
        viewModelScope.launch {
            settingsRepository.setIgdbCredentials(clientId, clientSecret)
        }
    }

    fun clearCredentials() {
        updateCredentials(null, null)
    }

    // ROMs without an id are ignored, since metadata is stored under rom.id. Asset files are
    // deleted first on the IO dispatcher, and the stored metadata is set to null only after that
    // finishes.
    fun clearRomMetadata(rom: RomItem) {
        if (rom.id.isBlank()) return
        viewModelScope.launch {
            clearRomAssets(rom)
            settingsRepository.setRomIgdbMetadata(rom.id, null)
        }
    }

    fun setShowMoreMatches(enabled: Boolean) {
        viewModelScope.launch {
            settingsRepository.setIgdbShowMoreMatches(enabled)
        }
    }

    // Cleanup runs in a fresh coroutine because the cancelled one stops at its next suspension
    // point and would not reach clearJob.
    fun cancelJobs() {
        batchJob?.cancel()
        viewModelScope.launch { clearJob() }
    }

    // Starts a one-ROM batch; a non-blank customQuery replaces the name-based queries and lifts
    // the platform filter in runRomJob, and skipExistingMedia is always off here.
    fun requestGameDataForRom(
        rom: RomItem,
        tabLabel: String? = null,
        forceRefresh: Boolean = false,
        preferAutoSelect: Boolean = false,
        customQuery: String? = null
    ) {
        batchJob?.cancel()
        batchJob = viewModelScope.launch {
            // resetBatch must run before the new settings are assigned, since it clears every
            // batch field, including the ones set just below.
            resetBatch()
            this@IgdbViewModel.preferAutoSelect = preferAutoSelect
            skipExistingMedia = false
            batchTotal = 1
            batchForceRefresh = forceRefresh
            pendingBatch.add(IgdbRomJob(rom, tabLabel, customQuery))
            processNextInBatch()
        }
    }

    // Queues every ROM of one tab under the same label and starts the first. Unlike
    // requestGameDataForRom it does not call resetBatch, so it only overwrites the fields it sets;
    // jobTabLabel is replaced per job in runRomJob.
    fun requestGameDataForTab(
        roms: List<RomItem>,
        tabLabel: String? = null,
        forceRefresh: Boolean = false,
        preferAutoSelect: Boolean = false,
        skipExistingMedia: Boolean = false
    ) {
        batchJob?.cancel()
        batchJob = viewModelScope.launch {
            _uiState.update { it.copy(pendingSelection = null) }
            pendingBatch.clear()
            roms.forEach { pendingBatch.add(IgdbRomJob(it, tabLabel)) }
            batchTotal = pendingBatch.size
            batchForceRefresh = forceRefresh
            this@IgdbViewModel.preferAutoSelect = preferAutoSelect
            this@IgdbViewModel.skipExistingMedia = skipExistingMedia
            processNextInBatch()
        }
    }

    // Flattens the tabs into one queue in the given order, so ROMs of the first pair run before
    // the second, and each job carries its own tab label for scoring and progress text.
    fun requestGameDataForAllTabs(
        romsByTab: List<Pair<String, List<RomItem>>>,
        forceRefresh: Boolean = false,
        preferAutoSelect: Boolean = false,
        skipExistingMedia: Boolean = false
    ) {
        batchJob?.cancel()
        batchJob = viewModelScope.launch {
            _uiState.update { it.copy(pendingSelection = null) }
            pendingBatch.clear()
            romsByTab.forEach { (tab, roms) ->
                roms.forEach { pendingBatch.add(IgdbRomJob(it, tab)) }
            }
            batchTotal = pendingBatch.size
            batchForceRefresh = forceRefresh
            this@IgdbViewModel.preferAutoSelect = preferAutoSelect
            this@IgdbViewModel.skipExistingMedia = skipExistingMedia
            processNextInBatch()
        }
    }

    // Applies the user's pick for the prompted ROM, then resumes the batch, returning at once if
    // no prompt is pending. The prompted ROM was already dequeued, so with batchTotal 3 and one
    // ROM left, processed is 3 - 1 - 1 = 1. total falls back to 1 when batchTotal is 0.
    fun onSelectionResult(selected: IgdbGameDetails) {
        val prompt = _uiState.value.pendingSelection ?: return
        batchJob = viewModelScope.launch {
            _uiState.update { it.copy(pendingSelection = null) }
            applySelection(
                rom = prompt.rom,
                details = selected,
                platformIds = mapPlatformToIgdbIds(prompt.rom.platformId),
                forceRefresh = pendingSelectionForceRefresh,
                total = if (batchTotal > 0) batchTotal else 1,
                processed = (batchTotal - pendingBatch.size - 1).coerceAtLeast(0)
            )
            if (pendingBatch.isEmpty()) clearJob() else processNextInBatch()
        }
    }

    // Records the prompted ROM as done without a match and moves on. processed is the prompt's job
    // state plus one, since that state still counted the ROM as unfinished; without a job state it
    // falls back to the batch formula.
    fun skipSelection(prompt: IgdbSelectionPrompt) {
        batchJob = viewModelScope.launch {
            showToast("No IGDB results selected for ${prompt.rom.displayName}")
            val current = _uiState.value.activeJob
            setJobState(
                IgdbJobState(
                    label = "No IGDB match for ${prompt.rom.displayName}",
                    processed = (current?.processed ?: (batchTotal - pendingBatch.size - 1).coerceAtLeast(0)) + 1,
                    total = current?.total ?: max(batchTotal, 1),
                    currentRomName = prompt.rom.displayName,
                    tabLabel = jobTabLabel,
                    isActive = false
                )
            )
            _uiState.update { it.copy(pendingSelection = null) }
            if (pendingBatch.isNotEmpty()) {
                processNextInBatch()
            } else {
                clearJob()
            }
        }
    }

    // Closes the prompt without storing anything. With an empty queue the job is cleared straight
    // away without a coroutine; otherwise the next ROM starts in a new batchJob.
    fun dismissSelection() {
        _uiState.update { it.copy(pendingSelection = null) }
        if (pendingBatch.isEmpty()) {
            clearJob()
        } else {
            batchJob = viewModelScope.launch {
                processNextInBatch()
            }
        }
    }

    // Clears the queue and all per-batch flags and drops any prompt, but leaves activeJob as it
    // is; clearJob clears that too.
    private fun resetBatch() {
        _uiState.update { it.copy(pendingSelection = null) }
        pendingBatch.clear()
        batchTotal = 0
        batchForceRefresh = false
        pendingSelectionForceRefresh = false
        jobTabLabel = null
        preferAutoSelect = false
        skipExistingMedia = false
    }

    // An empty queue ends the batch. Example: with batchTotal 3, removing the first job leaves
    // size 2, so processed is 0, and the last job gives 2.
    private suspend fun processNextInBatch() {
        val job = pendingBatch.removeFirstOrNull()
        if (job == null) {
            clearJob()
            return
        }
        val processed = batchTotal - pendingBatch.size - 1
        runRomJob(job, batchForceRefresh, batchTotal, processed)
    }

    // Handles one ROM and decides how the batch continues. Skipped or unmatched ROMs go straight
    // on to the next job. One match or an auto-selected best match is applied. Several matches end
    // in a prompt that leaves the queue paused.
    private suspend fun runRomJob(
        job: IgdbRomJob,
        forceRefresh: Boolean,
        total: Int,
        processed: Int
    ) {
        val rom = job.rom
        jobTabLabel = job.tabLabel
        // forceRefresh overrides skipExistingMedia, so a forced run searches even ROMs that
        // already have media.
        if (skipExistingMedia && !forceRefresh && romHasExistingMedia(rom)) {
            setJobState(
                IgdbJobState(
                    label = "Skipped ${rom.displayName} (existing media)",
                    processed = processed + 1,
                    total = total,
                    currentRomName = rom.displayName,
                    tabLabel = jobTabLabel,
                    isActive = false
                )
            )
            if (pendingBatch.isNotEmpty()) {
                processNextInBatch()
            } else {
                clearJob()
            }
            return
        }
        val credentials = _uiState.value.credentials
        val showMoreMatches = _uiState.value.showMoreMatches
        // Missing credentials stop the whole batch, because clearJob also empties the queue and
        // the remaining ROMs are not tried.
        val token = repository.ensureToken(credentials)
        if (token.isNullOrBlank()) {
            showToast("IGDB credentials not configured. Please set them in iiSU Settings.")
            clearJob()
            return
        }
        val platformIds = mapPlatformToIgdbIds(rom.platformId)
        // A custom query searches with an empty platform list, while platformIds itself is still
        // passed to applySelection for the stored metadata.
        val constrainedPlatformIds = if (job.customQuery.isNullOrBlank()) {
            platformIds
        } else {
            emptyList()
        }
        val region = detectRegion(rom)
        val queries = if (!job.customQuery.isNullOrBlank()) {
            buildCustomQueries(job.customQuery)
        } else {
            buildSearchQueries(rom)
        }
        // Reached only when both the name and the query end up blank; like missing credentials,
        // this clears the remaining queue.
        if (queries.isEmpty()) {
            showToast("No IGDB results found for ${rom.displayName}")
            clearJob()
            return
        }
        val initialQuery = queries.first()
        val fallbackQueries = queries.drop(1)
        // Example: three queries give 3 attempts with show-more-matches on, and 1 otherwise.
        val totalAttempts = if (showMoreMatches) fallbackQueries.size + 1 else 1
        // Keyed by IGDB id so a game returned by several queries appears once, in the order it was
        // first seen.
        var allResults = LinkedHashMap<Long, IgdbGameDetails>()
        fun addResults(list: List<IgdbGameDetails>) {
            list.forEach { allResults[it.id] = it }
        }
        val initialResults = searchOnce(
            platformIds = constrainedPlatformIds,
            item = rom,
            processed = processed,
            total = total,
            credentials = credentials,
            region = region,
            query = initialQuery,
            attempt = 1,
            attemptTotal = totalAttempts
        )
        addResults(initialResults)
        // Stays the raw first result list unless the fallback block runs; only then is the merged
        // map used.
        var allResultsList = initialResults
        // Try the shorter queries too when more matches are wanted or nothing was found
        if ((showMoreMatches || allResults.isEmpty()) && fallbackQueries.isNotEmpty()) {
            // Progress labels in this block count all queries, for example 2/3 and 3/3, even when
            // the first search was labelled 1/1 because show-more-matches is off.
            val totalAttempts = fallbackQueries.size + 1
            for ((index, query) in fallbackQueries.withIndex()) {
                if (query.isBlank()) continue
                addResults(
                    searchOnce(
                        platformIds = constrainedPlatformIds,
                        item = rom,
                        processed = processed,
                        total = total,
                        credentials = credentials,
                        region = region,
                        query = query,
                        attempt = index + 2,
                        attemptTotal = totalAttempts
                    )
                )
            }
            allResultsList = allResults.values.toList()
        }
        if (allResultsList.isEmpty()) {
            Log.d("IgdbViewModel", "No results for ${rom.displayName} after ${queries.size} attempts")
            showToast("No IGDB results found for ${rom.displayName}")
            setJobState(
                IgdbJobState(
                    label = "No IGDB match for ${rom.displayName}",
                    processed = processed + 1,
                    total = total,
                    currentRomName = rom.displayName,
                    tabLabel = jobTabLabel,
                    isActive = false
                )
            )
            if (pendingBatch.isNotEmpty()) {
                processNextInBatch()
            } else {
                clearJob()
            }
            return
        }
        // A single match is applied without asking, whatever preferAutoSelect is.
        if (allResultsList.size == 1) {
            applySelection(rom, allResultsList.first(), platformIds, forceRefresh, total, processed)
            if (pendingBatch.isEmpty()) {
                clearJob()
            } else {
                processNextInBatch()
            }
            return
        }
        Log.d("IgdbViewModel", "Multiple results for ${rom.displayName} count=${allResultsList.size}")
        // maxByOrNull keeps the first of equally scored entries, so search order breaks ties.
        if (preferAutoSelect) {
            val best = allResultsList.maxByOrNull { scoreMatch(it, rom, jobTabLabel) }
                ?: allResultsList.first()
            Log.d(
                "IgdbViewModel",
                "Auto-selected IGDB entry ${best.id} for ${rom.displayName} (${best.name})"
            )
            applySelection(rom, best, platformIds, forceRefresh, total, processed)
            if (pendingBatch.isEmpty()) {
                clearJob()
            } else {
                processNextInBatch()
            }
            return
        }
        // The coroutine ends here with the prompt in uiState; the queue keeps the remaining ROMs
        // until one of the selection callbacks continues it.
        pendingSelectionForceRefresh = forceRefresh
        val prompt = IgdbSelectionPrompt(rom, allResultsList)
        val activeJob = IgdbJobState(
            label = "Pick IGDB entry for ${rom.displayName}",
            processed = processed,
            total = total,
            currentRomName = rom.displayName,
            tabLabel = jobTabLabel,
            isActive = true
        )
        _uiState.update { it.copy(activeJob = activeJob, pendingSelection = prompt) }
    }

    // Publishes a searching state before the network call so the UI shows the attempt number, then
    // returns the repository's results unchanged.
    private suspend fun searchOnce(
        platformIds: List<Int>,
        item: RomItem,
        processed: Int,
        total: Int,
        credentials: IgdbCredentials,
        region: String?,
        query: String,
        attempt: Int,
        attemptTotal: Int
    ): List<IgdbGameDetails> {
        Log.d(
            "IgdbViewModel",
            "Searching IGDB for '$query' platformIds=$platformIds attempt=$attempt/$attemptTotal"
        )
        setJobState(
            IgdbJobState(
                label = "Searching ${item.displayName} ($attempt/$attemptTotal)",
                processed = processed,
                total = total,
                currentRomName = item.displayName,
                tabLabel = jobTabLabel,
                isActive = true
            )
        )
        return repository.searchGames(
            credentials = credentials,
            query = query,
            platformIds = platformIds,
            regionHint = region
        )
    }

    // Stores metadata and downloads assets for a chosen match. With forceRefresh the full details
    // are fetched again by id, falling back to the given details if the fetch returns null.
    // Metadata is saved with the first mapped platform id and is already stored when the download
    // starts.
    private suspend fun applySelection(
        rom: RomItem,
        details: IgdbGameDetails,
        platformIds: List<Int>,
        forceRefresh: Boolean,
        total: Int,
        processed: Int
    ) {
        val credentials = _uiState.value.credentials
        val resolvedDetails = if (forceRefresh) {
            repository.fetchGameDetails(credentials, details.id) ?: details
        } else {
            details
        }
        val region = detectRegion(rom)
        val metadata = resolvedDetails.toRomMetadata(platformIds.firstOrNull(), region)
        settingsRepository.setRomIgdbMetadata(rom.id, metadata)
        // File and network work in ApplySelectionWork runs on ioDispatcher, and its progress
        // updates reach uiState through setJobState from that thread.
        withContext(ioDispatcher) {
            ApplySelectionWork(this@IgdbViewModel, rom, credentials, resolvedDetails, region, processed, total).run()
        }
        Log.d("IgdbViewModel", "Stored IGDB data for ${rom.displayName} id=${resolvedDetails.id}")
        // processed + 1 marks this ROM as finished in the progress count.
        setJobState(
            IgdbJobState(
                label = "Updated ${rom.displayName}",
                processed = processed + 1,
                total = total,
                currentRomName = rom.displayName,
                tabLabel = jobTabLabel,
                isActive = false
            )
        )
    }

    // Builds up to maxDrops + 1 distinct queries from the cleaned ROM name by removing trailing
    // words, always leaving at least one word. Example: "Super Mario World" gives "Super Mario
    // World", "Super Mario" and "Super", a two-word name gives two queries, and a blank name gives
    // none.
    private fun buildSearchQueries(item: RomItem, maxDrops: Int = 2): List<String> {
        val baseQuery = normalizeRomName(item)
        // Blank pieces are dropped, so runs of spaces left where tags were removed do not count as
        // words.
        val words = baseQuery.split(" ").filter { it.isNotBlank() }
        val queries = LinkedHashSet<String>()
        if (baseQuery.isNotBlank()) {
            queries.add(baseQuery)
        }
        for (drop in 1..maxDrops) {
            if (words.size <= drop) break
            queries.add(words.dropLast(drop).joinToString(" "))
        }
        return queries.toList()
    }

    // Uses the same storage choice as ApplySelectionWork, preferred directories first, and checks
    // only the newDirs of the resolved set. A directory that cannot be listed counts as empty, and
    // the first file matching IGDB_MEDIA_PATTERNS returns true.
    private fun romHasExistingMedia(rom: RomItem): Boolean {
        val preferred = context.preferredMediaStorageDirectories()
        val assetDirs = if (preferred.isNotEmpty()) {
            preferred
        } else {
            context.mediaStorageDirectories()
        }
        val mediaDirs = resolveRomAssetDirectories(context, rom, assetDirs)
        mediaDirs.newDirs.forEach { dir ->
            dir.listFiles()?.forEach { file ->
                if (IGDB_MEDIA_PATTERNS.any { it.matches(file.name) }) {
                    return true
                }
            }
        }
        return false
    }

    // Applies the same shortening as buildSearchQueries to user input after trimming and
    // collapsing whitespace, so "  zelda  links awakening " yields "zelda links awakening", "zelda
    // links" and "zelda".
    private fun buildCustomQueries(input: String, maxDrops: Int = 2): List<String> {
        val cleaned = input.trim().replace(Regex("\\s+"), " ")
        val words = cleaned.split(" ").filter { it.isNotBlank() }
        val queries = LinkedHashSet<String>()
        if (cleaned.isNotBlank()) {
            queries.add(cleaned)
        }
        for (drop in 1..maxDrops) {
            if (words.size <= drop) break
            queries.add(words.dropLast(drop).joinToString(" "))
        }
        return queries.toList()
    }

    // Internal so ApplySelectionWork can report download progress; passing null clears the active
    // job.
    internal fun setJobState(activeJob: IgdbJobState?) {
        _uiState.update { it.copy(activeJob = activeJob) }
    }

    // Used whenever a batch ends or is abandoned; it clears both UI fields and then all batch
    // bookkeeping.
    private fun clearJob() {
        _uiState.update { it.copy(activeJob = null, pendingSelection = null) }
        resetBatch()
    }

    // Takes the first non-blank of baseName, displayName and assetBaseName, then removes each
    // (...) and [...] group separately thanks to the lazy match. Example: "Super Mario World (USA)
    // [!]" becomes "Super Mario World". If nothing is left, as with "(Beta)", the untouched base
    // is returned.
    private fun normalizeRomName(item: RomItem): String {
        val base = item.baseName.ifBlank { item.displayName.ifBlank { item.assetBaseName } }
        val spaced = base.replace(Regex("\\s+"), " ")
        val noParens = spaced.replace(Regex("\\(.*?\\)"), " ")
        val noBrackets = noParens.replace(Regex("\\[.*?\\]"), " ").trim()
        return noBrackets.ifBlank { base }
    }

    // Toasts must be shown on the main thread, so this switches there even when called from a
    // background context.
    private suspend fun showToast(message: String) {
        withContext(Dispatchers.Main) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    // Checks the lower-cased originalName for region tags in the order NA, EU, JP, so "Game (U)
    // (E)" yields "NA", "Tetris (Japan)" yields "JP", and no tag gives null.
    private fun detectRegion(item: RomItem): String? {
        val tag = item.originalName.lowercase(Locale.getDefault())
        return when {
            tag.contains("(usa)") || tag.contains("(us)") || tag.contains("(u)") -> "NA"
            tag.contains("(europe)") || tag.contains("(eur)") || tag.contains("(e)") -> "EU"
            tag.contains("(japan)") || tag.contains("(jap)") || tag.contains("(jp)") -> "JP"
            else -> null
        }
    }
    // Resolves the ROM's asset directories without passing media roots, prepares them, and deletes
    // files matching the same four name patterns. Failed deletions are skipped silently, and only
    // successful ones are logged.
    private suspend fun clearRomAssets(item: RomItem) {
        withContext(ioDispatcher) {
            val dirs = resolveRomAssetDirectories(context, item).let { prepareRomAssetDirectories(it) }
            val patterns = listOf(
                Regex("^icon\\.[a-zA-Z0-9]+$"),
                Regex("^title\\.[a-zA-Z0-9]+$"),
                Regex("^hero_\\d+\\.[a-zA-Z0-9]+$"),
                Regex("^slide_\\d+\\.[a-zA-Z0-9]+$")
            )
            dirs.forEach { dir ->
                dir.listFiles()?.forEach { file ->
                    if (patterns.any { it.matches(file.name) }) {
                        if (file.delete()) {
                            Log.d("IgdbViewModel", "Deleted IGDB asset ${file.absolutePath}")
                        }
                    }
                }
            }
        }
    }

    // Higher is better; scoreScraperMatch gets the candidate name, its alternative names, the
    // non-null platform names and the ROM's tab label.
    private fun scoreMatch(result: IgdbGameDetails, item: RomItem, tabLabel: String?): Int {
        return scoreScraperMatch(
            rom = item,
            candidateTitle = result.name,
            alternativeTitles = result.alternativeNames,
            platformNames = result.platforms.mapNotNull { it.name },
            tabLabel = tabLabel
        )
    }
}

/*
 * Keeps the UI state for an achievements screen and the caches behind it, and turns user actions
 * and stored sign-in changes into background loads whose results reach the UI only through
 * uiState. A collector started at construction watches the stored credentials: it clears every
 * per-account cache when they disappear and reloads the profile and completion progress when they
 * appear. ROMs are linked to games by lowercased content hashes, matched against per-console game
 * lists held in memory and on disk, which are refetched after three days. A selected ROM is shown
 * only after a short delay, and its summary job checks before each write that the same ROM is
 * still selected. The game details dialog can be opened from the progress list or from the
 * selected ROM; the second path uses a request counter so that a newer request or a dismissal
 * discards older results.
 */
package com.calnovik.retroachievements

import android.content.Context
import com.calnovik.R
import com.calnovik.roms.RomItem
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * One shared instance: every public method except preloadConsoleData returns at once and does its
 * work in scope, so callers see results only as new uiState values.
 */
@Singleton
class RetroAchievementsManager @Inject constructor(
    internal val repository: RetroAchievementsRepository,
    private val ioDispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context
) {

    /**
     * The SupervisorJob stops one failed child coroutine from cancelling its siblings, including
     * the long-running credentials collector launched in init.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * All writes go through update, which retries its lambda on contention, so lambdas here only
     * read fields and build a copy; readers use uiState.
     */
    internal val _uiState = MutableStateFlow(RetroAchievementsUiState())
    val uiState: StateFlow<RetroAchievementsUiState> = _uiState.asStateFlow()

    /**
     * Written only by the init collector; null means no usable session. Methods that need the
     * network read it once and keep that value for the rest of their work.
     */
    internal var activeCredentials: StoredRetroAchievementsCredentials? = null

    /**
     * Details by game id, shared by preloading, focus, the dialog and ROM summaries; cleared when
     * credentials go away, and a single entry is dropped before a forced reload.
     */
    private val gameDetailsCache = mutableMapOf<Long, RetroAchievementsGameDetails>()

    /**
     * Data class equality matters: loadActiveRomSummary compares the selection it started with
     * against activeRomInfo using !=, so a reselection with equal fields counts as the same ROM.
     */
    internal data class ActiveRomInfo(
        val romId: String,
        val displayName: String,
        val consoleId: Int,
        val tabLabel: String?,
        val rom: RomItem?
    )

    /**
     * ROM id to content hash, filled by registerRomHashes and by ensureRomHashForDetails when the
     * details dialog needs a hash that was never registered.
     */
    internal val romHashesById = mutableMapOf<String, RetroAchievementRomHash>()
    /**
     * Written together with each hash entry so the console of a ROM is known next to its hash.
     */
    internal val romConsoleIdByRomId = mutableMapOf<String, Int>()
    /**
     * ROM ids already linked to a game id; the UI sees this map only through the copies made by
     * publishRomSnapshots.
     */
    internal val romGameIds = mutableMapOf<String, Long>()
    /**
     * ROM ids whose hash was looked up in an existing console list without a match; an id is
     * removed whenever a game id is later found for it.
     */
    internal val romsWithoutAchievements = mutableSetOf<String>()
    /**
     * In-memory copy of the per-console game lists; ensureConsoleGameList fills it from disk or
     * the network and stores the object identity that resolveActiveRomGameId relies on.
     */
    internal val consoleGameLists = mutableMapOf<Int, RetroAchievementConsoleGameList>()
    /**
     * Three days, which is 259,200,000 ms; isConsoleGameListExpired compares a list's age against
     * this value.
     */
    private val consoleGameListMaxAgeMillis = TimeUnit.DAYS.toMillis(3)

    /**
     * The selection whose summary is shown; set only after the delay in updateActiveRom, and reset
     * by clearing the selection or the cache.
     */
    internal var activeRomInfo: ActiveRomInfo? = null
    /**
     * The running summary load; replaced by launchActiveRomSummary, which cancels the previous one
     * first.
     */
    private var activeRomSummaryJob: Job? = null
    /**
     * The delayed job that promotes a selection to activeRomInfo; cancelled by the next selection
     * change.
     */
    private var pendingActiveRomJob: Job? = null
    /**
     * Set at once on every selection so showActiveRomAchievements can act on a ROM that is still
     * inside its delay.
     */
    private var requestedRomInfo: ActiveRomInfo? = null

    /**
     * Copies the mutable maps so later writes cannot change published state; when the contents
     * already match, the lambda returns the current state and no new value is built.
     */
    internal fun publishRomSnapshots() {
        val gameIdsSnapshot = romGameIds.toMap()
        val withoutAchievementsSnapshot = romsWithoutAchievements.toSet()
        _uiState.update { state ->
            if (
                state.romGameIds == gameIdsSnapshot &&
                state.romsWithoutAchievements == withoutAchievementsSnapshot
            ) {
                state
            } else {
                state.copy(
                    romGameIds = gameIdsSnapshot,
                    romsWithoutAchievements = withoutAchievementsSnapshot
                )
            }
        }
    }

    init {
        // collect runs for the scope's lifetime and handles emissions one at a time; because
        // refreshInternal suspends inside it, the next credentials value is handled only after the
        // current refresh returns.
        scope.launch {
            repository.storedCredentials.collect { stored ->
                val resolved = stored?.takeIf { it.username.isNotBlank() && it.apiKey.isNotBlank() }
                val previous = activeCredentials
                activeCredentials = resolved
                // Signing out drops every in-memory cache tied to the account, including hash and
                // game-list data; files on disk are not touched here.
                if (resolved == null) {
                    gameDetailsCache.clear()
                    romHashesById.clear()
                    romConsoleIdByRomId.clear()
                    romGameIds.clear()
                    romsWithoutAchievements.clear()
                    consoleGameLists.clear()
                    publishRomSnapshots()
                }
                // Closes dialogs and highlights on every change. The loading flags are set true
                // only when credentials exist, because refreshInternal runs next and clears them.
                _uiState.update { state ->
                    state.copy(
                        username = resolved?.username,
                        hasCredentials = resolved != null,
                        showLogin = resolved == null,
                        profile = if (resolved == null) null else state.profile,
                        profileErrorMessage = null,
                        isLoadingProfile = resolved != null,
                        gameProgress = if (resolved == null) emptyList() else state.gameProgress,
                        gameProgressErrorMessage = null,
                        isLoadingProgress = resolved != null,
                        highlightedProgress = null,
                        highlightedGameArtwork = null,
                        isGameDetailsDialogVisible = false,
                        isLoadingGameDetails = false,
                        gameDetailsErrorMessage = null,
                        gameDetailsSource = null,
                        activeGameDetails = null,
                        isAchievementDetailsVisible = false,
                        highlightedAchievement = null
                    )
                }
                if (resolved != null) {
                    // The first valid emission has previous null, so it counts as changed and
                    // forces the repository to refetch; a repeated equal value refreshes without
                    // forcing.
                    refreshInternal(resolved, credentialsChanged = resolved != previous)
                }
            }
        }
    }

    /**
     * Suspends until all details are fetched and reports progress on the main thread as (done,
     * total). Example: 10 ROMs, 4 of which have a cached hash that maps to a game, gives
     * onProgress(0, 4) and then (1, 4) through (4, 4). With no cached hashes it reports (10, 10)
     * once. Without credentials it returns without any callback.
     */
    suspend fun preloadConsoleData(
        consoleId: Int,
        tabLabel: String,
        roms: List<RomItem>,
        onProgress: (Int, Int) -> Unit
    ) {
        val credentials = activeCredentials ?: return
        withContext(ioDispatcher) {
            // Reads only hashes already saved on disk for this tab and console; nothing is
            // computed here.
            val hashes = loadCachedRetroAchievementHashes(context, tabLabel, consoleId)
            if (hashes.isEmpty()) {
                withContext(Dispatchers.Main) { onProgress(roms.size, roms.size) }
                return@withContext
            }

            // May download the list when it is missing or older than three days.
            val list = ensureConsoleGameList(
                consoleId = consoleId,
                credentials = credentials,
                allowNetwork = true
            )
            // A missing list gives an empty map, so no ROM matches and the reported total is 0.
            val hashToGameId = list?.let(::buildHashToGameIdMap) ?: emptyMap()

            val achievements = roms.mapNotNull { rom ->
                val hash = hashes[rom.id]?.hash ?: return@mapNotNull null
                // Map keys are lowercased, so the lookup key must be lowercased too.
                val gameId = hashToGameId[hash.lowercase(Locale.ROOT)] ?: return@mapNotNull null
                rom to gameId
            }

            val total = achievements.size
            withContext(Dispatchers.Main) { onProgress(0, total) }
            var completed = 0
            for ((_, gameId) in achievements) {
                // Fetches run one after another; a failed fetch is skipped silently but still
                // counts toward completed.
                val result = repository.fetchGameDetails(credentials, gameId)
                result.getOrNull()?.let { details ->
                    gameDetailsCache[gameId] = details
                }
                completed += 1
                withContext(Dispatchers.Main) { onProgress(completed, total) }
            }
        }
    }

    /**
     * Setting the same game id, or null over null, leaves state untouched. A new game shows cached
     * artwork at once, and the artwork is filled in later if it has to be fetched.
     */
    fun onGameFocused(progress: RetroAchievementsGameProgress?) {
        _uiState.update { state ->
            if (state.highlightedProgress?.gameId == progress?.gameId) {
                state
            } else if (progress == null) {
                state.copy(
                    highlightedProgress = null,
                    highlightedGameArtwork = null
                )
            } else {
                val cachedDetails = gameDetailsCache[progress.gameId]
                val artwork = cachedDetails?.toArtwork()
                state.copy(
                    highlightedProgress = progress,
                    highlightedGameArtwork = artwork
                )
            }
        }
        // A cache miss is fetched in the background; updateHighlightedArtwork ignores the result
        // if focus has moved to another game by then.
        if (progress != null && activeCredentials != null) {
            val credentials = activeCredentials!!
            scope.launch {
                // Checked again inside the coroutine because another load may have filled the
                // cache since the state update above.
                gameDetailsCache[progress.gameId]?.let { cached ->
                    updateHighlightedArtwork(cached)
                    return@launch
                }
                val result = repository.fetchGameDetails(credentials, progress.gameId)
                val details = result.getOrNull()
                if (details != null) {
                    gameDetailsCache[progress.gameId] = details
                    updateHighlightedArtwork(details)
                }
            }
        }
    }

    /**
     * Opens the dialog at once, filled from the cache when possible; otherwise it shows loading,
     * and loadGameDetails fills it in. Does nothing without credentials.
     */
    fun onGameActivated(progress: RetroAchievementsGameProgress) {
        val credentials = activeCredentials ?: return
        scope.launch {
            val cached = gameDetailsCache[progress.gameId]
            _uiState.update { state ->
                state.copy(
                    isGameDetailsDialogVisible = true,
                    isLoadingGameDetails = cached == null,
                    gameDetailsErrorMessage = null,
                    gameDetailsSource = progress,
                    activeGameDetails = cached,
                    isAchievementDetailsVisible = false,
                    highlightedAchievement = cached?.achievements?.firstOrNull()
                )
            }
            cached?.let { updateHighlightedArtwork(it) }
            if (cached == null) {
                // loadGameDetails writes state only while gameDetailsSource still has this game
                // id, so closing or switching the dialog drops the result.
                loadGameDetails(credentials, progress.gameId, forceRefresh = false)
            }
        }
    }

    /**
     * A source game id of 0 or below is the -1 placeholder that showActiveRomAchievements uses
     * before a game is resolved, so retrying reruns that whole resolution instead of a details
     * fetch.
     */
    fun retryGameDetails() {
        val source = _uiState.value.gameDetailsSource ?: return
        if (source.gameId <= 0L) {
            showActiveRomAchievements()
            return
        }
        // Without a session the dialog stays open and shows an error instead of loading.
        val credentials = activeCredentials ?: run {
            _uiState.update {
                it.copy(
                    isLoadingGameDetails = false,
                    gameDetailsErrorMessage = context.getString(
                        R.string.home_retroachievements_details_error_no_session
                    )
                )
            }
            return
        }
        scope.launch {
            // forceRefresh drops the cached entry first, so the retry always calls the repository.
            loadGameDetails(credentials, source.gameId, forceRefresh = true)
        }
    }

    /**
     * Cancelling alone may not stop an update that is already running, so the request id is also
     * increased; every guarded update from the cancelled showActiveRomAchievements then finds a
     * mismatch and keeps the state as it is.
     */
    fun dismissGameDetails() {
        pendingShowActiveRomAchievementsJob?.cancel()
        showActiveRomAchievementsRequestId += 1
        _uiState.update {
            it.copy(
                isGameDetailsDialogVisible = false,
                isLoadingGameDetails = false,
                gameDetailsErrorMessage = null,
                gameDetailsSource = null,
                activeGameDetails = null,
                isAchievementDetailsVisible = false,
                highlightedAchievement = null
            )
        }
    }

    /**
     * Compares by achievement id, so focusing the same achievement again, or null over null, emits
     * nothing.
     */
    fun onAchievementFocused(achievement: RetroAchievement?) {
        _uiState.update { state ->
            if (state.highlightedAchievement?.id == achievement?.id) {
                state
            } else {
                state.copy(highlightedAchievement = achievement)
            }
        }
    }

    /**
     * Also sets the highlight so the details view shows the achievement that was activated, even
     * if focus events were missed.
     */
    fun onAchievementActivated(achievement: RetroAchievement) {
        _uiState.update {
            it.copy(
                isAchievementDetailsVisible = true,
                highlightedAchievement = achievement
            )
        }
    }

    /**
     * Closes only the achievement view; the game details dialog underneath stays open.
     */
    fun dismissAchievementDetailsDialog() {
        _uiState.update { it.copy(isAchievementDetailsVisible = false) }
    }

    /**
     * Uses only a game list already in memory or on disk, never the network. A ROM is marked as
     * having no achievements only when such a list exists and lacks its hash; with no list, ROMs
     * are left unresolved. Empty input returns before any work is launched.
     */
    fun registerRomHashes(consoleId: Int, hashes: Map<String, RetroAchievementRomHash>) {
        if (hashes.isEmpty()) return
        scope.launch {
            romHashesById.putAll(hashes)
            hashes.keys.forEach { romConsoleIdByRomId[it] = consoleId }
            val credentials = activeCredentials
            val list = ensureConsoleGameList(consoleId, credentials, allowNetwork = false)
            val hashToGameId = list?.let(::buildHashToGameIdMap)
            hashes.forEach { (romId, hash) ->
                val gameId = hashToGameId?.get(hash.hash.lowercase(Locale.ROOT))
                if (gameId != null) {
                    romGameIds[romId] = gameId
                    romsWithoutAchievements.remove(romId)
                } else if (hashToGameId != null) {
                    romsWithoutAchievements.add(romId)
                }
            }
            publishRomSnapshots()
            val activeRom = activeRomInfo
            // When the selected ROM got its hash in this batch, its summary is reloaded, since
            // loadActiveRomSummary shows it as unavailable while no hash is known.
            if (activeRom != null && activeRom.consoleId == consoleId && hashes.containsKey(activeRom.romId)) {
                launchActiveRomSummary(activeRom)
            }
        }
    }

    /**
     * Debounces selection: each call cancels the pending promotion and any pending dialog request.
     * Clearing the selection (null ROM or console) resets the summary at once, while a new
     * selection waits 600 ms before activeRomInfo changes and its summary loads.
     */
    fun updateActiveRom(rom: RomItem?, consoleId: Int?, tabLabel: String?) {
        pendingActiveRomJob?.cancel()
        pendingShowActiveRomAchievementsJob?.cancel()
        if (rom == null || consoleId == null) {
            requestedRomInfo = null
            activeRomInfo = null
            activeRomSummaryJob?.cancel()
            activeRomSummaryJob = null
            // A default RetroRomAchievementState is the empty summary the UI shows when nothing is
            // selected.
            _uiState.update { it.copy(activeRomState = RetroRomAchievementState()) }
            return
        }

        val info = ActiveRomInfo(
            romId = rom.id,
            displayName = rom.displayName,
            consoleId = consoleId,
            tabLabel = tabLabel,
            rom = rom
        )
        requestedRomInfo = info
        // Wait briefly so quick selection changes cancel this job before the summary loads.
        pendingActiveRomJob = scope.launch {
            delay(600)
            activeRomInfo = info
            launchActiveRomSummary(info)
        }
    }

    /**
     * With a console id, only that console's disk caches and in-memory list are removed; the
     * in-memory hash and game-id maps are cleared for all consoles either way, and the selection
     * is dropped.
     */
    fun clearRomAchievementCache(consoleId: Int? = null) {
        scope.launch {
            if (consoleId != null) {
                clearRetroAchievementHashCache(context, consoleId)
                clearRetroAchievementConsoleGameList(context, consoleId)
            } else {
                clearAllRetroAchievementHashCaches(context)
                clearAllRetroAchievementConsoleGameLists(context)
            }
            romHashesById.clear()
            romConsoleIdByRomId.clear()
            romGameIds.clear()
            romsWithoutAchievements.clear()
            if (consoleId == null) {
                consoleGameLists.clear()
            } else {
                consoleGameLists.remove(consoleId)
            }
            activeRomInfo = null
            requestedRomInfo = null
            activeRomSummaryJob?.cancel()
            activeRomSummaryJob = null
            publishRomSnapshots()
            _uiState.update { it.copy(activeRomState = RetroRomAchievementState()) }
        }
    }

    /**
     * Only one summary load runs at a time; the older job is cancelled before the new one starts.
     */
    private fun launchActiveRomSummary(info: ActiveRomInfo) {
        activeRomSummaryJob?.cancel()
        activeRomSummaryJob = scope.launch {
            loadActiveRomSummary(info)
        }
    }

    /**
     * Pending job of the active-ROM details request, cancelled by a new request, a dismissal or a
     * selection change.
     */
    private var pendingShowActiveRomAchievementsJob: Job? = null
    /**
     * Increased by each showActiveRomAchievements and dismissGameDetails call; every dialog update
     * from a request first checks that this still equals the request's own id.
     */
    private var showActiveRomAchievementsRequestId: Long = 0

    /**
     * Opens the details dialog for the selected ROM: it checks the selection and session, shows a
     * loading dialog, resolves the game id (which may compute hashes or download lists), records
     * the mapping, and then shows cached or fetched details. Each failure leaves the dialog open
     * with an error message.
     */
    fun showActiveRomAchievements() {
        pendingShowActiveRomAchievementsJob?.cancel()
        showActiveRomAchievementsRequestId += 1
        val requestId = showActiveRomAchievementsRequestId
        pendingShowActiveRomAchievementsJob = scope.launch {
            val activeState = _uiState.value.activeRomState
            // The requested selection wins so a ROM still inside its 600 ms delay can be opened.
            val info = requestedRomInfo ?: activeRomInfo
            // Game id -1 marks the source as unresolved; retryGameDetails relies on this to rerun
            // the resolution.
            val fallbackProgress = buildFallbackProgressFromActiveRom(
                info = info,
                activeState = activeState,
                gameId = -1L
            )

            if (info == null || info.romId.isBlank()) {
                showActiveRomErrorDialog(
                    requestId = requestId,
                    fallbackProgress = fallbackProgress,
                    message = context.getString(
                        R.string.home_retroachievements_details_error_no_rom_selected
                    )
                )
                return@launch
            }

            val credentials = activeCredentials
            if (credentials == null) {
                showActiveRomErrorDialog(
                    requestId = requestId,
                    fallbackProgress = fallbackProgress,
                    message = context.getString(
                        R.string.home_retroachievements_details_error_no_session
                    )
                )
                return@launch
            }

            showActiveRomLoadingDialog(
                requestId = requestId,
                fallbackProgress = fallbackProgress
            )

            val resolved = resolveActiveRomGameId(info, credentials)
            // A newer request or a dismissal supersedes this one.
            if (!isActive || showActiveRomAchievementsRequestId != requestId) return@launch
            val gameId = resolved.gameId
            if (gameId == null) {
                showActiveRomErrorDialog(
                    requestId = requestId,
                    fallbackProgress = fallbackProgress,
                    message = resolved.errorMessage ?: context.getString(
                        R.string.home_retroachievements_details_error_unavailable
                    )
                )
                return@launch
            }

            // put returns the old value, so the snapshot is republished only if the mapping or the
            // no-achievements mark actually changed.
            val previous = romGameIds.put(info.romId, gameId)
            val removedWithout = romsWithoutAchievements.remove(info.romId)
            if (previous != gameId || removedWithout) {
                publishRomSnapshots()
            }

            val currentState = _uiState.value
            val currentActiveState = currentState.activeRomState
            // Uses the completion entry when the user has progress for this game; otherwise it
            // builds one from the summary with the real game id, so later loads match
            // gameDetailsSource.
            val progress = currentState.gameProgress.find { it.gameId == gameId }
                ?: buildFallbackProgressFromActiveRom(info, currentActiveState, gameId)
            val cachedDetails = gameDetailsCache[gameId]
            // Checked inside update so a dismissal that happened during resolution is not undone
            // by reopening the dialog.
            _uiState.update { state ->
                if (showActiveRomAchievementsRequestId != requestId) {
                    state
                } else {
                    state.copy(
                        isGameDetailsDialogVisible = true,
                        isLoadingGameDetails = cachedDetails == null,
                        gameDetailsErrorMessage = null,
                        gameDetailsSource = progress,
                        activeGameDetails = cachedDetails,
                        isAchievementDetailsVisible = false,
                        highlightedAchievement = cachedDetails?.achievements?.firstOrNull()
                    )
                }
            }
            if (cachedDetails != null) {
                updateHighlightedArtwork(cachedDetails)
            } else {
                loadGameDetails(credentials, gameId, forceRefresh = false)
            }
        }
    }

    /**
     * Every return in resolveActiveRomGameId sets exactly one of the two fields.
     */
    private data class ResolveActiveRomGameResult(
        val gameId: Long? = null,
        val errorMessage: String? = null
    )

    /**
     * Copies the summary's numbers and image only when the summary is for the same ROM. Example:
     * info for ROM a with a summary still on ROM b gives counts of 0 and a percent of 0f, with the
     * title from info.
     */
    private fun buildFallbackProgressFromActiveRom(
        info: ActiveRomInfo?,
        activeState: RetroRomAchievementState,
        gameId: Long
    ): RetroAchievementsGameProgress {
        val isSameRom = info != null && activeState.romId == info.romId
        return RetroAchievementsGameProgress(
            gameId,
            info?.displayName ?: activeState.title.orEmpty(),
            info?.tabLabel.orEmpty(),
            activeState.imageUrl.takeIf { isSameRom },
            activeState.earnedAchievements.takeIf { isSameRom } ?: 0L,
            activeState.totalAchievements.takeIf { isSameRom } ?: 0L,
            activeState.earnedHardcoreAchievements.takeIf { isSameRom } ?: 0L,
            null,
            null,
            null,
            activeState.completionPercent.takeIf { isSameRom } ?: 0f
        )
    }

    /**
     * Shows the dialog in its loading state with the placeholder source; does nothing if the
     * request has been superseded.
     */
    private fun showActiveRomLoadingDialog(
        requestId: Long,
        fallbackProgress: RetroAchievementsGameProgress
    ) {
        _uiState.update { state ->
            if (showActiveRomAchievementsRequestId != requestId) {
                state
            } else {
                state.copy(
                    isGameDetailsDialogVisible = true,
                    isLoadingGameDetails = true,
                    gameDetailsErrorMessage = null,
                    gameDetailsSource = fallbackProgress,
                    activeGameDetails = null,
                    isAchievementDetailsVisible = false,
                    highlightedAchievement = null
                )
            }
        }
    }

    /**
     * Same guard as the loading dialog; clears any details so only the message and placeholder
     * source are shown.
     */
    private fun showActiveRomErrorDialog(
        requestId: Long,
        fallbackProgress: RetroAchievementsGameProgress,
        message: String
    ) {
        _uiState.update { state ->
            if (showActiveRomAchievementsRequestId != requestId) {
                state
            } else {
                state.copy(
                    isGameDetailsDialogVisible = true,
                    isLoadingGameDetails = false,
                    gameDetailsErrorMessage = message,
                    gameDetailsSource = fallbackProgress,
                    activeGameDetails = null,
                    isAchievementDetailsVisible = false,
                    highlightedAchievement = null
                )
            }
        }
    }

    /**
     * Tries, in order: a known mapping, obtaining a hash, a console list (downloaded if missing or
     * expired), then a forced refetch for newer games. Example: a hash missing from a
     * three-day-old list but present after the refetch resolves; if it is missing from both lists,
     * the ROM is marked as having no achievements.
     */
    private suspend fun resolveActiveRomGameId(
        info: ActiveRomInfo,
        credentials: StoredRetroAchievementsCredentials
    ): ResolveActiveRomGameResult {
        val cachedGameId = romGameIds[info.romId]
        if (cachedGameId != null) {
            return ResolveActiveRomGameResult(gameId = cachedGameId)
        }

        // Without a hash there is nothing to match against, so it fails before any list is loaded.
        val hash = ensureRomHashForDetails(info)
            ?: return ResolveActiveRomGameResult(
                errorMessage = context.getString(R.string.home_retroachievements_details_error_hash_unavailable)
            )
        val hashKey = hash.hash.lowercase(Locale.ROOT)

        val list = ensureConsoleGameList(
            consoleId = info.consoleId,
            credentials = credentials,
            allowNetwork = true
        )
        mapGameIdFromConsoleList(list, hashKey)?.let { gameId ->
            return ResolveActiveRomGameResult(gameId = gameId)
        }

        // Null here means no cached list and a failed download; the ROM is not marked, because
        // nothing was actually checked.
        if (list == null) {
            return ResolveActiveRomGameResult(
                errorMessage = context.getString(
                    R.string.home_retroachievements_details_error_console_data_unavailable
                )
            )
        }

        // The hash may belong to a game added after the cached list was fetched.
        val refreshedList = ensureConsoleGameList(
            consoleId = info.consoleId,
            credentials = credentials,
            allowNetwork = true,
            forceRefresh = true
        )
        mapGameIdFromConsoleList(refreshedList, hashKey)?.let { gameId ->
            return ResolveActiveRomGameResult(gameId = gameId)
        }

        // The same list coming back means the forced fetch failed and no fresh data arrived.
        if (refreshedList === list) {
            return ResolveActiveRomGameResult(
                errorMessage = context.getString(
                    R.string.home_retroachievements_details_error_console_data_unavailable
                )
            )
        }

        // Reached only when a list fetched just now still lacks the hash, so the ROM is recorded
        // as having no achievements and the UI snapshot is updated.
        romsWithoutAchievements.add(info.romId)
        publishRomSnapshots()
        return ResolveActiveRomGameResult(
            errorMessage = context.getString(R.string.home_retroachievements_details_error_no_match)
        )
    }

    /**
     * Looks for a hash in memory, then in the disk cache, then by computing it, then by waiting
     * for hash work and reading the disk again. Each hit is stored in memory with its console. It
     * needs a tab label (falling back to the ROM's tabId) and the RomItem; without them it returns
     * null.
     */
    private suspend fun ensureRomHashForDetails(info: ActiveRomInfo): RetroAchievementRomHash? {
        romHashesById[info.romId]?.let { return it }
        val tabLabel = info.tabLabel?.takeIf { it.isNotBlank() }
            ?: info.rom?.tabId?.takeIf { it.isNotBlank() }
            ?: return null
        val rom = info.rom ?: return null
        val consoleId = info.consoleId

        val cached = loadCachedRetroAchievementHashes(context, tabLabel, consoleId)[info.romId]
        if (cached != null) {
            romHashesById[info.romId] = cached
            romConsoleIdByRomId[info.romId] = consoleId
            return cached
        }

        // Exceptions from the computation are turned into null so the wait-and-reread path still
        // runs.
        val computed = runCatching {
            computeRetroAchievementHashes(context, tabLabel, consoleId, listOf(rom)) { _, _ -> }
        }.getOrElse { null }?.get(info.romId)
        if (computed != null) {
            romHashesById[info.romId] = computed
            romConsoleIdByRomId[info.romId] = consoleId
            return computed
        }

        runCatching {
            // The outcome of the wait is ignored; only the disk reread after it decides the
            // result.
            waitForRetroAchievementHashes(context, tabLabel, consoleId, listOf(rom), { _, _ -> }, true)
        }

        val refreshed = loadCachedRetroAchievementHashes(context, tabLabel, consoleId)[info.romId]
        if (refreshed != null) {
            romHashesById[info.romId] = refreshed
            romConsoleIdByRomId[info.romId] = consoleId
        }
        return refreshed
    }

    /**
     * Linear scan with a case-insensitive match; if two entries share a hash it returns the
     * earlier one, while buildHashToGameIdMap keeps the later one.
     */
    private fun mapGameIdFromConsoleList(
        list: RetroAchievementConsoleGameList?,
        hashLower: String
    ): Long? {
        return list?.entries?.firstOrNull { entry ->
            entry.hashes.any { it.equals(hashLower, ignoreCase = true) }
        }?.gameId
    }

    /**
     * Blank input is rejected after trimming without any network call. Otherwise the credentials
     * are tested with a forced profile fetch and saved only if it succeeds. Either outcome clears
     * the submitting flag.
     */
    fun submitCredentials(username: String, apiKey: String) {
        val trimmedUser = username.trim()
        val trimmedApi = apiKey.trim()
        if (trimmedUser.isEmpty() || trimmedApi.isEmpty()) {
            _uiState.update { it.copy(loginError = "Enter your Username and Web API Key to continue") }
            return
        }
        val credentials = StoredRetroAchievementsCredentials(trimmedUser, trimmedApi)
        scope.launch {
            _uiState.update { it.copy(isSubmittingLogin = true, loginError = null) }
            val result = repository.fetchUserProfile(credentials, forceRefresh = true)
            if (result.isSuccess) {
                repository.saveCredentials(credentials)
            }
            _uiState.update { state ->
                val error = result.exceptionOrNull()
                    ?.localizedMessage
                    ?: "We couldn't reach RetroAchievements. Try again."
                if (result.isSuccess) {
                    state.copy(
                        isSubmittingLogin = false,
                        loginError = null,
                        showLogin = false
                    )
                } else {
                    state.copy(
                        isSubmittingLogin = false,
                        loginError = error
                    )
                }
            }
        }
    }

    /**
     * Forces the repository to refetch but passes credentialsChanged false; does nothing without a
     * session.
     */
    fun refresh() {
        val credentials = activeCredentials ?: return
        scope.launch {
            refreshInternal(credentials, credentialsChanged = false, forceRefresh = true)
        }
    }

    /**
     * Only removes the stored credentials; the cache and state reset is handled where
     * storedCredentials yields null.
     */
    fun logout() {
        scope.launch {
            repository.clearCredentials()
        }
    }

    /**
     * Closes dialogs and highlights, then loads the profile and the completion progress one after
     * the other. A failed profile load does not stop the progress load. A failed progress load
     * keeps the previous gameProgress list and only sets the error.
     */
    internal suspend fun refreshInternal(
        credentials: StoredRetroAchievementsCredentials,
        credentialsChanged: Boolean,
        forceRefresh: Boolean = false
    ) {
        _uiState.update {
            it.copy(
                profileErrorMessage = null,
                gameProgressErrorMessage = null,
                isLoadingProfile = true,
                isLoadingProgress = true,
                highlightedProgress = null,
                highlightedGameArtwork = null,
                isGameDetailsDialogVisible = false,
                isLoadingGameDetails = false,
                gameDetailsErrorMessage = null,
                gameDetailsSource = null,
                activeGameDetails = null,
                isAchievementDetailsVisible = false,
                highlightedAchievement = null
            )
        }

        // A change of account must bypass any data the repository holds for the previous user.
        val shouldForceRefresh = credentialsChanged || forceRefresh

        val profileResult = repository.fetchUserProfile(credentials, shouldForceRefresh)
        if (profileResult.isSuccess) {
            _uiState.update {
                it.copy(
                    profile = profileResult.getOrNull(),
                    profileErrorMessage = null,
                    isLoadingProfile = false
                )
            }
        } else {
            _uiState.update {
                val message = profileResult.exceptionOrNull()
                    ?.localizedMessage
                    ?: "No se pudo cargar el perfil"
                it.copy(
                    profileErrorMessage = message,
                    isLoadingProfile = false
                )
            }
        }

        val progressResult = repository.fetchUserCompletionProgress(credentials, shouldForceRefresh)
        if (progressResult.isSuccess) {
            _uiState.update {
                it.copy(
                    gameProgress = progressResult.getOrNull().orEmpty(),
                    gameProgressErrorMessage = null,
                    isLoadingProgress = false
                )
            }
            // New completion numbers may change the selected ROM's summary, so it is rebuilt from
            // the caches without waiting for a new selection.
            updateActiveRomSummaryFromCaches()
        } else {
            _uiState.update {
                val message = progressResult.exceptionOrNull()
                    ?.localizedMessage
                    ?: "No se pudo cargar el progreso"
                it.copy(
                    gameProgressErrorMessage = message,
                    isLoadingProgress = false
                )
            }
        }
    }

    /**
     * Returns the freshest list available under the given limits. Memory comes first, then disk; a
     * fresh list is returned unless forceRefresh is set. Without network permission or
     * credentials, even an expired or null list is returned. Example: a four-day-old list with
     * allowNetwork false is still returned.
     */
    private suspend fun ensureConsoleGameList(
        consoleId: Int,
        credentials: StoredRetroAchievementsCredentials?,
        allowNetwork: Boolean,
        forceRefresh: Boolean = false
    ): RetroAchievementConsoleGameList? {
        // Disk is read only on a memory miss; a list loaded from disk is kept in memory even if it
        // is expired.
        val cached = consoleGameLists[consoleId] ?: loadRetroAchievementConsoleGameList(context, consoleId)
        if (cached != null) {
            consoleGameLists[consoleId] = cached
        }
        if (!forceRefresh && cached != null && !isConsoleGameListExpired(cached)) {
            return cached
        }
        if (!allowNetwork || credentials == null) return cached

        val result = repository.fetchConsoleGameList(
            credentials = credentials,
            consoleId = consoleId,
            forceRefresh = forceRefresh
        )
        // Only a successful fetch replaces the list, in memory and on disk, stamped with the
        // current time so the expiry check starts again.
        result.getOrNull()?.let { games ->
            val timestamp = System.currentTimeMillis()
            val entries = games.map {
                RetroAchievementConsoleGameEntry(
                    gameId = it.id,
                    title = it.title,
                    hashes = it.hashes
                )
            }
            val list = RetroAchievementConsoleGameList(
                consoleId = consoleId,
                lastUpdated = timestamp,
                entries = entries
            )
            consoleGameLists[consoleId] = list
            saveRetroAchievementConsoleGameList(context, consoleId, list)
        }
        // After a failed fetch this returns the very object already stored for the console, which
        // resolveActiveRomGameId detects with ===.
        return consoleGameLists[consoleId] ?: cached
    }

    /**
     * A timestamp of 0 or below always counts as expired. Example: updated two days ago gives
     * 172,800,000 ms, under 259,200,000, so the list is still fresh.
     */
    private fun isConsoleGameListExpired(list: RetroAchievementConsoleGameList): Boolean {
        if (list.lastUpdated <= 0L) return true
        return System.currentTimeMillis() - list.lastUpdated > consoleGameListMaxAgeMillis
    }

    /**
     * Keys are lowercased to match lookups; if two entries list the same hash, the later entry's
     * game id wins.
     */
    private fun buildHashToGameIdMap(list: RetroAchievementConsoleGameList): Map<String, Long> {
        val map = mutableMapOf<String, Long>()
        list.entries.forEach { entry ->
            entry.hashes.forEach { hash ->
                map[hash.lowercase(Locale.ROOT)] = entry.gameId
            }
        }
        return map
    }

    /**
     * Writes one summary state for the given ROM, and only while it is still active. It shows an
     * error without a session, unavailable without a hash or after a known miss, loading while it
     * matches, and then either the full summary or a placeholder. It never uses the network for
     * the game list.
     */
    private suspend fun loadActiveRomSummary(info: ActiveRomInfo) {
        // True once this job is cancelled or another ROM has become active.
        suspend fun shouldAbort(): Boolean {
            if (!coroutineContext.isActive) return true
            return activeRomInfo != info
        }

        if (shouldAbort()) return

        val credentials = activeCredentials
        if (credentials == null) {
            if (shouldAbort()) return
            // The only branch that sets an error message on the placeholder.
            _uiState.update {
                it.copy(activeRomState = activeRomPlaceholder(info, isAvailable = false, "No RetroAchievements"))
            }
            return
        }

        val hashInfo = romHashesById[info.romId]
        // No hash is known yet; registerRomHashes reloads this summary once the hashes for this
        // ROM arrive.
        if (hashInfo == null) {
            if (shouldAbort()) return
            _uiState.update {
                it.copy(activeRomState = activeRomPlaceholder(info, isAvailable = false))
            }
            return
        }

        // A previous lookup already found no game, so no list is loaded.
        if (romsWithoutAchievements.contains(info.romId)) {
            if (shouldAbort()) return
            _uiState.update {
                it.copy(activeRomState = activeRomPlaceholder(info, isAvailable = false))
            }
            return
        }

        _uiState.update {
            it.copy(activeRomState = activeRomPlaceholder(info, isAvailable = true, isLoading = true))
        }

        val list = ensureConsoleGameList(
            consoleId = info.consoleId,
            credentials = credentials,
            allowNetwork = false
        )
        if (shouldAbort()) return
        val hashKey = hashInfo.hash.lowercase(Locale.ROOT)
        // A known mapping is preferred; the list is scanned only for ROMs not yet mapped.
        val gameId = romGameIds[info.romId] ?: mapGameIdFromConsoleList(list, hashKey)

        if (gameId != null) {
            val previous = romGameIds.put(info.romId, gameId)
            val removedWithout = romsWithoutAchievements.remove(info.romId)
            if (previous != gameId || removedWithout) {
                publishRomSnapshots()
            }
            // Builds the numbers from caches and the current progress list; this summary adds no
            // network fetch of details.
            val summary = loadRomAchievementSummary(info, gameId, credentials)
            if (shouldAbort()) return
            _uiState.update { it.copy(activeRomState = summary) }
            return
        }

        // With no list at all the outcome is unknown, so the ROM is shown as available but without
        // numbers.
        if (list == null) {
            if (shouldAbort()) return
            _uiState.update {
                it.copy(activeRomState = activeRomPlaceholder(info, isAvailable = true))
            }
            return
        }
        // A list exists and lacks this hash, so the ROM is marked and later loads skip the lookup.
        romsWithoutAchievements.add(info.romId)
        publishRomSnapshots()
        if (shouldAbort()) return
        _uiState.update {
            it.copy(activeRomState = activeRomPlaceholder(info, isAvailable = false))
        }
    }

    /**
     * Per field, completion progress wins over details, and details win over zero. The hardcore
     * count falls back to the earned count, and the percent is computed from the hardcore count
     * clamped to 0..1. Example: no progress entry and 20 achievements with 5 unlocked gives total
     * 20, earned 5, hardcore 5 and percent 0.25.
     */
    private suspend fun loadRomAchievementSummary(
        info: ActiveRomInfo,
        gameId: Long,
        credentials: StoredRetroAchievementsCredentials
    ): RetroRomAchievementState {
        val details = gameDetailsCache[gameId]
            ?: repository.loadCachedGameDetails(credentials, gameId)?.also {
                gameDetailsCache[gameId] = it
            }
        val progress = _uiState.value.gameProgress.find { it.gameId == gameId }
        val totalAchievements = progress?.totalAchievements
            ?: details?.achievements?.size?.toLong()
            ?: 0L
        val earnedAchievements = progress?.earnedAchievements
            ?: details?.achievements?.count { it.isUnlocked }?.toLong()
            ?: 0L
        val earnedHardcoreAchievements = progress?.earnedHardcoreAchievements
            ?: earnedAchievements
        val completionPercent = progress?.completionPercent
            ?: if (totalAchievements > 0L) {
                (earnedHardcoreAchievements.toFloat() / totalAchievements.toFloat()).coerceIn(0f, 1f)
            } else {
                0f
            }
        val title = details?.title ?: progress?.title ?: info.displayName
        // Here the remote icon URL wins over the local path, the reverse of the order in
        // toArtwork.
        val imageUrl = details?.imageIconUrl ?: details?.localImageIconPath ?: progress?.imageUrl

        return RetroRomAchievementState(
            romId = info.romId,
            consoleId = info.consoleId,
            gameId = gameId,
            title = title,
            imageUrl = imageUrl,
            earnedAchievements = earnedAchievements,
            earnedHardcoreAchievements = earnedHardcoreAchievements,
            totalAchievements = totalAchievements,
            completionPercent = completionPercent,
            isLoading = false,
            supportsAchievements = true
        )
    }

    /**
     * Carries only the ROM identity and title, so the counts and game id keep their defaults.
     */
    private fun activeRomPlaceholder(
        info: ActiveRomInfo,
        isAvailable: Boolean,
        error: String? = null,
        isLoading: Boolean = false
    ): RetroRomAchievementState {
        return RetroRomAchievementState(
            romId = info.romId,
            consoleId = info.consoleId,
            title = info.displayName,
            isLoading = isLoading,
            supportsAchievements = isAvailable,
            errorMessage = error
        )
    }

    /**
     * Refreshes the active summary in place when the selected ROM already has a game id and new
     * progress or details exist. Each field falls back to the value already shown, so it never
     * blanks data. Example: progress arrives with total 30 and earned 12, while the hardcore count
     * is taken from progress if present or else keeps its current value.
     */
    internal fun updateActiveRomSummaryFromCaches() {
        val info = activeRomInfo ?: return
        val gameId = romGameIds[info.romId] ?: return
        val currentState = _uiState.value
        val progress = currentState.gameProgress.find { it.gameId == gameId }
        val details = gameDetailsCache[gameId]
        if (progress == null && details == null) return
        val current = currentState.activeRomState
        val totalAchievements = progress?.totalAchievements
            ?: details?.achievements?.size?.toLong()
            ?: current.totalAchievements
        val earnedAchievements = progress?.earnedAchievements
            ?: details?.achievements?.count { it.isUnlocked }?.toLong()
            ?: current.earnedAchievements
        val earnedHardcoreAchievements = progress?.earnedHardcoreAchievements
            ?: current.earnedHardcoreAchievements
        val completionPercent = progress?.completionPercent
            ?: if (totalAchievements > 0L) {
                (earnedHardcoreAchievements.toFloat() / totalAchievements.toFloat()).coerceIn(0f, 1f)
            } else {
                current.completionPercent
            }
        val title = details?.title ?: current.title ?: info.displayName
        val imageUrl = details?.imageIconUrl ?: details?.localImageIconPath ?: current.imageUrl
        _uiState.update { state ->
            state.copy(
                activeRomState = state.activeRomState.copy(
                    romId = info.romId,
                    consoleId = info.consoleId,
                    gameId = gameId,
                    title = title,
                    imageUrl = imageUrl,
                    earnedAchievements = earnedAchievements,
                    earnedHardcoreAchievements = earnedHardcoreAchievements,
                    totalAchievements = totalAchievements,
                    completionPercent = completionPercent,
                    isLoading = false
                )
            )
        }
    }

    /**
     * Ignores the details if the highlight has moved to another game since the load started.
     */
    private fun updateHighlightedArtwork(details: RetroAchievementsGameDetails) {
        _uiState.update { state ->
            val highlighted = state.highlightedProgress
            if (highlighted?.gameId == details.gameId) {
                state.copy(highlightedGameArtwork = details.toArtwork())
            } else {
                state
            }
        }
    }

    // Prefers locally stored images over remote URLs.
    private fun RetroAchievementsGameDetails.toArtwork(): RetroAchievementsGameArtwork {
        return RetroAchievementsGameArtwork(
            localImageInGamePath ?: imageInGameUrl,
            localImageTitlePath ?: imageTitleUrl,
            localImageIconPath ?: imageIconUrl,
            localImageBoxArtPath ?: imageBoxArtUrl
        )
    }

    /**
     * Loads details for the open dialog. Without force, a cached entry is shown at once; with
     * force, the cached entry is dropped first. Every state write is skipped unless the dialog's
     * source is still this game, while the cache and artwork are updated regardless.
     */
    private suspend fun loadGameDetails(
        credentials: StoredRetroAchievementsCredentials,
        gameId: Long,
        forceRefresh: Boolean
    ) {
        if (!forceRefresh) {
            gameDetailsCache[gameId]?.let { cached ->
                _uiState.update { state ->
                    if (state.gameDetailsSource?.gameId != gameId) {
                        state
                    } else {
                        state.copy(
                            isLoadingGameDetails = false,
                            gameDetailsErrorMessage = null,
                            activeGameDetails = cached,
                            highlightedAchievement = cached.achievements?.firstOrNull()
                        )
                    }
                }
                return
            }
        } else {
            // After this removal a failed forced fetch leaves no cached copy, though details
            // already shown stay on screen.
            gameDetailsCache.remove(gameId)
        }
        _uiState.update { state ->
            if (state.gameDetailsSource?.gameId != gameId) {
                state
            } else {
                state.copy(
                    isLoadingGameDetails = true,
                    gameDetailsErrorMessage = null,
                    activeGameDetails = state.activeGameDetails,
                    highlightedAchievement = state.highlightedAchievement
                        ?: state.activeGameDetails?.achievements?.firstOrNull()
                )
            }
        }
        // Cached details stay visible with a loading flag while this request runs, instead of
        // being cleared.
        val result = repository.fetchGameDetails(credentials, gameId, forceRefresh)
        val details = result.getOrNull()
        if (details != null) {
            gameDetailsCache[gameId] = details
            updateHighlightedArtwork(details)
            _uiState.update { state ->
                if (state.gameDetailsSource?.gameId != gameId) {
                    state
                } else {
                    state.copy(
                        isLoadingGameDetails = false,
                        gameDetailsErrorMessage = null,
                        activeGameDetails = details,
                        highlightedAchievement = details.achievements?.firstOrNull()
                    )
                }
            }
        }
        // On failure the details already shown are kept and only the message is added; the
        // exception's own text is used when it has one.
        result.exceptionOrNull()?.let { error ->
            _uiState.update { state ->
                if (state.gameDetailsSource?.gameId != gameId) {
                    state
                } else {
                    state.copy(
                        isLoadingGameDetails = false,
                        gameDetailsErrorMessage = error.localizedMessage ?: "No se pudo cargar los logros",
                        highlightedAchievement = state.highlightedAchievement
                            ?: state.activeGameDetails?.achievements?.firstOrNull()
                    )
                }
            }
        }
    }

    private companion object {
        const val LOGIN_TAG = "RetroLogin"
    }
}

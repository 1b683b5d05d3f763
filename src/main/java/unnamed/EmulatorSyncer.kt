/*
 * Matches a list of ROM items to game ids for one console and tab key, then fetches and publishes
 * details for the matched games. Matching runs in stages: ids already known on each item, ids
 * cached for this tab and console, cached ids under console 27 for fallback candidates, and then
 * catalogue matching against loaded console data. Catalogue matching runs a plain pass and a
 * refreshed pass, first for the input console and then for console 27. All stages write into one
 * insertion-ordered map and one shared changed flag, and each later stage only considers items not
 * yet in the map, so earlier stages win. Details for incomplete games are then fetched
 * concurrently and delivered in batches of four under a mutex, with a final flush that runs even
 * on cancellation.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * One instance covers one run over a fixed input list. The console id and key given here are
 * reused for cache lookups, callbacks and log lines.
 */
internal class EmulatorSyncer(
    private val inputs: List<RomItem>,
    private val repository: RetroAchievementsRepository,
    private val inputConsoleId: Int,
    private val inputKey: String,
    private val account: Account?,
    private val callback: UnitCallback
) {

    /**
     * Callbacks reach the main dispatcher in this order: onPreloadStarted, onDetailsPending, then
     * one onPreloadProgress per processed batch.
     */
    suspend fun run() {
        val resolved = LinkedHashMap<String, ResolvedRom>()
        val changed = Ref.BooleanRef()
        withContext(Dispatchers.Main) {
            callback.onPreloadStarted(inputKey, inputs.size)
        }
        // A linked set drops duplicate ids and keeps input order for the repository and cache
        // lookups.
        val ids = inputs.mapTo(linkedSetOf()) { it.id }
        val profiles = repository.fetchProfilesByHashes(inputConsoleId, inputKey, ids)
        val cachedIds = QuickAccessIcons.loadGameIds(repository.context, inputKey, inputConsoleId, ids)
        // Items in this run are cleared from the unmatched set so they can be retried. Any that
        // are still unresolved are added back near the end, but only if a catalogue was loaded.
        if (repository.unmatchedHashes.removeAll(ids)) changed.element = true
        inputs.forEach { input ->
            val gameId = RetroAchievementsRepository.knownGameId(input)
            // An id already known for the item takes priority over every cache and catalogue
            // match.
            if (gameId != null) {
                resolved[input.id] = ResolvedRom(input, gameId)
                repository.consoleIdByKey[input.id] = inputConsoleId
                if (repository.recordGameHash(gameId, input.id)) changed.element = true
            }
        }
        inputs.forEach { input ->
            if (input.id !in resolved) {
                // A cached value of zero or below counts as absent, so the item moves on to later
                // stages.
                val cached = cachedIds[input.id]?.takeIf { it > 0L }
                if (cached != null) {
                    resolved[input.id] = ResolvedRom(input, cached)
                    repository.consoleIdByKey[input.id] = inputConsoleId
                    if (repository.recordGameHash(cached, input.id)) changed.element = true
                }
            }
        }
        // Candidates are picked from all inputs, but only the items still unresolved are assigned
        // below.
        val fallbackInputs = inputs.filter { RomFallbacks.isFallbackCandidate(it, inputConsoleId) }
        if (fallbackInputs.isNotEmpty()) {
            val fallbackIds = fallbackInputs.mapTo(linkedSetOf()) { it.id }
            // Fallback candidates are looked up in the same cache under console 27. Any match is
            // recorded against console 27, so the grouping step later saves it there too.
            val fallbackCached = QuickAccessIcons.loadGameIds(repository.context, inputKey, 27, fallbackIds)
            fallbackInputs.forEach { input ->
                if (input.id !in resolved) {
                    val cached = fallbackCached[input.id]?.takeIf { it > 0L }
                    if (cached != null) {
                        resolved[input.id] = ResolvedRom(input, cached)
                        repository.consoleIdByKey[input.id] = 27
                        if (repository.recordGameHash(cached, input.id)) changed.element = true
                    }
                }
            }
        }
        val retryInputs = inputs.filter { it.id !in resolved }
        if (retryInputs.isNotEmpty()) {
            val retry = repository.filterProfilesByGames(retryInputs, profiles)
            // The third argument tells the load whether any profiles exist for these items. The
            // fourth argument is false here and true in the second pass.
            val retried = repository.loadConsoleData(inputConsoleId, account, retry.isNotEmpty(), false)
            applyResolved(repository, resolved, changed, retryInputs, retried, retry, inputConsoleId, false)

            // Second pass over the same console with a refreshed catalogue
            val stillUnresolved = retryInputs.filter { it.id !in resolved }
            // When nothing is left, the load is skipped, and applyResolved returns at once on the
            // null data.
            val refreshed = if (stillUnresolved.isEmpty()) {
                null
            } else {
                repository.loadConsoleData(
                    inputConsoleId,
                    account,
                    repository.filterProfilesByGames(stillUnresolved, profiles).isNotEmpty(),
                    true
                )
            }
            applyResolved(
                repository,
                resolved,
                changed,
                stillUnresolved,
                refreshed,
                repository.filterProfilesByGames(stillUnresolved, profiles),
                inputConsoleId,
                false
            )

            // Built from retryInputs, so items matched by either input-console pass are excluded.
            val fallbackRetry = retryInputs.filter {
                it.id !in resolved && RomFallbacks.isFallbackCandidate(it, inputConsoleId)
            }
            if (fallbackRetry.isNotEmpty()) {
                val fallbackProfiles = RomFallbacks.fallbackProfiles(fallbackRetry, inputConsoleId, profiles)
                // Fallback matching uses RomFallbacks profiles and passes fallback=true, which
                // makes applyResolved skip the name hashes and the title index.
                val fallbackData = repository.loadConsoleData(27, account, true, false)
                applyResolved(repository, resolved, changed, fallbackRetry, fallbackData, fallbackProfiles, 27, true)
                val fallbackLeft = fallbackRetry.filter { it.id !in resolved }
                if (fallbackLeft.isNotEmpty()) {
                    val fallbackRefreshed = repository.loadConsoleData(27, account, true, true)
                    applyResolved(
                        repository,
                        resolved,
                        changed,
                        fallbackLeft,
                        fallbackRefreshed,
                        RomFallbacks.fallbackProfiles(fallbackLeft, inputConsoleId, profiles),
                        27,
                        true
                    )
                }
            }

            // Anything still unresolved after a catalogue was loaded is remembered as unmatched
            if ((refreshed ?: retried) != null) {
                // Only the two input-console loads decide this; the console-27 loads are not
                // checked. If both loads returned null, unresolved items are not marked unmatched.
                retryInputs.forEach { input ->
                    val id = input.id
                    if (id !in resolved) {
                        // A stale key-to-game mapping is dropped, and the flag is set if either
                        // collection actually changed.
                        val removed = repository.gameIdByKey.remove(id)
                        val added = repository.unmatchedHashes.add(id)
                        if (removed != null || added) changed.element = true
                    }
                }
            }
        }
        // The snapshot is published once, after all stages, and only if some stage changed
        // repository state.
        if (changed.element) repository.publishAccountSnapshot()

        // Entries are grouped by the console each match recorded, defaulting to the input console.
        // For example, five matches with one under console 27 give two saveGameIds calls.
        val byConsole = resolved.entries.groupBy { repository.consoleIdByKey[it.key] ?: inputConsoleId }
        for ((consoleId, entries) in byConsole) {
            QuickAccessIcons.saveGameIds(
                repository.context,
                inputKey,
                consoleId,
                entries.associateBy({ it.key }, { it.value.gameId })
            )
        }

        // Duplicate game ids shared by several ROMs are fetched once. Games whose stored details
        // are already complete are skipped.
        val gameIds = repository.orderGameIds(resolved.values.map { it.gameId }.distinct())
        val pendingIds = gameIds.filter { gameId ->
            val details = repository.detailsByGameId[gameId]
            details == null || !RetroAchievementsRepository.isComplete(details)
        }
        val total = pendingIds.size
        withContext(Dispatchers.Main) {
            callback.onDetailsPending(inputKey, total)
        }
        // With nothing to fetch, the run ends after reporting a pending total of 0, and every
        // ordered game counts as skipped.
        if (pendingIds.isEmpty()) {
            if (PreloadLogger.enabled) {
                PreloadLogger.log(
                    "preload finish console=$inputConsoleId tab=$inputKey resolved=${resolved.size}" +
                        " details=0 skippedComplete=${gameIds.size} roms=${inputs.size}"
                )
            }
            return
        }

        // The mutex guards the pending map. The done counter tracks finished fetches, including
        // those that returned null. detailCount feeds only the final log line.
        val mutex = Mutex()
        val pending = LinkedHashMap<Long, RenderEntry>()
        val done = AtomicInteger(0)
        val detailCount = Ref.IntRef()
        // If a fetch throws, the scope cancels its siblings. The finally block still writes any
        // fewer-than-four leftovers, and NonCancellable lets that write finish during
        // cancellation.
        try {
            coroutineScope {
                pendingIds.map { gameId ->
                    async {
                        val entry = repository.fetchRenderEntry(gameId, account)
                        // The counter is incremented before the entry is queued. Progress shown
                        // for a batch can therefore include fetches not yet flushed, or fetches
                        // that returned no entry.
                        done.incrementAndGet()
                        if (entry != null) {
                            addAndMaybeFlush(
                                mutex, pending, repository, detailCount, inputConsoleId,
                                callback, done, total, inputKey, entry
                            )
                        }
                    }
                }.awaitAll()
            }
        } finally {
            withContext(NonCancellable) {
                flushPending(mutex, pending, repository, detailCount, inputConsoleId, callback, done, total, inputKey)
            }
        }
        if (PreloadLogger.enabled) {
            PreloadLogger.log(
                "preload finish console=$inputConsoleId tab=$inputKey resolved=${resolved.size}" +
                    " details=${detailCount.element} skippedComplete=${gameIds.size - pendingIds.size}" +
                    " roms=${inputs.size}"
            )
        }
    }

    /**
     * This takes the lock so it cannot interleave with a batch write. It is a no-op when nothing
     * is pending.
     */
    private suspend fun flushPending(
        mutex: Mutex,
        pending: LinkedHashMap<Long, RenderEntry>,
        repository: RetroAchievementsRepository,
        detailCount: Ref.IntRef,
        consoleId: Int,
        callback: UnitCallback,
        done: AtomicInteger,
        total: Int,
        key: String
    ) {
        mutex.withLock {
            if (pending.isNotEmpty()) {
                val batch = pending.values.toList()
                pending.clear()
                processBatch(repository, detailCount, consoleId, callback, done, total, key, batch)
            }
        }
    }

    /**
     * Entries are keyed by id, so a duplicate id keeps the last entry. For example, a batch with
     * ids 7, 9 and 7 writes two games.
     */
    private suspend fun processBatch(
        repository: RetroAchievementsRepository,
        detailCount: Ref.IntRef,
        consoleId: Int,
        callback: UnitCallback,
        done: AtomicInteger,
        total: Int,
        key: String,
        batch: Collection<RenderEntry>
    ) {
        if (batch.isEmpty()) return
        val byId = batch.associateBy { it.id }
        repository.gamesById.putAll(byId)
        for (entry in byId.values) {
            // The console recorded in the repository wins over the run's console.
            repository.assignConsole(repository.consoleIdOf(entry.id) ?: consoleId, entry)
            repository.refreshEntry(entry, null)
        }
        // Progress is reported before storage. It uses the shared done count, not the batch size.
        withContext(Dispatchers.Main) {
            callback.onPreloadProgress(key, done.get(), total)
        }
        repository.storeGames(games = byId.values)
        if (PreloadLogger.enabled) {
            // The count only grows while logging is enabled, since it is used only in the finish
            // log.
            detailCount.element += byId.size
        }
        // The listener is notified on the main dispatcher, after the games have been stored.
        withContext(Dispatchers.Main) {
            repository.onGamesLoaded(byId)
        }
    }

    // Entries are collected and written in batches of 4
    private suspend fun addAndMaybeFlush(
        mutex: Mutex,
        pending: LinkedHashMap<Long, RenderEntry>,
        repository: RetroAchievementsRepository,
        detailCount: Ref.IntRef,
        consoleId: Int,
        callback: UnitCallback,
        done: AtomicInteger,
        total: Int,
        key: String,
        entry: RenderEntry
    ) {
        // Keying by id means a repeated entry replaces the queued one instead of growing the
        // batch. The batch is processed while the lock is held, so other fetches wait, and
        // NonCancellable stops a batch that was already cleared from being lost.
        mutex.withLock {
            pending[entry.id] = entry
            if (pending.size >= 4) {
                val batch = pending.values.toList()
                pending.clear()
                withContext(NonCancellable) {
                    processBatch(repository, detailCount, consoleId, callback, done, total, key, batch)
                }
            }
        }
    }

    /**
     * Matches each ROM against one console's catalogue and records hits in the shared map, the
     * console index and the changed flag.
     */
    private fun applyResolved(
        repository: RetroAchievementsRepository,
        resolved: LinkedHashMap<String, ResolvedRom>,
        changed: Ref.BooleanRef,
        roms: List<RomItem>,
        consoleData: ConsoleData?,
        profiles: Map<String?, ProfileInfo?>,
        consoleId: Int,
        fallback: Boolean
    ) {
        // An empty item list or a missing catalogue leaves all state untouched.
        if (roms.isEmpty() || consoleData == null) return

        // The alias index is built only when there are profiles and at least one catalogue entry
        // has aliases.
        val rommIndex = if (profiles.isNotEmpty() && consoleData.entries.any { it.aliases.isNotEmpty() }) {
            repository.indexConsoleAliases(consoleData)
        } else {
            null
        }

        roms.forEach { input ->
            val profile = profiles[input.id]
            // Outside fallback mode, matching also gets hashes of the display and emulator names
            // and a title index. The title index is built again for every ROM in the loop.
            val result = PreloadLogger.matchGame(
                consoleData,
                profile,
                if (fallback) EmptyLists.list
                else PreloadLogger.hashesFor(consoleId, ListUtils.listOf(input.displayName, input.emulatorName)),
                rommIndex,
                if (fallback) null else repository.buildTitleIndex(consoleId, consoleData)
            )
            // A hit overwrites any earlier entry for this id and ties the id to the console being
            // matched.
            if (result != null) {
                resolved[input.id] = ResolvedRom(input, result)
                repository.consoleIdByKey[input.id] = consoleId
                if (repository.recordGameHash(result, input.id)) changed.element = true
            }
        }
    }
}

/*
 * Runs one of several small suspend actions, chosen by caseIndex, each applying an incoming value
 * to the receiver object it was built with. invokeSuspend casts receiver and value to the types
 * its branch expects, so a task built with a mismatched receiver or fed a value of another type
 * fails with a ClassCastException. Branches 0 to 7 and 9 do their work inline, and branch 8 hands
 * off to loadStartupCredentials. State is kept on the receivers, such as the repository's
 * credentials and cached render index or the console index's working maps, not on the task. Apart
 * from that handoff, the branches do not call each other.
 */
package unnamed

import android.os.Build
import android.view.View
import com.calnovik.launcher.SecondaryHomeActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * caseIndex picks the branch in invokeSuspend once at construction, and receiver is the object
 * that branch mutates; both are fixed for the task's lifetime.
 */
class StateSyncTask(
    @JvmField val caseIndex: Int,
    @JvmField val receiver: Any?,
) : ContinuationFunction {

    /**
     * Applies newly observed credentials to the repository: null wipes all runtime state, while
     * non-null loads the user's render index, publishes it, refreshes when needed and restarts the
     * startup sync job. The repository's credentials field is written before any suspension, so it
     * acts as a marker that later checks use to detect a newer call.
     */
    suspend fun loadStartupCredentials(credentials: Account?) {
        val repository = receiver as RetroAchievementsRepository
        val cachedRenderIndex = repository.cachedRenderIndex
        val state = repository.state
        // The old value must be read before the assignment below so that the changed and reload
        // decisions can compare against it.
        val previous = repository.credentials
        repository.credentials = credentials
        // The flag is captured once for the early logs, while the later log sites read
        // StartupLog.enabled again.
        val debug = StartupLog.enabled
        if (debug) {
            val hasCredentials = credentials != null
            val changed = previous != credentials
            val progressSize = state.value.progress.size
            val renderIndexSize = state.value.renderIndex.size
            StartupLog.log(
                "startup credentials observed hasCredentials=" + hasCredentials + " changed=" + changed +
                    " stateProgress=" + progressSize + " stateRenderIndex=" + renderIndexSize
            )
        }
        if (credentials == null) {
            if (debug) {
                StartupLog.log("startup credentials path=clear-runtime-state")
            }
            // Runtime state is cleared first, and then the flow is reset to a default state so
            // observers see no stale user data.
            RetroAchievementsRepository.clearRuntimeState(repository)
            state.value = RetroAchievementsState()
            return
        }
        // A reload is skipped only when the same credentials already have loaded state.
        val shouldReload = !(previous == credentials && state.value.summary != null && state.value.progress.isNotEmpty())
        if (debug) {
            StartupLog.log(
                "startup credentials path=authenticated shouldReload=" + shouldReload + " credentialsChanged=" +
                    (previous != credentials)
            )
        }
        // Only a real credentials change wipes old data and seeds the state with the new username.
        // For example, if the same account is re-emitted with progress still empty, shouldReload
        // is true but nothing is cleared here.
        if (previous != credentials) {
            RetroAchievementsRepository.clearRuntimeState(repository)
            state.value = RetroAchievementsState(username = credentials.username, errorMessage = null)
        }
        // This is a suspension point, and another call may replace repository.credentials before
        // it returns.
        val renderIndex = RetroAchievementsRepository.loadRenderIndex(repository, credentials.username)
        // The credentials may have changed while the render index was loading.
        if (repository.credentials != credentials) {
            // Nothing has been written yet at this point, so the newer call owns the cache and
            // state.
            return
        }
        // Clearing before putAll replaces the cache contents instead of merging them, so keys from
        // a previous user do not survive.
        cachedRenderIndex.clear()
        cachedRenderIndex.putAll(renderIndex)
        // copy keeps summary, progress and other fields, and only resets the errors and installs
        // the new username and render index.
        state.update {
            it.copy(
                username = credentials.username,
                errorMessage = null,
                syncError = null,
                renderIndex = renderIndex,
            )
        }
        if (!shouldReload) {
            if (StartupLog.enabled) {
                StartupLog.log("startup refresh skip reason=state-already-loaded")
            }
        } else {
            val credentialsChanged = previous != credentials
            if (StartupLog.enabled) {
                StartupLog.log(
                    "startup refresh dispatch credentialsChanged=" + credentialsChanged +
                        " forceRefresh=false renderIndex=" + renderIndex.size
                )
            }
            // The arguments match the dispatch log: the credentials-changed flag, and false for
            // forceRefresh.
            repository.refresh(credentials, credentialsChanged, false)
        }
        // The check is repeated so that a task whose credentials were replaced does not start a
        // sync job. Any earlier startup job is cancelled before the new one is stored, so the
        // field refers only to the latest launch.
        if (repository.credentials == credentials) {
            repository.startupJob?.cancel(null)
            repository.startupJob = repository.scope.launch {
                repository.runStartupSync(credentials)
            }
        }
    }

    /**
     * Every branch ends by returning Unit, including the early returns in branch 1. Any caseIndex
     * outside 0 to 9 falls into the scale branch.
     */
    override suspend fun invokeSuspend(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val layoutHelper = receiver as LayoutHelper
                // Stylus handwriting is started only on API level 34 or higher, and on older
                // devices this branch does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    layoutHelper.inputMethodManager().startStylusHandwriting(layoutHelper.view as View)
                }
            }
            1 -> {
                // The new palette lists are published first, and then the selection is kept
                // consistent with them.
                val savedColorPalette = value as SavedColorPalette
                val filterState = receiver as FilterState
                val solidColors = savedColorPalette.solidColors
                val gradients = savedColorPalette.gradients
                filterState.solidColors.value = solidColors
                filterState.gradients.value = gradients
                val selectedKey = filterState.selectedKey
                if (selectedKey != null) {
                    // While the selected key still names a solid color or gradient, the selection
                    // is kept and only the cursor is clamped. For example, a cursor at 7 with
                    // lastIndex 4 results in select(4).
                    if (solidColors.any { FocusRingIcons.solidColorKey(it) == selectedKey }) {
                        filterState.select(MathUtil.clamp(filterState.cursor.index(), 0, filterState.lastIndex(filterState.mode)))
                        return Unit
                    }
                    if (gradients.any { FocusRingIcons.gradientKey(it) == selectedKey }) {
                        filterState.select(MathUtil.clamp(filterState.cursor.index(), 0, filterState.lastIndex(filterState.mode)))
                        return Unit
                    }
                    // The selected color no longer exists in the palette.
                    filterState.selectedKey = null
                }
                // This line is reached when there was no selection or when the selection was just
                // dropped, and it uses the same clamping.
                filterState.select(MathUtil.clamp(filterState.cursor.index(), 0, filterState.lastIndex(filterState.mode)))
            }
            2 -> {
                val collectorSource = receiver as CollectorSource
                // The current continuation is passed to the collector together with the value. The
                // collector either finishes right away or resumes this task later, and its result
                // is discarded.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    collectorSource.collector.forward(continuation, value)
                }
            }
            3 -> {
                val scrapeCoordinator = receiver as ScrapeCoordinator
                // A scrape is started, with true as its flag, only when progress is not already a
                // PendingMarker.
                if (scrapeCoordinator.progress.current() !is PendingMarker) {
                    ScrapeCoordinator.runScrape(scrapeCoordinator, true)
                }
            }
            4 -> {
                // At CREATED or any lower lifecycle state, the listener is told about the current
                // toolbox, if there is one, and then the active item is cleared.
                if ((value as LifecycleState) <= LifecycleState.CREATED) {
                    val lifecycleBinder = receiver as LifecycleBinder
                    val layerCollector = lifecycleBinder.layerCollector
                    val toolbox = layerCollector.current()
                    if (toolbox != null) {
                        (lifecycleBinder.currentValueOf(LocalKeys.listener) as Listener).onDetached(toolbox)
                    }
                    layerCollector.activeItem.value = null
                }
            }
            5 -> {
                // Builds the console index that maps games to keys. It either extends the previous
                // index in place or rebuilds it from scratch, and then publishes an immutable
                // copy.
                val mapsHolder = value as MapsHolder
                val indexFlow = ConsoleIndexStore.current
                val indexState = receiver as ConsoleIndexState
                val codeIdByTitle = indexState.codeIdByTitle
                val entryIdByTitle = indexState.entryIdByTitle
                val unresolvedGameIds = indexState.unresolvedGameIds
                val gameKeys = indexState.gameKeys
                val gamesByKey = indexState.gamesByKey
                val logoByKey = indexState.logoByKey
                val entryTitles = indexState.entryTitles
                val codeTitles = indexState.codeTitles
                val excludedIds = mapsHolder.excludedIds
                val manualKeys = mapsHolder.manualKeys
                val mappingEnabled = mapsHolder.mappingEnabled
                val entries = mapsHolder.entries
                val codes = mapsHolder.codes
                val previous = indexState.lastSnapshot
                val gamesByConsole = mapsHolder.gamesByConsole
                // This is a reference comparison, so a new but equal map instance still counts as
                // a change and triggers the per-game tables to be rebuilt.
                val gamesChanged = gamesByConsole !== indexState.lastGames
                if (gamesChanged) {
                    indexState.lastGames = gamesByConsole
                    indexState.games = gamesByConsole.values.flatten()
                    // Each map is sized at twice the game count, which lowers the chance of a
                    // resize while it fills.
                    val titleKeysById = HashMap<String, List<String>>(indexState.games.size * 2)
                    val gamesByTitleKey = HashMap<String, MutableList<Game>>(indexState.games.size * 2)
                    val gameById = HashMap<String, Game>(indexState.games.size * 2)
                    for (game in indexState.games) {
                        gameById[game.id] = game
                        // Up to four titles per game are normalized, with blanks dropped and
                        // duplicates removed. The order of the list sets lookup priority later on;
                        // for example, if title and originalTitle normalize alike, only one key
                        // remains, and it comes from title.
                        val titleKeys = listOfNotNull(game.title, game.originalTitle, game.sortTitle, game.aliasTitle)
                            .map { TitleKeys.normalize(it) }
                            .filterNot { it.isBlank() }
                            .distinct()
                        titleKeysById[game.id] = titleKeys
                        for (titleKey in titleKeys) {
                            // A title key can map to several games, and lookups later take the
                            // first game added.
                            gamesByTitleKey.getOrPut(titleKey) { ArrayList(1) }.add(game)
                        }
                    }
                    indexState.titleKeysById = titleKeysById
                    indexState.gamesByTitleKey = gamesByTitleKey
                    indexState.gameById = gameById
                }
                // An incremental update is possible only when nothing known so far was changed or removed.
                var canUpdateIncrementally = false
                // Beyond the existing comment, the size check is a quick rejection: fewer codes
                // than known code titles means at least one known code is gone.
                if (previous != null && !gamesChanged && mappingEnabled && previous.mappingEnabled &&
                    manualKeys === previous.manualKeys && excludedIds === previous.excludedIds &&
                    codes.size >= codeTitles.size
                ) {
                    // The loop counts codes whose key is already known and stops at the first one
                    // whose normalized title differs. For example, three known titles, and five
                    // codes of which three are known and unchanged, give matched = 3, so only the
                    // entry check remains.
                    var matched = 0
                    var mismatch = false
                    for (code in codes) {
                        val knownTitle = codeTitles[code.key] ?: continue
                        if (knownTitle != TitleKeys.normalize(code.title)) {
                            mismatch = true
                            break
                        }
                        matched++
                    }
                    if (!mismatch && matched == codeTitles.size) {
                        // Every known entry key must still be present with the same normalized
                        // title, so entries may only be added.
                        canUpdateIncrementally = entries.size >= entryTitles.size &&
                            entryTitles.all { (key, title) ->
                                val entry = entries[key]
                                entry != null && title == TitleKeys.normalize(entry.title)
                            }
                    }
                }
                // The snapshot is recorded on both paths, so the next call compares against this
                // input.
                indexState.lastSnapshot = mapsHolder
                var indexChanged: Boolean
                if (canUpdateIncrementally) {
                    var titlesAdded = false
                    indexChanged = false
                    // Only codes with new keys are processed. A new key gets the first game for
                    // its title unless that key already has a game.
                    for (code in codes) {
                        val key = code.key
                        if (!codeTitles.containsKey(key)) {
                            val titleKey = TitleKeys.normalize(code.title)
                            codeTitles[key] = titleKey
                            codeIdByTitle[titleKey] = key
                            if (!gamesByKey.containsKey(key)) {
                                val game = indexState.gamesByTitleKey[titleKey]?.firstOrNull()
                                if (game != null) {
                                    gamesByKey[key] = game
                                    var logo = game.logoUrl
                                    if (logo.isBlank()) {
                                        logo = game.imageUrl
                                    }
                                    logoByKey[key] = logo
                                    indexChanged = true
                                }
                            }
                            // New titles are flagged even when no game matched, because they may
                            // resolve games that are still pending below.
                            titlesAdded = true
                        }
                    }
                    for (entry in entries.values) {
                        val key = entry.key
                        if (!entryTitles.containsKey(key)) {
                            val titleKey = TitleKeys.normalize(entry.title)
                            entryTitles[key] = titleKey
                            entryIdByTitle[titleKey] = key
                            titlesAdded = true
                        }
                    }
                    // For each pending game, its title keys are tried in order, and for each one
                    // the code lookup is tried before the entry lookup. The first hit resolves the
                    // game.
                    if (titlesAdded && unresolvedGameIds.isNotEmpty()) {
                        val iterator = unresolvedGameIds.iterator()
                        while (iterator.hasNext()) {
                            val gameId = iterator.next()
                            val titleKeys = indexState.titleKeysById[gameId]
                            if (titleKeys != null) {
                                var key: Long? = null
                                for (titleKey in titleKeys) {
                                    key = codeIdByTitle[titleKey]
                                    if (key == null) {
                                        key = entryIdByTitle[titleKey]
                                    }
                                    if (key != null) {
                                        break
                                    }
                                }
                                if (key != null) {
                                    // The game is removed through the iterator so the set can be
                                    // changed while it is being walked.
                                    iterator.remove()
                                    gameKeys[gameId] = key
                                    if (!gamesByKey.containsKey(key)) {
                                        val game = indexState.gameById[gameId]
                                        if (game != null) {
                                            gamesByKey[key] = game
                                            var logo = game.logoUrl
                                            if (logo.isBlank()) {
                                                logo = game.imageUrl
                                            }
                                            logoByKey[key] = logo
                                        }
                                    }
                                    indexChanged = true
                                }
                            }
                        }
                    }
                } else {
                    // A full rebuild clears all eight working collections and then fills them
                    // again from the inputs.
                    codeTitles.clear()
                    entryTitles.clear()
                    codeIdByTitle.clear()
                    entryIdByTitle.clear()
                    unresolvedGameIds.clear()
                    gameKeys.clear()
                    gamesByKey.clear()
                    logoByKey.clear()
                    for (code in codes) {
                        val key = code.key
                        val titleKey = TitleKeys.normalize(code.title)
                        // If two codes normalize to the same title, the later one overwrites the
                        // reverse lookup, so the last one wins.
                        codeTitles[key] = titleKey
                        codeIdByTitle[titleKey] = key
                    }
                    for (entry in entries.values) {
                        val key = entry.key
                        val titleKey = TitleKeys.normalize(entry.title)
                        entryTitles[key] = titleKey
                        entryIdByTitle[titleKey] = key
                    }
                    // With mapping disabled, gameKeys stays empty, and only the games' own keys
                    // are used below.
                    if (mappingEnabled) {
                        // Manual keys are placed first, skipping excluded ids, so they take
                        // precedence over own keys and title matches.
                        for ((gameId, key) in manualKeys) {
                            if (!excludedIds.contains(gameId)) {
                                gameKeys[gameId] = key
                            }
                        }
                        for (game in indexState.games) {
                            val gameId = game.id
                            if (!gameKeys.containsKey(gameId) && !excludedIds.contains(gameId)) {
                                // A game's own key counts only when it is positive, and zero or
                                // negative values fall through to title matching.
                                val ownKey = game.retroAchievementsKey?.takeIf { it > 0L }
                                if (ownKey != null) {
                                    gameKeys[gameId] = ownKey
                                } else {
                                    val titleKeys = indexState.titleKeysById[gameId]
                                    var key: Long? = null
                                    if (titleKeys != null) {
                                        for (titleKey in titleKeys) {
                                            key = codeIdByTitle[titleKey]
                                            if (key == null) {
                                                key = entryIdByTitle[titleKey]
                                            }
                                            if (key != null) {
                                                break
                                            }
                                        }
                                    }
                                    if (key != null) {
                                        gameKeys[gameId] = key
                                    } else {
                                        // Games that did not resolve are kept so that incremental
                                        // updates can retry them when new titles arrive.
                                        unresolvedGameIds.add(gameId)
                                    }
                                }
                            }
                        }
                    }
                    for (game in indexState.games) {
                        // Games without a mapped key fall back to their own positive key, and
                        // games with neither are skipped. The first game seen for a key keeps that
                        // key's game and logo.
                        val key = gameKeys[game.id] ?: game.retroAchievementsKey?.takeIf { it > 0L } ?: continue
                        if (!gamesByKey.containsKey(key)) {
                            gamesByKey[key] = game
                        }
                        if (!logoByKey.containsKey(key)) {
                            var logo = game.logoUrl
                            if (logo.isBlank()) {
                                logo = game.imageUrl
                            }
                            logoByKey[key] = logo
                        }
                    }
                    // Codes still lacking a game take the first game whose title key matches their
                    // normalized title.
                    for (code in codes) {
                        val key = code.key
                        if (!gamesByKey.containsKey(key)) {
                            val titleKey = TitleKeys.normalize(code.title)
                            val candidates = indexState.gamesByTitleKey[titleKey]
                            if (candidates != null) {
                                val game = candidates.firstOrNull() ?: continue
                                gamesByKey[key] = game
                                if (!logoByKey.containsKey(key)) {
                                    var logo = game.logoUrl
                                    if (logo.isBlank()) {
                                        logo = game.imageUrl
                                    }
                                    logoByKey[key] = logo
                                }
                            }
                        }
                    }
                    // The full-rebuild path marks the index as changed.
                    indexChanged = true
                }
                if (indexChanged) {
                    // The maps are copied so that later changes to the working maps do not alter a
                    // published index.
                    indexState.index = ConsoleIndex(HashMap(gameKeys), HashMap(gamesByKey), HashMap(logoByKey))
                }
                // The current index is assigned even when nothing changed, and the task then waits
                // 150 ms before returning.
                indexFlow.value = indexState.index
                delay(150L)
            }
            6 -> {
                (receiver as ConsoleHost).configResult.value = value as ConfigResult
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val listEntries = value as List<ListEntry>
                val metricsRepository = receiver as MetricsRepository
                // Leave out this launcher's own package.
                val otherLaunchers = listEntries.filter {
                    !it.packageName.equals(metricsRepository.context.packageName, ignoreCase = true)
                }
                // The sort uses MultiKeyComparator constructed with 4.
                val sortedLaunchers = otherLaunchers.sortedWith(MultiKeyComparator(4))
                metricsRepository.uiState.update {
                    it.copy(
                        launcherApps = sortedLaunchers,
                        pinnedPackages = it.pinnedPackages.ifEmpty { emptySet() },
                    )
                }
            }
            8 -> loadStartupCredentials(value as Account?)
            9 -> {
                val dualDisplayState = value as DualDisplayState
                val secondaryHomeActivity = receiver as SecondaryHomeActivity
                // Comparing display ids as a set ignores their order and duplicates.
                val displayIds = dualDisplayState.displays.map { it.displayId }.toSet()
                // The window policy is refreshed only when the set of display ids differs, but the
                // layout is updated on every emission.
                if (displayIds != secondaryHomeActivity.displayIds) {
                    secondaryHomeActivity.displayIds = displayIds
                    val applicationContext = secondaryHomeActivity.applicationContext
                    WindowPolicy.refresh(applicationContext)
                }
                secondaryHomeActivity.updateLayout(false)
            }
            else -> {
                // The value may be any Number, and it is converted to a Float before it is
                // applied.
                val scale = (value as Number).toFloat()
                (receiver as DensityScope).scaleState.setScale(scale)
            }
        }
        return Unit
    }
}

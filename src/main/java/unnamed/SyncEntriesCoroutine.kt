/*
 * Holds one of three suspend bodies, chosen by the variant number that each public constructor
 * passes to the private one; only that variant's fields are assigned. Variant 0 resolves entries
 * to games, fills the repository cache and adds the games to the UI state. Variant 1 fetches games
 * in parallel and returns their results. Variant 2 launches one collector and several batch
 * workers that share a channel and progress states.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 三种协程体：
 * 0 解析条目并写入界面状态；1 并发获取游戏；2 启动收集协程和若干批处理协程。
 */
class SyncEntriesCoroutine private constructor(
    private val variant: Int
) : suspend (CoroutineScope) -> Any? {

    // 变体 0
    private lateinit var entries: ArrayList<OperationList>
    private lateinit var repository: RetroAchievementsRepository
    private lateinit var account: Account

    // 变体 1
    private lateinit var gameIds: List<Number>
    /**
     * The same instance goes to every GameFetchTask of one invocation, so the tasks count finished
     * fetches together.
     */
    private lateinit var completedCount: AtomicInteger
    private lateinit var onProgress: Function1<*, *>
    private lateinit var options: FetchOptions
    /**
     * Every task of variant 1 receives this one map.
     */
    private lateinit var resultsById: LinkedHashMap<*, *>
    private lateinit var progressState: ProgressState
    private lateinit var label: String

    // 变体 1 与 2 共用
    private var total = 0
    private var limit = 0

    // 变体 2
    private var workerCount = 0
    /**
     * Shared by the collector and every batch worker launched in variant 2.
     */
    private lateinit var channel: SyncChannel
    private lateinit var owner: SuspendOwner
    private var payload: Any? = null
    private lateinit var settings: BatchSettings
    private lateinit var queueState: ProgressState
    private lateinit var workerState: ProgressState
    private lateinit var resultState: ProgressState
    private lateinit var errorState: ProgressState
    private lateinit var callback: Callback

    /**
     * Variant 2: workerCount is how many BatchSuspend coroutines invoke launches.
     */
    constructor(
        workerCount: Int,
        channel: SyncChannel,
        owner: SuspendOwner,
        payload: Any?,
        settings: BatchSettings,
        total: Int,
        limit: Int,
        queueState: ProgressState,
        workerState: ProgressState,
        resultState: ProgressState,
        errorState: ProgressState,
        callback: Callback
    ) : this(2) {
        this.workerCount = workerCount
        this.channel = channel
        this.owner = owner
        this.payload = payload
        this.settings = settings
        this.total = total
        this.limit = limit
        this.queueState = queueState
        this.workerState = workerState
        this.resultState = resultState
        this.errorState = errorState
        this.callback = callback
    }

    constructor(
        entries: ArrayList<OperationList>,
        repository: RetroAchievementsRepository,
        account: Account
    ) : this(0) {
        this.entries = entries
        this.repository = repository
        this.account = account
    }

    constructor(
        gameIds: List<Number>,
        repository: RetroAchievementsRepository,
        account: Account,
        completedCount: AtomicInteger,
        onProgress: Function1<*, *>,
        total: Int,
        options: FetchOptions,
        resultsById: LinkedHashMap<*, *>,
        progressState: ProgressState,
        limit: Int,
        label: String
    ) : this(1) {
        this.gameIds = gameIds
        this.repository = repository
        this.account = account
        this.completedCount = completedCount
        this.onProgress = onProgress
        this.total = total
        this.options = options
        this.resultsById = resultsById
        this.progressState = progressState
        this.limit = limit
        this.label = label
    }

    /**
     * The private constructor runs only through the three public ones, so the chosen branch always
     * matches the fields that were set.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (variant) {
            0 -> {
                val results = LinkedHashMap<Long, GameDetails>()
                // Set when recordGameHash reports a change for any entry, so bumpRevision runs
                // once after the loop rather than once per entry.
                var hashChanged = false

                for (entry in entries) {
                    val file = entry.file
                    val resolution = repository.resolveGameStateMachine(
                        GameRequest(file.hash, file.name, entry.target, entry.options, file),
                        account
                    )
                    val gameId = resolution.gameId ?: continue

                    if (repository.recordGameHash(gameId, entry.file.hash)) {
                        hashChanged = true
                    }

                    // A cached game skips the network but still goes through the same steps as a
                    // fresh fetch below: the target is applied, an event is posted and the game is
                    // tracked.
                    val cached = repository.cache[gameId]
                    if (cached != null) {
                        repository.applyTarget(entry.target, cached)
                        GameEvents.post(repository.notifier, gameId, cached.state)
                        repository.trackGame(cached, null)
                        results[gameId] = cached
                        continue
                    }

                    // 先查本地，再请求远端，最后再看一次缓存
                    val details = (repository.api as GameApiClient).findCached(account, gameId)
                        ?: (repository.api as GameApiClient).fetchGame(account, gameId, false).getOrNull()
                        ?: repository.cache[gameId]
                        ?: continue

                    // Because the game is cached here, a later entry with the same game id takes
                    // the cached branch above.
                    repository.cache[gameId] = details
                    repository.applyTarget(entry.target, details)
                    GameEvents.post(repository.notifier, gameId, details.state)
                    repository.trackGame(details, null)
                    results[gameId] = details
                }

                if (hashChanged) {
                    repository.bumpRevision()
                }

                if (results.isEmpty()) {
                    return Unit
                }
                repository.refreshRenderIndexWithDefaults(games = results.values)

                // update retries the copy until its compare-and-set wins, so concurrent uiState
                // changes are not lost; results are added to the existing games.
                repository.uiState.update { it.copy(games = it.games + results) }
                return Unit
            }
            1 -> {
                // One async is started per id before awaitAll waits. The returned list keeps the
                // order of gameIds, and awaitAll throws if any task fails.
                return gameIds.map { id ->
                    scope.async(
                        block = GameFetchTask(
                            repository,
                            id.toLong(),
                            account,
                            completedCount,
                            onProgress,
                            total,
                            options,
                            resultsById,
                            progressState,
                            limit,
                            label
                        )
                    )
                }.awaitAll()
            }
            else -> {
                // The collector starts before the workers. None of these launches is awaited, so
                // invoke returns Unit while they run as children of scope.
                scope.launch(block = CollectSuspend(channel, owner, 5))
                for (i in 0 until workerCount) {
                    scope.launch(
                        block = BatchSuspend(
                            owner,
                            payload,
                            channel,
                            settings,
                            total,
                            limit,
                            queueState,
                            workerState,
                            resultState,
                            errorState,
                            callback
                        )
                    )
                }
                return Unit
            }
        }
    }
}

/*
 * Runs one of two suspend loading jobs behind a single callable, with the job fixed by which
 * secondary constructor built the instance. The first job makes one ItemRepository.loadItems call
 * while holding a permit of the caller's limiter. The second starts one GroupLoadTask per group on
 * its own two-permit limiter and awaits them in list order. After each group it merges that
 * group's built entries into the caller's map, keyed by trimmed title, and reports up to 36 values
 * through onEntries.
 */
package unnamed

/**
 * Coroutine body shared by two item loading tasks, chosen by [kind]:
 * 0 loads items while holding a permit of the given limiter; 1 loads all groups
 * concurrently and reports the collected entries after each group completes.
 */
class ItemLoadContinuation private constructor(
    private val kind: Int,
    private val repository: ItemRepository?,
    private val limiter: CountingLimiter?,
    private val group: ItemGroup?,
    private val request: LoadRequest?,
    private val settings: LoadSettings?,
    private val query: String?,
    private val options: LoadOptions?,
    private val groups: List<ItemGroup>?,
    private val loader: ((Any?, Any?) -> Any?)?,
    private val itemKind: ItemKind?,
    private val entries: LinkedHashMap<String, ItemEntry>?,
    private val target: ItemTarget?,
    private val onEntries: ((List<ItemEntry>, Boolean) -> Unit)?,
) : suspend (TaskScope) -> Any? {

    constructor(
        limiter: CountingLimiter,
        repository: ItemRepository,
        group: ItemGroup,
        request: LoadRequest,
        settings: LoadSettings,
        query: String,
        options: LoadOptions,
    ) : this(0, repository, limiter, group, request, settings, query, options, null, null, null, null, null, null)

    constructor(
        groups: List<ItemGroup>,
        loader: (Any?, Any?) -> Any?,
        repository: ItemRepository,
        itemKind: ItemKind,
        entries: LinkedHashMap<String, ItemEntry>,
        target: ItemTarget,
        onEntries: (List<ItemEntry>, Boolean) -> Unit,
    ) : this(1, repository, null, null, null, null, null, null, groups, loader, itemKind, entries, target, onEntries)

    /**
     * Kind 0 returns whatever loadItems returns, and kind 1 returns Unit once every group has been
     * awaited.
     */
    override suspend fun invoke(scope: TaskScope): Any? {
        return when (kind) {
            0 -> {
                val permits = limiter!!
                permits.acquire()
                // The permit is released in finally, so it is returned even when loadItems throws
                // or the coroutine is cancelled.
                try {
                    ItemRepository.loadItems(repository, group, request, settings, query, options)
                } finally {
                    permits.release()
                }
            }
            else -> {
                // at most two groups load at the same time
                val permits = CountingLimiter(2)
                val tasks = groups!!.map { group ->
                    AsyncTasks.start(scope, null, GroupLoadTask(permits, group, loader, null), 3)
                }
                val collected = entries!!
                // Tasks are awaited in the order of groups, so one slow early group holds back
                // reporting for later groups that finished first.
                for (task in tasks) {
                    val loaded = task.await() as LoadedGroup
                    for (entry in repository!!.buildEntries(loaded.group as ItemGroup, loaded.items as List<*>, itemKind)) {
                        // Two entries with the same trimmed title keep one key, and the later
                        // entry replaces the value; LinkedHashMap keeps the key's original
                        // insertion position.
                        collected.put(TextUtils.trim(entry.title).toString(), entry)
                    }
                    // The map keeps entries from earlier groups, so each callback gets the values
                    // collected so far, always with the flag true.
                    if (!collected.isEmpty()) {
                        val values = collected.values
                        val batch = CollectionUtils.take(values, 36)
                        itemKind!!.name
                        onEntries!!(batch, true)
                    }
                }
                Unit
            }
        }
    }
}

/*
 * Fetches every item in a list concurrently and returns the results in item order. Invoking the
 * job with a scope builds a fresh copy that holds that scope. invokeSuspend then starts one async
 * FetchItemJob per item and awaits them all. Every child gets the same repository, counter, mutex,
 * cache and item list, so they share that state while they run.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class FetchAllJob(
    private val items: ArrayList<Number>,
    private val source: RetroAchievementsRepository,
    private val sink: DelayedState,
    private val tag: String,
    private val counter: AtomicInteger,
    private val flag: Boolean,
    private val name: String,
    private val mutex: CoroutineMutex,
    private val cache: LinkedHashMap<String, Any?>,
    private val callback: IntRef,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Holds the scope passed to create, and invokeSuspend casts it back to CoroutineScope, so
     * create must run first.
     */
    private var result: Any? = null

    override suspend fun invoke(scope: CoroutineScope): Any? =
        create(scope).invokeSuspend()

    fun create(scope: Any?): FetchAllJob {
        val job = FetchAllJob(items, source, sink, tag, counter, flag, name, mutex, cache, callback)
        job.result = scope
        return job
    }

    suspend fun invokeSuspend(): Any? {
        val scope = this.result as CoroutineScope
        // One concurrent fetch per item, then wait for all of them.
        val deferreds = this.items.map { item ->
            scope.async(
                block = FetchItemJob(
                    source, sink, item.toLong(), tag, counter, flag, name, items, mutex, cache, callback, null,
                ),
            )
        }
        // An empty item list gives an empty result list without starting any child.
        return deferreds.awaitAll()
    }
}

/*
 * Runs one of three suspendable jobs, chosen by kind, each as a small resumable state machine.
 * Kind 0 sets the RequestState's animating flag, runs an AnimateScrollBlock through its mutex,
 * then settles the pending requests. Kind 1 returns at once if the global-search cache holds the
 * key; otherwise it loads the file on the default dispatcher. Kind 2 loads a ROM asset index,
 * merges the items into one entry under a shared lock, and saves the index. invoke always starts a
 * fresh copy built by create, and startTime carries values across the single suspension point.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import java.io.File
import java.util.concurrent.CancellationException

// kind picks one of three coroutine bodies: 0 animates a request, 1 preloads the global-search cache for a file, 2 updates a ROM asset index entry
class CacheWarmupTask private constructor(
    var first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    var startTime: Long,
    val kind: Int,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 on a fresh run and 1 after the one suspension point is entered; any other value makes
     * invokeSuspend report a resume-before-invoke error and return null.
     */
    var state: Int = 0

    /**
     * Builds the kind 2 task: context, index name, entry key and items go into first to fourth,
     * and time becomes the timestamp passed to mergeEntry.
     */
    constructor(context: Context, indexName: String, entryKey: String, items: List<*>, time: Long, completion: Continuation<*>?) :
        this(context, indexName, entryKey, items, time, 2, completion)

    /**
     * Builds the kind 0 task; first stays null here and is filled with the CoroutineScope receiver
     * by create.
     */
    constructor(host: RequestState, animator: ZeroingAnimator, config: AnimationConfig, time: Long, completion: Continuation<*>?) :
        this(null, host, animator, config, time, 0, completion)

    /**
     * Builds the kind 1 task; startTime starts at 0 and is only set to a clock reading just before
     * the load suspends.
     */
    constructor(file: File, cacheKey: String, context: Context, tag: String, completion: Continuation<*>?) :
        this(file, cacheKey, context, tag, 0L, 1, completion)

    /**
     * p1 is the CoroutineScope receiver and p2 the completion; the copy from create is run from
     * state 0 with Unit, so this instance is never resumed itself.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(p2 as Continuation<*>, p1 as CoroutineScope) as CacheWarmupTask).invokeSuspend(Unit.INSTANCE)
    }

    /**
     * Copies the captured arguments into a new task bound to completion; only kind 0 stores value,
     * because only its body reads first as a CoroutineScope.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        when (this.kind) {
            0 -> {
                val task = CacheWarmupTask(this.second as RequestState, this.third as ZeroingAnimator, this.fourth as AnimationConfig, this.startTime, completion)
                task.first = value
                return task
            }
            1 -> {
                return CacheWarmupTask(this.first as File, this.second as String, this.third as Context, this.fourth as String, completion)
            }
            else -> {
                // Any kind other than 0 or 1 lands here and is treated as kind 2.
                return CacheWarmupTask(this.first as Context, this.second as String, this.third as String, this.fourth as List<*>, this.startTime, completion)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (this.kind) {
            0 -> {
                val host = this.second as RequestState
                val requests = host.requests
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // Label 0 is a fresh start; label 1 means mutate suspended and this call is its
                // resumption.
                val label = this.state
                lateinit var job: Job
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // The receiver scope's Job is handed to the animation block; it is only read
                    // on the fresh-start path, so it stays unset when resuming.
                    job = Jobs.jobOf((this.first as CoroutineScope).coroutineContext)
                }
                try {
                    if (label != 0) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        // Set before the mutex is taken; every exit below, normal or failing, puts
                        // animating and tracking back to false.
                        host.animating = true
                        val mutex = host.mutex
                        val block = AnimateScrollBlock(this.third as ZeroingAnimator, host, this.fourth as AnimationConfig, this.startTime, job, null)
                        this.state = 1
                        // mutate runs the block at Default priority; if it suspends, state is
                        // already 1, so the resumption only rethrows a failure before continuing.
                        if (mutex.mutate(MutatePriority.Default, block, this) === suspended) {
                            return suspended
                        }
                    }
                    // The normal path reaches this line either directly or on resumption; after
                    // resumeAll, the code below still calls cancelAll(null) on the same requests.
                    requests.resumeAll()
                } catch (e: CancellationException) {
                    // pending requests are cancelled with the cancellation cause
                    host.animating = false
                    requests.cancelAll(e)
                    host.tracking = false
                    throw e
                } catch (e: Throwable) {
                    // Any non-cancellation failure cancels the pending requests with a null cause
                    // before it is rethrown.
                    host.animating = false
                    requests.cancelAll(null)
                    host.tracking = false
                    throw e
                }
                host.animating = false
                requests.cancelAll(null)
                host.tracking = false
                return Unit.INSTANCE
            }
            1 -> {
                val file = this.first as File
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val start: Long
                if (this.state != 0) {
                    if (this.state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    start = this.startTime
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // A cache hit for the key ends the task before state or startTime is touched.
                    if (GlobalSearchCache.INSTANCE.get(this.second as String) != null) {
                        return Unit.INSTANCE
                    }
                    start = SystemClock.elapsedRealtime()
                    val context = this.third as Context
                    // Stored before suspending, because on resumption start is read back from
                    // startTime to measure elapsed time.
                    this.startTime = start
                    this.state = 1
                    val keys = CacheKeys.keys
                    val appContext = context.applicationContext
                    // Loads the file at 128 by 128 under the "global-search" tag on the default
                    // dispatcher, using the application context; the loaded value is not kept.
                    val loaded = CoroutineBuilders.withContext(
                        Dispatchers.getDefaultDispatcher(),
                        ImageLoadBlock(file, appContext, 128, 128, "global-search", null, 5),
                        this
                    )
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // Runs on both the immediate path and the resumed path.
                ObjectEquality.verify(file)
                // the elapsed time and file name are computed but not reported
                val elapsed = SystemClock.elapsedRealtime() - start
                java.lang.Long.valueOf(elapsed)
                file.name
                return Unit.INSTANCE
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                var loaded = result
                if (this.state != 0) {
                    if (this.state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val context = this.first as Context
                    this.state = 1
                    // loadIndex may suspend; the index then arrives as result under state 1, which
                    // is why loaded starts out as result.
                    loaded = RomAssetUtils.loadIndex(context, this.second as String)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val index = loaded as RomAssetIndex
                val lock = RomAssetUtils.lock
                val key = this.third as String
                val items = this.fourth as List<*>
                val time = this.startTime
                // The old entry is read and the merged one written while holding
                // RomAssetUtils.lock, so nothing else holding that lock can run between the read
                // and the write.
                synchronized(lock) {
                    val entry = index.entries[key] as RomAssetEntry?
                    val entries = index.entries
                    // When key is absent, entry is null, for example on the first save of a new
                    // key.
                    entries.put(key, RomAssetUtils.mergeEntry(entry, items, time))
                }
                val context = this.first as Context
                // The save runs after the lock is released and uses the index name, not the local
                // index.
                RomAssetUtils.saveIndex(context, this.second as String)
                return Unit.INSTANCE
            }
        }
    }
}

/*
 * Holds a family of suspending two-argument lambdas in one class, and caseIndex, fixed by the
 * constructor that built an instance, picks which body invoke, create and invokeSuspend run. Each
 * instance keeps its captured values in seven untyped slots, and before any suspension it also
 * parks its live locals there. resumeLabel records where to continue when invokeSuspend is called
 * again with the awaited result. A call goes through invoke, then create, which copies the
 * captured slots into a fresh instance and puts the incoming scope or collector into a
 * case-specific slot, then invokeSuspend on that copy. The bodies cover parallel batch and artwork
 * work, image fetch and decode with memory caching, placeholder file creation, a priority mutex,
 * snapshot-driven and settings-driven value streams, and a starter pack update.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Every constructor passes arity 2 to SuspendingLambda, so invoke always receives a scope or
 * collector followed by the completion continuation.
 */
class PackSyncContinuation : SuspendingLambda, TwoArgFunction {
    /**
     * Selects the body to run. Constructors set it to a value from 0 to 11, and 11 falls into the
     * else branch of each when.
     */
    @JvmField val caseIndex: Int
    /**
     * The five saved slots carry constructor arguments, and their meaning changes from case to
     * case. A body may overwrite them with its own locals before suspending, as cases 6 and 10 do,
     * so a slot's type depends on both the case and the label.
     */
    @JvmField var savedFirst: Any? = null
    @JvmField var savedSecond: Any? = null
    @JvmField var savedThird: Any? = null
    @JvmField var savedFourth: Any? = null
    @JvmField var savedFifth: Any? = null
    /**
     * Usually receives the scope or collector that create hands in. For cases 3, 4, 5, 7 and 8 it
     * instead holds a captured object such as request data or the owning session.
     */
    @JvmField var pendingResult: Any? = null
    @JvmField var pendingReceiver: Any? = null
    /**
     * Is 0 on first entry and names the suspension point after that; any value a body does not
     * expect reaches the resume-before-invoke failure. Case 5 never suspends and uses this field
     * to carry its total count instead.
     */
    @JvmField var resumeLabel: Int = 0

    /**
     * Builds the case 5 lambda, which creates placeholder files for the given entries and reports
     * progress through the three holders.
     */
    constructor(
        host: RomFolderHost,
        platform: String,
        entries: List<*>,
        throttle: BooleanHolder,
        lastIndex: IntHolder,
        lastTime: LongHolder,
        platformLabel: String?,
        total: Int,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        caseIndex = 5
        pendingResult = host
        pendingReceiver = platform
        savedFirst = entries
        savedSecond = throttle
        savedThird = lastIndex
        savedFourth = lastTime
        savedFifth = platformLabel
        // total is kept in resumeLabel, and create for case 5 passes resumeLabel back as total, so
        // the count survives copying.
        resumeLabel = total
    }

    // Re-reads the value whenever a snapshot object it read from is changed, and emits it when it differs.
    private fun runSnapshotFlow(result: Any?): Any? {
        // Calls and resumptions share this one method: label 0 sets everything up and takes the
        // first value, and labels 1 to 3 continue after an emit or a channel receive.
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val label = resumeLabel
        val collector: ValueCollector
        val readSet: HashScatterSet
        val readObserver: OneArgFunction
        val channel: MessageChannel
        val handle: ObserverHandle
        var value: Any? = null
        var received: Any? = null
        // First entry builds the read set, an observer that adds each state object read to it, and
        // a channel with capacity Int.MAX_VALUE into which the apply observer forwards sets of
        // changed objects.
        if (label == 0) {
            ResultUtils.throwOnFailure(result)
            collector = savedFourth as ValueCollector
            readSet = HashScatterSet()
            readObserver = ReadObserverLambda(3, readSet)
            channel = ChannelFactory.create(Int.MAX_VALUE, 6, null)
            val applyObserver = ChannelApplyObserver(7, channel)
            SnapshotManager.advanceGlobal(SnapshotManager.NO_OP)
            // The apply observer list is swapped under the manager lock for a new list that
            // contains applyObserver.
            synchronized(SnapshotManager.lock) {
                SnapshotManager.applyObservers = CollectionHelpers.plusElement(SnapshotManager.applyObservers, applyObserver)
            }
            // handle is the only cleanup path for the registration: the catch at the end disposes
            // it when the flow fails or is cancelled.
            handle = ObserverHandle(25, applyObserver)
        } else {
            // Labels 1 to 3 restore the locals saved before each suspension: 1 after the first
            // emit, 2 while waiting on the channel, and 3 after emitting a recomputed value.
            if (label != 1 && label != 2 && label != 3) {
                ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            value = pendingResult
            handle = savedThird as ObserverHandle
            channel = savedSecond as MessageChannel
            readObserver = savedFirst as OneArgFunction
            readSet = pendingReceiver as HashScatterSet
            collector = savedFourth as ValueCollector
        }
        try {
            if (label == 0) {
                // Runs the producer inside a nested snapshot with readObserver attached, so every
                // state object it reads is added to readSet. The previous snapshot is restored and
                // the nested one disposed even if the producer throws.
                val snapshot = SnapshotManager.currentSnapshot().takeNested(readObserver)
                val producer = savedFifth as NoArgFunction
                try {
                    val previous = snapshot.makeCurrent()
                    try {
                        value = producer.invoke()
                    } finally {
                        SnapshotFrame.restoreCurrent(previous)
                    }
                } finally {
                    snapshot.dispose()
                }
                // Locals go into the slots before emit so that a resumption at label 1 can rebuild
                // them.
                savedFourth = collector
                pendingReceiver = readSet
                savedFirst = readObserver
                savedSecond = channel
                savedThird = handle
                pendingResult = value
                resumeLabel = 1
                if (collector.emit(value, this) === suspended) {
                    return suspended
                }
            } else {
                // On resume, label 2 means result is the change set delivered by channel.receive;
                // labels 1 and 3 fall through to waiting for the next set.
                ResultUtils.throwOnFailure(result)
                if (label == 2) {
                    received = result
                }
            }
            // Only label 2 already holds a received set, so every other path waits on the channel
            // here first.
            if (label != 2) {
                savedFourth = collector
                pendingReceiver = readSet
                savedFirst = readObserver
                savedSecond = channel
                savedThird = handle
                pendingResult = value
                resumeLabel = 2
                received = channel.receive(this)
                if (received === suspended) {
                    return suspended
                }
            }
            // Each turn decides whether any received change touched an object the producer read,
            // recomputes if so, and then waits for the next batch.
            while (true) {
                @Suppress("UNCHECKED_CAST")
                var changes = received as Set<Any?>?
                var changed = false
                // Drains every batch that is already queued. Once one batch matches, later batches
                // are taken but not scanned, so several queued changes cause a single recompute.
                do {
                    if (!changed) {
                        val elements = readSet.elements
                        val metadata = readSet.metadata
                        // lastGroup is metadata.size minus 2, so a read set with fewer than two
                        // metadata words is not scanned at all and counts as unchanged.
                        val lastGroup = metadata.size - 2
                        var found = false
                        if (lastGroup >= 0) {
                            var group = 0
                            scan@ while (true) {
                                var word = metadata[group]
                                // The high bit of each metadata byte marks an empty or deleted slot.
                                if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                                    // count is 8 for each group before lastGroup and 7 for
                                    // lastGroup itself. With lastGroup 2 at group 0, the
                                    // difference is -2, its inverse is 1, and shifting right by 31
                                    // gives 0; at group 2 the inverse of 0 is -1, which gives 1.
                                    val count = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        // A slot whose low byte is below 128 is occupied. Its
                                        // element, at index group times 8 plus slot, is looked up
                                        // in the changed set, and the word is shifted one byte per
                                        // slot.
                                        if ((word and 0xffL) < 128L && changes!!.contains(elements[(group shl 3) + slot])) {
                                            found = true
                                            break@scan
                                        }
                                        word = word shr 8
                                    }
                                    // A group shorter than 8 is the last one, so the scan stops
                                    // there.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                        changed = found
                    }
                    @Suppress("UNCHECKED_CAST")
                    changes = ChannelResults.getOrNull(channel.tryReceive()) as Set<Any?>?
                } while (changes != null)
                if (changed) {
                    // The read set is cleared before recomputing so it holds only the objects the
                    // new run reads. Without this, objects no longer read would keep triggering
                    // recomputes.
                    readSet.clear()
                    val snapshot = SnapshotManager.currentSnapshot().takeNested(readObserver)
                    val producer = savedFifth as NoArgFunction
                    var newValue: Any? = null
                    try {
                        val previous = snapshot.makeCurrent()
                        try {
                            newValue = producer.invoke()
                        } finally {
                            SnapshotFrame.restoreCurrent(previous)
                        }
                    } finally {
                        snapshot.dispose()
                    }
                    // Only a value that differs from the last one emitted is sent. An equal result
                    // goes straight back to waiting.
                    if (!CoreHelpers.areEqual(newValue, value)) {
                        savedFourth = collector
                        pendingReceiver = readSet
                        savedFirst = readObserver
                        savedSecond = channel
                        savedThird = handle
                        pendingResult = newValue
                        resumeLabel = 3
                        if (collector.emit(newValue, this) === suspended) {
                            return suspended
                        }
                        // value becomes the last emitted value, the baseline for the next
                        // comparison.
                        value = newValue
                    }
                }
                savedFourth = collector
                pendingReceiver = readSet
                savedFirst = readObserver
                savedSecond = channel
                savedThird = handle
                pendingResult = value
                resumeLabel = 2
                received = channel.receive(this)
                if (received === suspended) {
                    return suspended
                }
            }
        } catch (e: Throwable) {
            // Any failure, including cancellation at a suspension point, removes the apply
            // observer before rethrowing.
            handle.dispose()
            throw e
        }
    }

    /**
     * Starts the lambda: create binds a fresh instance to the incoming argument, and invokeSuspend
     * runs it from label 0. Cases 0 to 8 and 10 take a TaskScope, while 9 and 11 take a
     * ValueCollector.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val caseIndex = this.caseIndex
        val unit = UnitResult.INSTANCE
        when (caseIndex) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 10 -> {
                val scope = first as TaskScope?
                return (create(second as CoroutineContinuation?, scope) as PackSyncContinuation).invokeSuspend(unit)
            }
            9 -> {
                val collector = first as ValueCollector?
                (create(second as CoroutineContinuation?, collector) as PackSyncContinuation).invokeSuspend(unit)
                // For case 9 the body's return value is discarded and COROUTINE_SUSPENDED is
                // reported to the caller instead.
                return CoroutineState.COROUTINE_SUSPENDED
            }
            else -> {
                val collector = first as ValueCollector?
                return (create(second as CoroutineContinuation?, collector) as PackSyncContinuation).invokeSuspend(unit)
            }
        }
    }

    /**
     * Copies this instance's captured slots into a new instance with the given completion, then
     * stores value where the case's body reads it: pendingResult for 0, 1, 2, 10 and 11,
     * savedSecond for 6 and savedFourth for 9. Cases 3, 4, 5, 7 and 8 ignore value.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        when (caseIndex) {
            0 -> {
                val task = PackSyncContinuation(
                    pendingReceiver as ArrayList<*>,
                    savedSecond as BatchService,
                    savedThird as BatchOptions,
                    savedFourth as BatchTracker,
                    savedFirst as ArrayList<*>,
                    savedFifth as File,
                    completion
                )
                task.pendingResult = value
                return task
            }
            1 -> {
                val task = PackSyncContinuation(
                    pendingReceiver as ArrayList<*>,
                    savedSecond as ArtworkSelection,
                    savedFirst as ArrayList<*>,
                    savedThird as MediaScraper,
                    savedFourth as ProgressCallback,
                    savedFifth as AtomicInteger,
                    completion
                )
                task.pendingResult = value
                return task
            }
            2 -> {
                val task = PackSyncContinuation(
                    pendingReceiver as ArrayList<*>,
                    savedFirst as ArtworkSelection,
                    savedSecond as List<*>,
                    savedThird as MediaDownloader,
                    savedFourth as TwoArgFunction,
                    savedFifth as AtomicInteger,
                    completion
                )
                task.pendingResult = value
                return task
            }
            // Here pendingResult holds the request data rather than a scope, so it is passed on as
            // data.
            3 -> return PackSyncContinuation(
                pendingReceiver as ImageEngine,
                savedFirst as ObjectHolder,
                savedSecond as ObjectHolder,
                savedThird as ImageJob,
                pendingResult,
                savedFourth as ObjectHolder,
                savedFifth as EventHook?,
                completion
            )
            4 -> return PackSyncContinuation(
                pendingReceiver as ImageEngine,
                savedFirst as ImageJob,
                pendingResult,
                savedSecond as ImageOptions?,
                savedThird as EventHook?,
                savedFourth as MemoryKey?,
                savedFifth as PlaceholderState?,
                completion
            )
            // resumeLabel is passed as total because case 5 keeps its count in that field.
            5 -> return PackSyncContinuation(
                pendingResult as RomFolderHost,
                pendingReceiver as String,
                savedFirst as List<*>,
                savedSecond as BooleanHolder,
                savedThird as IntHolder,
                savedFourth as LongHolder,
                savedFifth as String?,
                resumeLabel,
                completion
            )
            6 -> {
                val task = PackSyncContinuation(
                    savedThird as MutatePriorityLevel,
                    savedFourth as MutationLock,
                    savedFifth as OneArgFunction,
                    completion
                )
                // Case 6 reads the scope from savedSecond, the one slot its constructor leaves
                // empty.
                task.savedSecond = value
                return task
            }
            7 -> return PackSyncContinuation(
                pendingResult as ImportSession,
                pendingReceiver as String,
                savedFirst as List<*>,
                savedSecond as Map<*, *>,
                savedThird as ScanSettings,
                savedFourth as ThreeArgFunction,
                savedFifth as OneArgFunction,
                completion,
                7
            )
            8 -> return PackSyncContinuation(
                pendingResult as ScrapeSession,
                pendingReceiver as GameEntry,
                savedFirst as ScrapeTarget,
                savedSecond as ScrapedGame,
                savedThird as ArtworkSelection,
                savedFourth as String?,
                savedFifth as OneArgFunction,
                completion,
                8
            )
            9 -> {
                // The collector goes into savedFourth, the slot runSnapshotFlow reads it from.
                val task = PackSyncContinuation(savedFifth as NoArgFunction, completion)
                task.savedFourth = value
                return task
            }
            10 -> {
                val task = PackSyncContinuation(savedThird as ReleaseArtifact, savedFourth as UpdateRepository, completion)
                task.pendingResult = value
                return task
            }
            else -> {
                val task = PackSyncContinuation(
                    savedFirst as ContentResolver,
                    savedSecond as Uri,
                    savedThird as ScaleObserver,
                    savedFourth as SignalChannel,
                    savedFifth as Context,
                    completion
                )
                task.pendingResult = value
                return task
            }
        }
    }

    /**
     * Runs the body chosen by caseIndex. A body returns COROUTINE_SUSPENDED when it must wait, and
     * the next call with the awaited result continues at resumeLabel.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            // Starts one async task per batch item in the given scope, waits for all of them and
            // folds their results with collectResults.
            0 -> {
                val scope = pendingResult as TaskScope?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = resumeLabel
                val awaited: Any?
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    awaited = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val items = pendingReceiver as ArrayList<*>
                    val service = savedSecond as BatchService
                    val options = savedThird as BatchOptions
                    val tracker = savedFourth as BatchTracker
                    val outputs = savedFirst as ArrayList<*>
                    val directory = savedFifth as File
                    val capacity = IterableHelpers.collectionSizeOrDefault(items, 10)
                    val tasks = ArrayList<Any?>(capacity)
                    for (element in items) {
                        val item = element as BatchItem
                        // Every task gets the same service, options, tracker, outputs list and
                        // directory; only the item differs, so all tasks share one outputs list.
                        tasks.add(LaunchHelpers.asyncDefault(scope, null, BatchItemTask(service, options, tracker, item, outputs, directory, null), 3))
                    }
                    // The scope slot is cleared before suspending, since on resume only the
                    // awaited list is needed.
                    pendingResult = null
                    resumeLabel = 1
                    awaited = AwaitHelpers.awaitAll(tasks, this)
                    if (awaited === suspended) {
                        return suspended
                    }
                }
                return MapHelpers.collectResults(awaited as Iterable<*>)
            }
            // Fetches artwork in parallel: one task per name and URL pair, all of them awaited,
            // and the per-task lists flattened into one list.
            1 -> {
                val scope = pendingResult as TaskScope?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = resumeLabel
                val awaited: Any?
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    awaited = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val pairs = pendingReceiver as ArrayList<*>
                    val selection = savedSecond as ArtworkSelection
                    val folders = savedFirst as ArrayList<*>
                    val scraper = savedThird as MediaScraper
                    val progress = savedFourth as ProgressCallback
                    val counter = savedFifth as AtomicInteger
                    val capacity = IterableHelpers.collectionSizeOrDefault(pairs, 10)
                    val tasks = ArrayList<Any?>(capacity)
                    for (element in pairs) {
                        val pair = element as ValuePair
                        // pair.first is the artwork name, such as icon or title, and pair.second
                        // is its URL, as built by case 8.
                        val key = pair.first as String?
                        val url = pair.second as String?
                        tasks.add(LaunchHelpers.asyncDefault(scope, null, ArtworkFetchTask(selection, folders, scraper, url, key, progress, counter, pairs, null), 3))
                    }
                    pendingResult = null
                    resumeLabel = 1
                    awaited = AwaitHelpers.awaitAll(tasks, this)
                    if (awaited === suspended) {
                        return suspended
                    }
                }
                return IterableHelpers.flatten(awaited as Iterable<*>)
            }
            // The same fan-out as case 1, but each task is built with a MediaDownloader and a
            // two-argument progress function.
            2 -> {
                val scope = pendingResult as TaskScope?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = resumeLabel
                val awaited: Any?
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    awaited = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val pairs = pendingReceiver as ArrayList<*>
                    val selection = savedFirst as ArtworkSelection
                    val folders = savedSecond as List<*>
                    val downloader = savedThird as MediaDownloader
                    val progress = savedFourth as TwoArgFunction
                    val counter = savedFifth as AtomicInteger
                    val capacity = IterableHelpers.collectionSizeOrDefault(pairs, 10)
                    val tasks = ArrayList<Any?>(capacity)
                    for (element in pairs) {
                        val pair = element as ValuePair
                        val key = pair.first as String?
                        val url = pair.second as String?
                        tasks.add(LaunchHelpers.asyncDefault(scope, null, ArtworkFetchTask(selection, folders, downloader, url, key, progress, counter, pairs, null), 3))
                    }
                    pendingResult = null
                    resumeLabel = 1
                    awaited = AwaitHelpers.awaitAll(tasks, this)
                    if (awaited === suspended) {
                        return suspended
                    }
                }
                return IterableHelpers.flatten(awaited as Iterable<*>)
            }
            // Runs the decode step once. The fetch result, component registry and options are read
            // out of their holders only at first entry, so whatever the holders contain at that
            // moment is used.
            3 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = resumeLabel
                val outcome: Any?
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val engine = pendingReceiver as ImageEngine
                    val fetched = (savedFirst as ObjectHolder).value as FetchOutcome?
                    val registry = (savedSecond as ObjectHolder).value as ComponentRegistry?
                    val request = savedThird as ImageJob
                    val data = pendingResult
                    val options = (savedFourth as ObjectHolder).value as ImageOptions?
                    val hook = savedFifth as EventHook?
                    resumeLabel = 1
                    val decoded = ImageEngine.runDecode(engine, fetched, registry, request, data, options, hook, this)
                    outcome = if (decoded === suspended) suspended else decoded
                }
                return outcome
            }
            // Fetches and decodes the request, registers memory callbacks, writes the image into
            // the memory cache when allowed, and wraps the outcome in an ImageSuccess.
            4 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = resumeLabel
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val engine = pendingReceiver as ImageEngine
                    val request = savedFirst as ImageJob
                    val data = pendingResult
                    val options = savedSecond as ImageOptions?
                    val hook = savedThird as EventHook?
                    resumeLabel = 1
                    outcome = ImageEngine.runFetch(engine, request, data, options, hook, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val decodeOutcome = outcome as DecodeOutcome
                val callbackHolder = (pendingReceiver as ImageEngine).callbackHolder
                // Under the holder's lock, while the loader is still reachable through the weak
                // reference, its context is captured and the callbacks registered once; the
                // null-context check prevents a second registration. If the loader has been
                // collected, the holder is released instead.
                synchronized(callbackHolder) {
                    val loader = (callbackHolder.loaderRef as WeakReference<*>).get() as LoaderInstance?
                    if (loader != null) {
                        if (callbackHolder.context as Context? == null) {
                            val context = loader.config.context
                            callbackHolder.context = context
                            context.registerComponentCallbacks(callbackHolder.callbacks as MemoryCallbacks)
                        }
                    } else {
                        callbackHolder.release()
                    }
                }
                val services = (pendingReceiver as ImageEngine).services
                val memoryKey = savedFourth as MemoryKey?
                val job = savedFirst as ImageJob
                var cached = false
                // A cache write needs all three: a memory key, a cache policy that allows writes,
                // and an image that reports itself cacheable.
                if (memoryKey != null && job.cachePolicy.writeEnabled && decodeOutcome.image.isCacheable()) {
                    val memoryCache = services.loader.memoryCache()
                    if (memoryCache != null) {
                        // Extras record whether the image was sampled and, only when one exists,
                        // its disk cache key. The map is copied before storing.
                        val extras = LinkedHashMap<String, Any?>()
                        extras["coil#is_sampled"] = decodeOutcome.sampled
                        val diskKey = decodeOutcome.diskKey
                        if (diskKey != null) {
                            extras["coil#disk_cache_key"] = diskKey
                        }
                        val image = decodeOutcome.image
                        val frozenExtras = MapCopies.copyOf(extras)
                        val defaultCache = memoryCache as DefaultImageMemoryCache
                        // A negative byte size throws IllegalStateException inside the lock, so
                        // nothing is stored and the error leaves the coroutine.
                        synchronized(defaultCache.lock) {
                            val size = image.byteSize()
                            if (size < 0L) {
                                val message = "Image size must be non-negative: " + size
                                throw IllegalStateException(message)
                            }
                            defaultCache.store.put(memoryKey, image, frozenExtras, size)
                            cached = true
                        }
                    }
                }
                val image = decodeOutcome.image
                val request = savedFirst as ImageJob
                val origin = decodeOutcome.source
                val key = savedFourth as MemoryKey?
                val storedKey = if (!cached) null else key
                val diskKey = decodeOutcome.diskKey
                val sampled = decodeOutcome.sampled
                val placeholder = savedFifth as PlaceholderState?
                val placeholderCached = placeholder != null && placeholder.cached
                return ImageSuccess(image, request, origin, storedKey, diskKey, sampled, placeholderCached)
            }
            // Creates the missing placeholder files for the entries under every storage root, in a
            // folder named after the platform, and returns how many were missing across all roots.
            // This body never suspends.
            5 -> {
                ResultUtils.throwOnFailure(result)
                val host = pendingResult as RomFolderHost
                val context = host.context
                val platform = pendingReceiver as String
                val entries = savedFirst as List<*>
                val throttle = savedSecond as BooleanHolder
                val lastIndex = savedThird as IntHolder
                val lastTime = savedFourth as LongHolder
                val platformLabel = savedFifth as String?
                val total = resumeLabel
                val defaults = FileOps.defaults
                var created = 0
                // A blank platform skips all the work and returns 0.
                if (!StringHelpers.isBlank(platform)) {
                    val roots = StorageRoots.listRoots(context)
                    if (!roots.isEmpty()) {
                        for (rootElement in roots) {
                            val root = rootElement as File
                            // The same relative layout is used under every root, so an entry
                            // missing on two roots is counted twice.
                            val consolesDir = File(root, "calnoVik/assets/media/roms/consoles")
                            val platformDir = File(consolesDir, platform)
                            platformDir.mkdirs()
                            val pending = ArrayList<Any?>()
                            for (element in entries) {
                                val entry = element as GameEntry
                                // Entries that use the special folder scheme or have a blank file
                                // name are dropped before counting, so size is the number of real
                                // files.
                                if (!CoreHelpers.areEqual(entry.uri.scheme, "iisufolder") && !StringHelpers.isBlank(entry.fileName)) {
                                    pending.add(element)
                                }
                            }
                            var missing: Int
                            if (pending.isEmpty()) {
                                missing = 0
                            } else {
                                val size = pending.size
                                missing = 0
                                var processed = 0
                                for (element in pending) {
                                    val entry = element as GameEntry
                                    // The relative path is split on slashes and blank segments are
                                    // dropped, so a path like a//b/ yields a and b as nested
                                    // folders under the platform folder.
                                    val segments = StringHelpers.split(entry.relativePath, charArrayOf('/'), 0, 6) as Iterable<*>
                                    val parts = ArrayList<Any?>()
                                    for (segment in segments) {
                                        if (!StringHelpers.isBlank(segment as String)) {
                                            parts.add(segment)
                                        }
                                    }
                                    // The name falls back through fileName, displayName, name and
                                    // fallbackName, and the first non-blank one wins.
                                    var name = entry.fileName
                                    if (StringHelpers.isBlank(name)) {
                                        name = entry.displayName
                                        if (StringHelpers.isBlank(name)) {
                                            name = entry.name
                                            if (StringHelpers.isBlank(name)) {
                                                name = entry.fallbackName
                                            }
                                        }
                                    }
                                    if (!StringHelpers.isBlank(name)) {
                                        var target = platformDir
                                        for (part in parts) {
                                            target = File(target, part as String)
                                        }
                                        val file = File(target, name)
                                        // Only files that do not exist yet count as missing and
                                        // are passed to ensureDirectories.
                                        if (!file.exists()) {
                                            missing++
                                            FileOps.ensureDirectories(ListBuilders.single(file))
                                        }
                                        processed++
                                        val now = System.currentTimeMillis()
                                        // Progress is published when throttling is off, at the
                                        // last entry, after 24 entries since the last publish, or
                                        // 125 ms after it. For example, with lastIndex 10 and
                                        // processed 34 the gap is 24, so it publishes and
                                        // lastIndex becomes 34.
                                        if (!throttle.value || processed >= size || processed - lastIndex.value >= 24 || now - lastTime.value >= 125L) {
                                            lastIndex.value = processed
                                            lastTime.value = now
                                            // Publishing is launched on the host scope, not
                                            // awaited, so the file loop keeps going meanwhile.
                                            LaunchHelpers.launchDefault(host.scope, null, null, ProgressPublishTask(throttle, host, platformLabel, processed, total, size, null), 3)
                                        }
                                    }
                                }
                            }
                            created += missing
                            // Each root's platform folder is passed to finishFolder once its
                            // entries are processed, even when nothing was missing.
                            FileOps.finishFolder(platformDir)
                        }
                    }
                }
                return created
            }
            // Runs block while holding the lock's mutex, after claiming priority with tryClaim.
            // Afterwards it removes its own mutation from lock.current and unlocks, on success or
            // failure.
            6 -> {
                var lock = savedFourth as MutationLock
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = resumeLabel
                val mutex: SuspendMutex
                val mutation: ActiveMutation
                var outcome: Any? = null
                var failure: Throwable? = null
                // Label 2 resumes after block suspended. Its result or failure is captured so that
                // the cleanup below still runs.
                if (label == 2) {
                    lock = pendingResult as MutationLock
                    mutex = pendingReceiver as SuspendMutex
                    mutation = savedSecond as ActiveMutation
                    try {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    val block: OneArgFunction
                    if (label == 1) {
                        lock = savedFirst as MutationLock
                        block = pendingResult as OneArgFunction
                        mutex = pendingReceiver as SuspendMutex
                        mutation = savedSecond as ActiveMutation
                        ResultUtils.throwOnFailure(result)
                    } else if (label == 0) {
                        ResultUtils.throwOnFailure(result)
                        val scope = savedSecond as TaskScope
                        val priority = savedThird as MutatePriorityLevel
                        val job = scope.getTaskContext().get(EventHook.JOB_KEY)
                        val activeJob = job as JobHandle
                        // The mutation pairs the requested priority with the Job taken from the
                        // scope's context.
                        mutation = ActiveMutation(priority, activeJob)
                        // tryClaim runs before waiting on the mutex, using the fresh mutation.
                        MutationLock.tryClaim(lock, mutation)
                        mutex = lock.mutex
                        block = savedFifth as OneArgFunction
                        savedSecond = mutation
                        pendingReceiver = mutex
                        pendingResult = block
                        savedFirst = lock
                        resumeLabel = 1
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                    } else {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        savedSecond = mutation
                        pendingReceiver = mutex
                        pendingResult = lock
                        // savedFirst is cleared because only mutation, mutex and lock are needed
                        // once block starts.
                        savedFirst = null
                        resumeLabel = 2
                        outcome = block.invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                }
                // On failure the mutation is removed and the failure rethrown; the catch unlocks
                // the mutex before letting it propagate.
                if (failure != null) {
                    try {
                        val current = lock.current
                        // The compare-and-set loop clears current only while it still holds this
                        // mutation. If another mutation has replaced it, the loop stops and leaves
                        // that one in place.
                        while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                        }
                        throw failure
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                }
                try {
                    val current = lock.current
                    do {
                        if (current.compareAndSet(mutation, null)) {
                            break
                        }
                    } while (current.get() === mutation)
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                // Reached only on success, after current has been cleared.
                mutex.unlock(null)
                return outcome
            }
            // Starts an import of the folder's items using the session's context and sources. The
            // scan settings become two flags, progress and callback are wrapped in adapters, and
            // ImportRunner.run's result is returned as is.
            7 -> {
                var outcome: Any? = null
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val dispatcher = ImportRunner.dispatcher
                    val session = pendingResult as ImportSession
                    val context = session.context
                    val folder = pendingReceiver as String
                    val items = savedFirst as List<*>
                    val mapping = savedSecond as Map<*, *>
                    val sources = session.sources
                    val settings = savedThird as ScanSettings
                    val scanSubfolders = settings.scanSubfolders
                    val skipExisting = settings.skipExisting
                    val progress = savedFourth as ThreeArgFunction
                    val progressAdapter = ProgressAdapter(progress, 1)
                    val callback = savedFifth as OneArgFunction
                    val callbackAdapter = CallbackAdapter(15, callback)
                    resumeLabel = 1
                    val ran = ImportRunner.run(context, folder, items, mapping, sources, scanSubfolders, skipExisting, progressAdapter, callbackAdapter, this)
                    outcome = if (ran === suspended) suspended else ran
                }
                return outcome
            }
            // Picks artwork URLs for one scraped game and fetches them into its media folders
            // through a nested case 1 lambda.
            8 -> {
                val owner = pendingResult as ScrapeSession
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = resumeLabel
                var outcome: Any?
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val context = owner.context
                    // Media folders for the entry are resolved against a batch directory and
                    // passed through ensureDirectories.
                    val folders = FileOps.ensureDirectories(
                        FileOps.resolveMediaFolders(context, pendingReceiver as GameEntry, StorageRoots.resolveDir(context, "screenscraper-batch", true)).folders
                    )
                    val scraper = owner.scraper
                    val game = savedSecond as ScrapedGame
                    val selection = savedThird as ArtworkSelection
                    val region = savedFourth as String?
                    val callback = savedFifth as OneArgFunction
                    val progress = ProgressCallback(12, callback, owner)
                    resumeLabel = 1
                    val empty = EmptyValues.INSTANCE
                    outcome = empty
                    val writable = ArrayList<Any?>()
                    // A folder that is missing and cannot be created is dropped. If none remain,
                    // outcome stays the empty value.
                    for (element in folders) {
                        val folder = element as File
                        if (!folder.exists() && !folder.mkdirs()) {
                            continue
                        }
                        writable.add(element)
                    }
                    if (!writable.isEmpty()) {
                        // kinds combines the selection with what inspectFolders reports for the
                        // writable folders; only those kinds are requested below.
                        val kinds = ArtworkKinds.resolveKinds(selection, ArtworkKinds.inspectFolders(writable).kinds)
                        val media = game.media
                        val regions = MediaScraper.regionOrder(region)
                        val icons = media.iconsByRegion
                        val defaultArt = media.defaultArt
                        val covers = media.coversByRegion
                        val boxes = media.boxesByRegion
                        val fallback: Collection<*> = empty
                        val fallbackMaps = ListBuilders.ofArray(arrayOf<Map<*, *>>(covers, boxes, media.logosByRegion)) as Iterable<*>
                        // The icon is chosen in this order: regional icons, then covers, boxes and
                        // logos, then the default art.
                        var icon = MediaScraper.pickForRegions(regions, icons)
                        if (icon == null) {
                            val iterator = fallbackMaps.iterator()
                            do {
                                if (!iterator.hasNext()) {
                                    icon = null
                                    break
                                }
                                icon = MediaScraper.pickForRegions(regions, iterator.next() as Map<*, *>)
                            } while (icon == null)
                        }
                        if (icon == null) {
                            icon = defaultArt
                        }
                        val titles = media.titlesByRegion
                        var title: String? = null
                        if (!titles.isEmpty()) {
                            // Titles are grouped by normalized region, so keys that normalize
                            // alike merge their lists. Each group is then deduplicated and sorted
                            // with TitleComparator.
                            val grouped = LinkedHashMap<Any?, Any?>()
                            for (entry in titles.entries) {
                                val key = entry.key as String
                                val value = entry.value as List<*>
                                val normalized = MediaScraper.normalizeRegion(key)
                                var bucket = grouped[normalized]
                                if (bucket == null) {
                                    bucket = MiscHelpers.putEmptyList(normalized, grouped)
                                }
                                CollectionAdds.addAll(bucket as List<*>, value)
                            }
                            val capacity = MapHelpers.mapCapacity(grouped.size)
                            val sorted = LinkedHashMap<Any?, Any?>(capacity)
                            for (entry in grouped.entries) {
                                sorted[entry.key] = CollectionHelpers.sortedWith(CollectionHelpers.distinct(entry.value as List<*>), TitleComparator(scraper, 1))
                            }
                            var preferred: String?
                            if (region != null) {
                                // The preferred region comes from the trimmed region argument, and
                                // a blank value becomes null.
                                var candidate: String? = StringHelpers.trim(region).toString()
                                if (StringHelpers.isBlank(candidate)) {
                                    candidate = null
                                }
                                preferred = if (candidate != null) MediaScraper.normalizeRegion(candidate) else null
                            } else {
                                preferred = null
                            }
                            val order = ListBuilders.newBuilder()
                            if (preferred != null) {
                                // any means no preference, so only wor and us are tried. A region
                                // such as JP puts its normalized form first, then wor, then us;
                                // distinct drops a repeat when the preferred region is already wor
                                // or us.
                                if (preferred == "any") {
                                    preferred = null
                                }
                                if (preferred != null) {
                                    order.add(preferred)
                                }
                            }
                            order.add("wor")
                            order.add("us")
                            var found = false
                            val iterator = CollectionHelpers.distinct(ListBuilders.build(order)).iterator()
                            while (iterator.hasNext()) {
                                val list = sorted[iterator.next() as String] as List<*>?
                                if (list != null) {
                                    title = CollectionHelpers.firstOrNullOfList(list) as String?
                                    if (title != null) {
                                        found = true
                                        break
                                    }
                                }
                            }
                            // With no match in the ordered regions, the first title of the first
                            // group, in insertion order, is used.
                            if (!found) {
                                val first = CollectionHelpers.firstOrNull(sorted.values) as List<*>?
                                title = if (first != null) CollectionHelpers.firstOrNullOfList(first) as String? else null
                            }
                        }
                        // With no title at all, title falls back to the icon URL.
                        if (title == null) {
                            title = icon
                        }
                        // Slides fall back to the default art; heroes fall back to the default
                        // hero, then to slides, then to the icon; slides finally fall back to
                        // heroes and then to the icon. A game with only an icon ends up with that
                        // icon as both hero and slide.
                        var slides: Collection<*> = MediaScraper.collectForRegions(regions, media.slidesByRegion)
                        if (slides.isEmpty()) {
                            slides = if (defaultArt != null) ListBuilders.single(defaultArt) else fallback
                        }
                        var heroes: Collection<*> = MediaScraper.collectForRegions(regions, media.heroesByRegion)
                        if (heroes.isEmpty()) {
                            val defaultHero = media.defaultHero
                            heroes = if (defaultHero != null) ListBuilders.single(defaultHero) else fallback
                        }
                        if (heroes.isEmpty()) {
                            heroes = slides
                        }
                        if (heroes.isEmpty()) {
                            heroes = if (icon != null) ListBuilders.single(icon) else fallback
                        }
                        if (slides.isEmpty()) {
                            slides = heroes
                        }
                        if (slides.isEmpty()) {
                            slides = if (icon != null) ListBuilders.single(icon) else fallback
                        }
                        // Only requested kinds that have a value are added. take with 1 limits
                        // heroes and slides to one each, numbered from 1 with the hero_ or slide_
                        // prefix.
                        val requests = ListBuilders.newBuilder()
                        val wantsTitle = kinds.contains(ArtworkKind.Title)
                        val wantsIcon = kinds.contains(ArtworkKind.Icon)
                        val wantsHero = kinds.contains(ArtworkKind.Hero)
                        val wantsSlide = kinds.contains(ArtworkKind.Slide)
                        if (wantsIcon && icon != null) {
                            requests.add(ValuePair("icon", icon))
                        }
                        if (wantsTitle && title != null) {
                            requests.add(ValuePair("title", title))
                        }
                        if (wantsHero) {
                            CollectionHelpers.take(heroes, 1).forEachIndexed { index, url ->
                                requests.add(ValuePair(NumberedNames.of(index + 1, "hero_"), url as String))
                            }
                        }
                        if (wantsSlide) {
                            CollectionHelpers.take(slides, 1).forEachIndexed { index, url ->
                                requests.add(ValuePair(NumberedNames.of(index + 1, "slide_"), url as String))
                            }
                        }
                        val built = ListBuilders.build(requests)
                        // Requests with the same name are dropped, keeping the first one.
                        val seen = HashSet<Any?>()
                        val unique = ArrayList<Any?>()
                        val iterator = built.listIterator(0)
                        while (iterator.hasNext()) {
                            val element = iterator.next()
                            if (seen.add((element as ValuePair).first as String)) {
                                unique.add(element)
                            }
                        }
                        // With nothing to fetch, the empty fallback is returned. Otherwise a case
                        // 1 lambda runs in a new scope with a fresh counter that starts at 0.
                        if (unique.isEmpty()) {
                            outcome = fallback
                        } else {
                            val counter = AtomicInteger(0)
                            outcome = CoreHelpers.runInScope(PackSyncContinuation(unique, selection, writable, scraper, progress, counter, null), this)
                        }
                    }
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            9 -> return runSnapshotFlow(result)
            // Applies a starter pack update: it checks the artifact and target directory, suspends
            // once to read the installed version, then downloads, verifies, extracts and records
            // the new version. Problems found are returned as UpdateFailure, and exceptions thrown
            // after the checks are caught and converted too.
            10 -> {
                val fallbackMessage = "Failed applying starter pack update"
                var artifact = savedThird as ReleaseArtifact
                var repository = savedFourth as UpdateRepository
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = resumeLabel
                var outcome: Any? = null
                var failure: Throwable? = null
                var assets: File? = null
                var url: String? = null
                var installed: Any? = null
                if (label != 0) {
                    if (label != 1) {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Restores the locals that were saved before installedVersion suspended.
                    artifact = savedSecond as ReleaseArtifact
                    repository = savedFirst as UpdateRepository
                    url = pendingReceiver as String?
                    assets = savedFifth as File?
                    try {
                        ResultUtils.throwOnFailure(result)
                        installed = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val starterPack = ArtifactType.StarterPack
                    if (artifact.type !== starterPack) {
                        return UpdateFailure("Invalid artifact type for starter pack update")
                    }
                    // The first storage root is the install target. With no roots, the update
                    // stops with a failure.
                    val root = CollectionHelpers.firstOrNullOfList(StorageRoots.listRoots(repository.context)) as File?
                        ?: return UpdateFailure("Configured assets root not found. Verify storage root before updating.")
                    val assetsDir = File(root, "calnoVik/assets")
                    assets = assetsDir
                    if (!UpdateRepository.ensureWritable(assetsDir)) {
                        return UpdateFailure(MiscHelpers.concat("Unable to access starter pack directory: ", assetsDir.absolutePath))
                    }
                    val downloadUrl = artifact.downloadUrl
                        ?: return UpdateFailure("Starter pack update does not include a download URL")
                    url = downloadUrl
                    try {
                        // The locals needed after the suspension are saved before installedVersion
                        // is called.
                        pendingResult = null
                        savedFifth = assets
                        pendingReceiver = url
                        savedFirst = repository
                        savedSecond = artifact
                        resumeLabel = 1
                        installed = repository.installedVersion(starterPack, this)
                        if (installed === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure == null) {
                    try {
                        // A null installed version is treated as an error, not as a fresh install.
                        val installedVersion = installed as String?
                            ?: throw IllegalStateException("Unable to resolve the installed starter pack version")
                        val version = artifact.version
                        // The remote version must parse as a semantic version and VersionRules
                        // must judge it newer than the installed one, or an exception ends the
                        // update.
                        if (SemanticVersion.parse(version) == null) {
                            throw IllegalStateException("Invalid remote starter pack version '" + version + "'")
                        }
                        if (!VersionRules.isNewer(version, installedVersion)) {
                            throw IllegalStateException("Starter pack " + version + " is not newer than installed version " + installedVersion)
                        }
                        UpdateRepository.downloadArtifact(repository, url)
                        val archive = UpdateRepository.downloadedFile(repository, url, ".zip")
                        // The archive is deleted in finally, whether the checksum check or the
                        // extraction succeeds or throws.
                        try {
                            UpdateRepository.verifyChecksum(archive, artifact.checksum)
                            // use closes the input stream after extraction, even on failure.
                            FileInputStream(archive).use { stream ->
                                ZipExtractor.extract(stream, assets)
                            }
                        } finally {
                            archive.delete()
                        }
                        // The trimmed version is written to version.txt through applyPrefix with
                        // v, tagged starter_pack.
                        repository.writeVersionFile(
                            File(assets, "version.txt"),
                            StringHelpers.applyPrefix("v", StringHelpers.trim(version).toString()),
                            "starter_pack"
                        )
                        // The three caches are invalidated after extraction so later reads see the
                        // new files.
                        StarterPackCache.invalidate()
                        AssetIndex.invalidate()
                        MediaIndex.invalidate()
                        outcome = UpdateSuccess.INSTANCE
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // A caught exception is wrapped in FailureResult; exceptionOf then pulls it back
                // out to log it and build an UpdateFailure, using the fallback text when the
                // exception has no message.
                if (failure != null) {
                    outcome = FailureResult(failure)
                }
                val error = ResultFailures.exceptionOf(outcome)
                if (error != null) {
                    Log.e("UpdateRepository", "Failed applying starter pack update", error)
                    val message = error.message
                    outcome = UpdateFailure(message ?: fallbackMessage, error)
                }
                return outcome
            }
            else -> {
                // Emits the animator duration scale each time the observer signals a change.
                val observer = savedThird as ScaleObserver
                val resolver = savedFirst as ContentResolver
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val label = resumeLabel
                lateinit var iterator: SignalIterator
                val collector: ValueCollector
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        ErrorUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iterator = pendingReceiver as SignalIterator
                    collector = pendingResult as ValueCollector
                } else {
                    ResultUtils.throwOnFailure(result)
                    collector = pendingResult as ValueCollector
                    // The observer is registered only on first entry. The same observer is
                    // unregistered both on normal end and on any exception, including
                    // cancellation.
                    resolver.registerContentObserver(savedSecond as Uri, false, observer)
                }
                try {
                    var hasNext: Any?
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                        hasNext = result
                    } else {
                        if (label == 2) {
                            ResultUtils.throwOnFailure(result)
                        } else {
                            // The iterator over the signal channel is created on first entry; on
                            // resume it is restored from pendingReceiver.
                            iterator = SignalIterator(savedFourth as SignalChannel)
                        }
                        pendingResult = collector
                        pendingReceiver = iterator
                        resumeLabel = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                    while (hasNext as Boolean) {
                        iterator.next()
                        // The scale is read fresh from global settings for each signal, defaulting
                        // to 1.0 when unset; the signal's own value is ignored.
                        val scale = Settings.Global.getFloat((savedFifth as Context).contentResolver, "animator_duration_scale", 1.0f)
                        pendingResult = collector
                        pendingReceiver = iterator
                        resumeLabel = 2
                        if (collector.emit(scale, this) === suspended) {
                            return suspended
                        }
                        pendingResult = collector
                        pendingReceiver = iterator
                        resumeLabel = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    resolver.unregisterContentObserver(observer)
                    throw e
                }
                resolver.unregisterContentObserver(observer)
                // Reached when the channel ends, returning Unit after unregistering.
                return UnitResult.INSTANCE
            }
        }
    }

    /**
     * Builds the case 4 lambda. data sits in pendingResult, which create reads back as data when
     * copying.
     */
    constructor(
        engine: ImageEngine,
        request: ImageJob,
        data: Any?,
        options: ImageOptions?,
        hook: EventHook?,
        memoryKey: MemoryKey?,
        placeholder: PlaceholderState?,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        caseIndex = 4
        pendingReceiver = engine
        savedFirst = request
        pendingResult = data
        savedSecond = options
        savedThird = hook
        savedFourth = memoryKey
        savedFifth = placeholder
    }

    /**
     * Builds the case 3 lambda. The three holders are read only when the body starts, not here.
     */
    constructor(
        engine: ImageEngine,
        fetchedHolder: ObjectHolder,
        registryHolder: ObjectHolder,
        request: ImageJob,
        data: Any?,
        optionsHolder: ObjectHolder,
        hook: EventHook?,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        caseIndex = 3
        pendingReceiver = engine
        savedFirst = fetchedHolder
        savedSecond = registryHolder
        savedThird = request
        pendingResult = data
        savedFourth = optionsHolder
        savedFifth = hook
    }

    /**
     * Builds the case 9 lambda. Only the producer is captured; the collector arrives through
     * create.
     */
    constructor(producer: NoArgFunction, completion: CoroutineContinuation?) : super(2, completion) {
        caseIndex = 9
        savedFifth = producer
    }

    /**
     * Builds the case 10 lambda. artifact and repository start in savedThird and savedFourth, and
     * the body moves them to savedSecond and savedFirst when it suspends.
     */
    constructor(artifact: ReleaseArtifact, repository: UpdateRepository, completion: CoroutineContinuation?) : super(2, completion) {
        caseIndex = 10
        savedThird = artifact
        savedFourth = repository
    }

    /**
     * Builds the case 6 lambda; the scope arrives later through create into savedSecond.
     */
    constructor(priority: MutatePriorityLevel, lock: MutationLock, block: OneArgFunction, completion: CoroutineContinuation?) : super(2, completion) {
        caseIndex = 6
        savedThird = priority
        savedFourth = lock
        savedFifth = block
    }

    /**
     * Builds the case 11 lambda, which observes uri through resolver and reads the scale through
     * context.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: ScaleObserver,
        channel: SignalChannel,
        context: Context,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        caseIndex = 11
        savedFirst = resolver
        savedSecond = uri
        savedThird = observer
        savedFourth = channel
        savedFifth = context
    }

    /**
     * Shared by cases 7 and 8, which pass their case number as index. The callback always lands in
     * savedFifth, and first lands in pendingResult, where those bodies read their session.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        callback: OneArgFunction,
        completion: CoroutineContinuation?,
        index: Int
    ) : super(2, completion) {
        caseIndex = index
        pendingResult = first
        pendingReceiver = second
        savedFirst = third
        savedSecond = fourth
        savedThird = fifth
        savedFourth = sixth
        savedFifth = callback
    }

    /**
     * Used by case 8 to fetch its artwork requests. selection goes into savedSecond and folders
     * into savedFirst, the reverse of case 2.
     */
    constructor(
        pairs: ArrayList<*>,
        selection: ArtworkSelection,
        folders: ArrayList<*>,
        scraper: MediaScraper,
        progress: ProgressCallback,
        counter: AtomicInteger,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        caseIndex = 1
        pendingReceiver = pairs
        savedSecond = selection
        savedFirst = folders
        savedThird = scraper
        savedFourth = progress
        savedFifth = counter
    }

    /**
     * Builds the case 2 lambda; the scope arrives through create into pendingResult.
     */
    constructor(
        pairs: ArrayList<*>,
        selection: ArtworkSelection,
        folders: List<*>,
        downloader: MediaDownloader,
        progress: TwoArgFunction,
        counter: AtomicInteger,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        caseIndex = 2
        pendingReceiver = pairs
        savedFirst = selection
        savedSecond = folders
        savedThird = downloader
        savedFourth = progress
        savedFifth = counter
    }

    /**
     * Builds the case 0 lambda. Items and outputs are both captured, and each batch task receives
     * both.
     */
    constructor(
        items: ArrayList<*>,
        service: BatchService,
        options: BatchOptions,
        tracker: BatchTracker,
        outputs: ArrayList<*>,
        directory: File,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        caseIndex = 0
        pendingReceiver = items
        savedSecond = service
        savedThird = options
        savedFourth = tracker
        savedFirst = outputs
        savedFifth = directory
    }
}

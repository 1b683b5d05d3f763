/*
 * Runs one of many small suspendable jobs, chosen by kind. Each job is a step machine that resumes
 * from where it stopped. invoke asks create for a fresh copy, and create casts the captured first
 * and second values to the types that kind's body reads; the copy is then started through
 * invokeSuspend with a Unit result. Before each suspending call the body sets label, and a later
 * resume re-enters the same branch at the matching step after rethrowing any failed result. The
 * jobs cover scraper metadata storage and stall watching, scrolling and animation, music fade and
 * sound preload, update checks, supporter codes, backup restore and flow collection. In several
 * kinds first also holds local state that must survive a suspension.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.SystemClock
import android.view.View
import com.calnovik.LairLauncherApplication
import com.calnovik.R
import com.calnovik.launcher.SecondaryHomeActivity
import com.calnovik.launcher.StartupSafeModeActivity
import com.calnovik.scrapers.storage.ScraperMetadataDatabase
import java.util.concurrent.atomic.AtomicInteger

/**
 * Suspend lambda shared by several call sites; [kind] selects the body that runs.
 * [label] is the resume point of the state machine (kinds 16 and 17 keep a captured int in it),
 * [first] and [second] hold the captured values.
 */
class CoroutineTask : BaseSuspendLambda, TwoArgFunction {
    /**
     * Set by each constructor and copied unchanged by create, so a copy always runs the same
     * branch of invokeSuspend as the template it came from.
     */
    val kind: Int
    /**
     * Starts at 0, meaning not yet run. A body sets it to the next step number just before a
     * suspending call and reads it on resume. Any value a branch does not expect makes it report
     * the resume-before-invoke illegal-state error and return null.
     */
    var label: Int = 0
    /**
     * Mutable because bodies overwrite it. Kinds 3, 12, 18 and 20 receive the invocation receiver
     * here from create. Kinds 10, 19 and 21 park loop or step state here (the handler, the
     * iterator, the loaded settings) across a suspension and clear it when no longer needed.
     */
    var first: Any? = null
    /**
     * Declared val, so it is fixed at construction. Every branch only reads it, usually as the
     * main object the job works on.
     */
    val second: Any?

    constructor(value: Int, callback: IntCallback, state: IntState, completion: CoroutineContinuation?) : super(2, completion) {
        kind = 17
        label = value
        first = callback
        second = state
    }

    /**
     * Called with a receiver and a continuation. It never runs the body on this instance: create
     * builds a copy with its own state, and that copy is started with a Unit result. For most
     * kinds the copy therefore begins at step 0; for 16 and 17 label carries the captured int
     * instead.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val kind = this.kind
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val unit = UnitResult.instance
        when (kind) {
            // Kind 12 drops whatever the body returns and reports suspension to the caller; the
            // body itself does not expect collect to finish.
            12 -> {
                val emitter = receiver as FlowEmitter
                (create(completion as CoroutineContinuation, emitter) as CoroutineTask).invokeSuspend(unit)
                return suspended
            }
            // Kinds 16 and 17 finish synchronously in one pass, so their body result is discarded
            // and Unit is returned directly.
            16, 17 -> {
                val scope = receiver as ScopeHandle
                (create(completion as CoroutineContinuation, scope) as CoroutineTask).invokeSuspend(unit)
                return unit
            }
            // Kind 20 keeps the receiver untyped because create stores it in first as the value to
            // emit, and it may be of any type.
            20 -> return (create(completion as CoroutineContinuation, receiver) as CoroutineTask).invokeSuspend(unit)
            in 0..23 -> {
                val scope = receiver as ScopeHandle
                return (create(completion as CoroutineContinuation, scope) as CoroutineTask).invokeSuspend(unit)
            }
            else -> {
                // Kind 24 and above start a flow collection that the body treats as never ending,
                // so the suspension marker is returned.
                val scope = receiver as ScopeHandle
                (create(completion as CoroutineContinuation, scope) as CoroutineTask).invokeSuspend(unit)
                return suspended
            }
        }
    }

    /**
     * Builds the copy that invoke runs. The template's captured values are cast to the concrete
     * types the branch needs, so a wrong capture fails with a cast error here, when the job is
     * created. The completion becomes the copy's continuation, which the body's suspending calls
     * resume.
     */
    override fun create(completion: CoroutineContinuation, receiver: Any?): CoroutineContinuation {
        val kind = this.kind
        val captured = this.second
        when (kind) {
            0 -> return CoroutineTask(first as ScraperEntryHolder, captured as ScraperEntry, completion, 0)
            1 -> return CoroutineTask(first as ScraperKeyOwner, captured as String, completion, 1)
            2 -> return CoroutineTask(first as ScraperMetadataRepository, captured as ScraperRecord, completion, 2)
            3 -> {
                // Kinds 3, 12, 18 and 20 keep only second from the template and store the
                // invocation receiver in first. That receiver is the launching scope for 3 and 18,
                // the emitter for 12, and the value to emit for 20.
                val task = CoroutineTask(captured as HomeScraperController, completion, 3)
                task.first = receiver
                return task
            }
            4 -> return CoroutineTask(first as HomeScraperController, captured as String, completion, 4)
            5 -> return CoroutineTask(first as HomeScraperController, captured as ItemChannel, completion, 5)
            6 -> return CoroutineTask(first as HomeScraperController, captured as ScraperRom, completion, 6)
            7 -> return CoroutineTask(first as ScraperSelectionResult, captured as HomeScraperController, completion, 7)
            8 -> return CoroutineTask(first as ScrollRequest, captured as ScrollHost, completion, 8)
            9 -> return CoroutineTask(first as SecondaryHomeActivity, captured as LauncherSettings, completion, 9)
            // Kind 10 needs only the worker; first stays null until the loop saves the handler
            // there.
            10 -> return CoroutineTask(captured as ChannelWorker, completion, 10)
            11 -> return CoroutineTask(first as InputScrollState, captured as ScrollInput, completion, 11)
            12 -> {
                val task = CoroutineTask(captured as SharedFlowSource, completion, 12)
                task.first = receiver
                return task
            }
            13 -> return CoroutineTask(first as StartupSafeModeActivity, captured as BackupEntry, completion, 13)
            14 -> return CoroutineTask(first as AnimationHolder, captured as AnimationSpecHandle, completion, 14)
            15 -> return CoroutineTask(first as SettleState, captured as Awaitable, completion, 15)
            // Kind 16 carries its captured int in label; it is passed back explicitly because the
            // general constructors reset label to 0.
            16 -> return CoroutineTask(first as VersionCounter, label, captured as PendingAction, completion)
            17 -> return CoroutineTask(label, first as IntCallback, captured as IntState, completion)
            18 -> {
                val task = CoroutineTask(captured as SoundManager, completion, 18)
                task.first = receiver
                return task
            }
            19 -> return CoroutineTask(captured as SoundManager, completion, 19)
            20 -> {
                val task = CoroutineTask(captured as FlowEmitter, completion, 20)
                task.first = receiver
                return task
            }
            21 -> return CoroutineTask(captured as UpdateChecker, completion, 21)
            22 -> return CoroutineTask(first as SupporterSessionModel, captured as String, completion, 22)
            23 -> return CoroutineTask(first as ComposeViewHost, captured as View, completion, 23)
            else -> return CoroutineTask(first as StateFlowSource, captured as StateListener, completion, 24)
        }
    }

    /**
     * Every branch follows one protocol. At label 0 it rethrows a failed incoming result, does its
     * work, sets label and calls a suspending function. If that call returns the suspension
     * marker, the marker goes back up, and the continuation later calls this method again with the
     * call's result. Otherwise execution continues in the same pass.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // Starting from the marker means that if storeEntry suspends, the marker is
                // returned as is; any other return value replaces it and becomes the job's result.
                var outcome: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    // Resumed after storeEntry completed: the incoming result is that call's value
                    // and is returned unchanged.
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The repository is fetched through the holder's lazy reference each time the
                    // job starts, not captured in advance.
                    val repository = (first as ScraperEntryHolder).repositoryLazy.value as ScraperMetadataRepository
                    val entry = second as ScraperEntry
                    // Set before the call, so a suspended storeEntry resumes into the label 1
                    // branch above.
                    label = 1
                    val stored = repository.storeEntry(entry, this)
                    if (stored !== outcome) {
                        outcome = stored
                    }
                }
                return outcome
            }
            // Applies one key string through the repository held lazily by the key owner. Unit is
            // returned whether applyKey completes at once or after resuming.
            1 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = ((first as ScraperKeyOwner).repositoryLazy as LazyValue).value as ScraperMetadataRepository
                    val key = second as String
                    label = 1
                    if (repository.applyKey(key, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.instance
            }
            // Runs a repository task for one captured record inside a database transaction; the
            // transaction helper receives this continuation and may suspend.
            2 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = first as ScraperMetadataRepository
                    val database: ScraperMetadataDatabase = repository.database
                    val task = RepositoryTask(repository, second as ScraperRecord, null, 6)
                    label = 1
                    if (CoroutineHelpers.withTransaction(database, task, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.instance
            }
            3 -> {
                // Stall watchdog: every 15 s checks whether scraping progress has stopped moving.
                val unit = UnitResult.instance
                val scope = first as ScopeHandle
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                // True only when resuming after the 15 s delay. In that case the loop body runs
                // straight away, without the activity check and extra wait done on a fresh start.
                var resumedFromDelay = false
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        resumedFromDelay = true
                    } else {
                        // Label 2 means retryCurrent had suspended and has now finished. The code
                        // falls through to the activity check and waits a full 15 s before
                        // inspecting progress again.
                        if (state != 2) {
                            ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                // Fresh starts and resumptions after a retry both wait one whole interval before
                // the next inspection.
                if (!resumedFromDelay) {
                    // A cancelled scope ends the watchdog quietly with Unit rather than an error.
                    if (!ScopeHelpers.isActive(scope)) {
                        return unit
                    }
                    // The scope is put back into first before each suspension so the resumed pass
                    // reads the same scope.
                    first = scope
                    label = 1
                    if (DelayHelpers.delay(15000L, this) === suspended) {
                        return suspended
                    }
                }
                do {
                    val controller = second as HomeScraperController
                    first = scope
                    // Label 2 is set before any possible retryCurrent call, so a suspended retry
                    // resumes through the label 2 path rather than label 1.
                    label = 2
                    val uiState = controller.uiState
                    val outcome: Any?
                    if ((uiState.value as ScraperUiState).pendingChoice == null) {
                        val progress = (uiState.value as ScraperUiState).progress
                        if (progress != null) {
                            val total = progress.total
                            val current = progress.current
                            // A stall needs all of these: the job is running, the controller's
                            // ticker job exists and is active, and nothing has been reported for
                            // at least 240000 ms (4 minutes).
                            if (progress.running) {
                                val ticker = controller.tickerJob
                                if (ticker != null && (ticker.isActive() && SystemClock.elapsedRealtime() - controller.lastProgressAt >= 240000L)) {
                                    // The stall key joins the job id, current path, current label,
                                    // position and total with separators. An empty path or label
                                    // contributes an empty field, so the same stuck item seen
                                    // again yields an identical key.
                                    var tail = ""
                                    val builder = StringBuilder()
                                    builder.append(progress.jobId)
                                    builder.append("|")
                                    var path = progress.currentPath
                                    if (path == null) {
                                        path = ""
                                    }
                                    builder.append(path)
                                    builder.append("|")
                                    val currentLabel = progress.currentLabel
                                    if (currentLabel != null) {
                                        tail = currentLabel
                                    }
                                    StringBuilderHelpers.appendPartsTo(current, tail, "|", "|", builder)
                                    val stallKey = builder.append(total).toString()
                                    // A repeat of the last stalled key raises the counter; a new
                                    // key resets it to 1. Example: three checks 15 s apart on the
                                    // same stuck item give counts 1, 2 and 3.
                                    if (stallKey == controller.lastStallKey) {
                                        ValueSink.accept(controller.stallCount++)
                                    } else {
                                        controller.lastStallKey = stallKey
                                        controller.stallCount = 1
                                    }
                                    // At the third matching stalled check the job gives up: it
                                    // logs a message if the scraper log channel is enabled and
                                    // cancels scraping. Counts 1 and 2 ask the controller to retry
                                    // the current item instead.
                                    if (controller.stallCount >= 3) {
                                        val systemName = progress.systemName
                                        // Position is shown as current/total when total is
                                        // positive, otherwise as current alone; for example 7/20,
                                        // or 7 when total is 0.
                                        val position = if (total > 0) StringBuilderHelpers.joinNumbers(current, total, "/") else current.toString()
                                        // The retry count in the message is the same 3 used as the
                                        // cancel threshold above.
                                        val message = controller.context.getString(R.string.home_scraper_stall_failed_after_retries_message,
                                                3, progress.itemName, position)
                                        if (AppLog.settings.isEnabled("scraper")) {
                                            AppLog.log("scraper", systemName, message)
                                        }
                                        controller.cancelScraping()
                                        outcome = unit
                                    } else {
                                        // retryCurrent may suspend. Any non-marker result is
                                        // normalised to Unit so the loop only distinguishes
                                        // suspended from done.
                                        var retried = controller.retryCurrent(false, this)
                                        if (retried !== suspended) {
                                            retried = unit
                                        }
                                        outcome = retried
                                    }
                                } else {
                                    outcome = unit
                                }
                            } else {
                                outcome = unit
                            }
                        } else {
                            outcome = unit
                        }
                    } else {
                        outcome = unit
                    }
                    // A suspended retry leaves the loop and returns the marker; its resumption
                    // re-enters through label 2.
                    if (outcome === suspended) {
                        break
                    }
                    if (!ScopeHelpers.isActive(scope)) {
                        return unit
                    }
                    first = scope
                    // Label 1 before the delay, so a resume after the wait skips the start-up path
                    // and re-runs the loop body.
                    label = 1
                } while (DelayHelpers.delay(15000L, this) !== suspended)
                // Reached only by a suspension: either the retry above or the delay in the loop
                // condition.
                return suspended
            }
            // Removes one captured key from the controller's repository and returns Unit.
            4 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = (first as HomeScraperController).repository
                    val key = second as String
                    label = 1
                    if (repository.clearKey(key, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.instance
            }
            5 -> {
                // The queue is the controller's own pending list; this job removes from it while
                // sending.
                val queue = (first as HomeScraperController).pendingQueue
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                // Labels 0 and 1 share the same path: after a send resumes, the loop simply checks
                // the queue again.
                if (state == 0 || state == 1) {
                    ResultChecks.throwOnFailure(result)
                    do {
                        val empty = queue.isEmpty()
                        val channel = second as ItemChannel
                        // An empty queue closes the channel and ends the job; closing happens
                        // every time the queue runs dry, including on the first check.
                        if (empty) {
                            ChannelHelpers.close(channel)
                            return UnitResult.instance
                        }
                        // The item leaves the queue before sending, so an item whose send suspends
                        // is no longer in the queue.
                        val item = queue.removeFirst()
                        label = 1
                    } while (channel.send(this, item) !== suspended)
                    return suspended
                }
                ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Same as kind 4, but the key is taken from the captured ROM instead of a plain
            // string.
            6 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repository = (first as HomeScraperController).repository
                    val key = (second as ScraperRom).key
                    label = 1
                    if (repository.clearKey(key, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.instance
            }
            // Applies the user's answer to a scraper match prompt. A chosen match clears the
            // prompt and continues either the batch or the single ROM. A no-match answer shows a
            // message, counts it, advances the status by one position and moves to the next ROM.
            7 -> {
                val unit = UnitResult.instance
                val selection = first as ScraperSelectionResult
                val controller = second as HomeScraperController
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        // Labels 2, 3 and 4 are the final continue calls, so resuming from any of
                        // them just ends the job with Unit.
                        if (state != 2 && state != 3 && state != 4) {
                            ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Only NoMatchSelected and MatchSelected are handled; any other selection type
                    // raises the no-branch-matched error.
                    if (selection !is NoMatchSelected) {
                        if (selection is MatchSelected) {
                            val uiState = controller.uiState
                            // Compare-and-set loop: it rereads the state and retries until the
                            // copy replaces exactly the value it was built from, so a concurrent
                            // update is not lost.
                            while (true) {
                                val value = uiState.value
                                if (uiState.compareAndSet(value, ScraperUiState.copyState(value as ScraperUiState, null, null, null, null, 27))) {
                                    break
                                }
                            }
                            HomeScraperController.resetSelection(controller, null, 0, false, 3)
                            // A non-null batch match list continues the whole batch; otherwise the
                            // single chosen match is applied to its target.
                            if (selection.batchMatches != null) {
                                label = 3
                                if (controller.continueBatch(true, this) === suspended) {
                                    return suspended
                                }
                                return unit
                            }
                            val match = selection.match
                            val target = selection.target
                            label = 4
                            if (controller.continueWithMatch(match, true, target, this) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        ErrorHelpers.noWhenBranchMatched()
                        return null
                    }
                    val context: Context = controller.context
                    val message = context.getString(R.string.home_scraper_no_results_selected_for_rom, selection.romName, selection.rom.title)
                    // Label 1 is set and showMessage is called. The code then falls through into
                    // the no-match handling below, the same code a label 1 resume runs.
                    label = 1
                    controller.showMessage(message)
                }
                // The no-match counter grows by one per no-match answer, and the last no-match
                // message is replaced each time.
                val count = controller.noMatchCount
                val uiState = controller.uiState
                controller.noMatchCount = count + 1
                val context: Context = controller.context
                val noMatch = selection as NoMatchSelected
                controller.lastNoMatchMessage = context.getString(R.string.home_scraper_no_match_selected_for_rom, noMatch.romName, noMatch.rom.title)
                val progress = (uiState.value as ScraperUiState).progress
                // Without progress the position is derived: totalCount minus pending count minus
                // 1, clamped at 0. Example: totalCount 10 with 4 pending gives 5, reported as 6 of
                // 10.
                var current: Int
                if (progress != null) {
                    current = progress.current
                } else {
                    current = controller.totalCount - controller.pendingQueue.count - 1
                    if (current < 0) {
                        current = 0
                    }
                }
                // Without progress the total is at least 1, so a controller with totalCount 0
                // still reports a total of 1.
                val total = if (progress != null) progress.total else Math.max(controller.totalCount, 1)
                val status = controller.context.getString(R.string.home_scraper_status_no_match_for_rom, noMatch.romName, noMatch.rom.title)
                controller.updateStatus(current + 1, total, status, noMatch.rom.title, controller.statusSource, false)
                while (true) {
                    val value = uiState.value
                    if (uiState.compareAndSet(value, ScraperUiState.copyState(value as ScraperUiState, null, null, null, null, 27))) {
                        break
                    }
                }
                HomeScraperController.resetSelection(controller, null, 0, false, 3)
                // After the prompt is cleared, continueNext moves to the following ROM; label 2
                // makes its resumption end the job.
                label = 2
                if (controller.continueNext(this) === suspended) {
                    return suspended
                }
                return unit
            }
            // Scrolls by the request's amount in one call. The direction is -1 when the request is
            // reversed and 1 otherwise, and it is packed together with the amount into the offset
            // passed to scrollBy.
            8 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val request = first as ScrollRequest
                    val direction = if (request.reversed) -1.0f else 1.0f
                    val scroller = (second as ScrollHost).scroller
                    val offset = OffsetPacking.pack(direction, request.amount)
                    label = 1
                    if (scroller.scrollBy(offset, false, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.instance
            }
            // Plays the pre-swap transition first and switches the display only after it finishes.
            // External becomes primary home; any other target becomes external.
            9 -> {
                val activity = first as SecondaryHomeActivity
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val phase = TransitionPhase.PreSwap
                    label = 1
                    if (SecondaryHomeActivity.runTransition(activity, phase, this) === suspended) {
                        return suspended
                    }
                }
                // The settings are the values captured when the job was created; they are not read
                // again after the transition.
                val settings = second as LauncherSettings
                val currentTarget = settings.displayTarget
                val external = DisplayTarget.ThorExternal
                val nextTarget = if (currentTarget == external) DisplayTarget.PrimaryHome else external
                activity.displayController().switchTo(nextTarget)
                return UnitResult.instance
            }
            10 -> {
                // Worker loop: receives items from the channel until the shared counter reaches zero.
                val worker = second as ChannelWorker
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                // Label 1 resumes after receive: the result is the received item, which is given
                // to the handler parked in first. Label 2 resumes after the handler has finished.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                    } else {
                        val handler: TwoArgFunction = first as ItemHandler
                        ResultChecks.throwOnFailure(result)
                        // first only needs to hold the handler across receive, so it is cleared
                        // before the handler call.
                        first = null
                        label = 2
                        if (handler.invoke(result, this) === suspended) {
                            return suspended
                        }
                    }
                    // Each handled item decrements the shared counter. When this worker's
                    // decrement reaches exactly zero it returns Unit; any other value keeps the
                    // loop going.
                    if (((worker.counterHolder as ValueHolder).value as AtomicInteger).decrementAndGet() == 0) {
                        return UnitResult.instance
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // A start with the shared counter already at zero or below fails the check and
                    // returns null instead of receiving.
                    if (((worker.counterHolder as ValueHolder).value as AtomicInteger).get() <= 0) {
                        ErrorHelpers.illegalState("Check failed.")
                        return null
                    }
                }
                while (true) {
                    // The worker's scope is checked before each receive, so the loop stops between
                    // items rather than mid-item.
                    CoroutineHelpers.ensureActive((worker.scope as ScopeHandle).context())
                    val handler: TwoArgFunction = worker.handler as ItemHandler
                    val channel = worker.channel as ItemChannel
                    // The handler is parked in first so it is still available when receive resumes
                    // at label 1.
                    first = handler
                    label = 1
                    val item = channel.receive(this)
                    if (item === suspended) {
                        break
                    }
                    first = null
                    label = 2
                    if (handler.invoke(item, this) === suspended) {
                        break
                    }
                    if (((worker.counterHolder as ValueHolder).value as AtomicInteger).decrementAndGet() == 0) {
                        return UnitResult.instance
                    }
                }
                return suspended
            }
            // Marks scrolling as in progress, runs the scroll input under the scroll mutex at
            // user-input priority, and clears the flag once that work returns or resumes.
            11 -> {
                val scrollState = first as InputScrollState
                val inProgress = scrollState.inProgress
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    inProgress.value = true
                    val mutex = scrollState.mutex
                    val scrollScope = scrollState.scrollScope
                    val priority = MutationPriority.UserInput
                    val input = second as ScrollInput
                    label = 1
                    if (ScopeHelpers.runInScope(MutexTask(priority, mutex, input, scrollScope, null), this) === suspended) {
                        return suspended
                    }
                }
                // Reached both when runInScope returns directly and on its label 1 resumption, so
                // the flag is cleared in either case.
                inProgress.value = false
                return UnitResult.instance
            }
            // Collects the shared flow into the emitter received from invoke, through a collector
            // holding a counter that starts at 0.
            12 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                var outcome: Any? = null
                if (state != 0) {
                    if (state != 1) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.throwOnFailure(result)
                        // A label 1 resume means collect returned, which this body treats as
                        // unreachable.
                        Failures.unreachable()
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val emitter = first as FlowEmitter
                    val counter = CounterRef(0)
                    val source: FlowSource = second as SharedFlowSource
                    val collector = CollectorTask(13, counter, emitter)
                    label = 1
                    source.collect(collector, this)
                    outcome = suspended
                }
                return outcome
            }
            // Restores the named backup through the application's auto-backup coordinator on the
            // IO dispatcher and returns its BackupResult. It returns null straight away if the
            // application is not a LairLauncherApplication or has no coordinator.
            13 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    // Resumed after withContext: the incoming result is the restore outcome, cast
                    // below to a nullable BackupResult.
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val application: Application = (first as StartupSafeModeActivity).application
                    val launcherApplication: LairLauncherApplication?
                    if (application is LairLauncherApplication) {
                        launcherApplication = application
                    } else {
                        launcherApplication = null
                    }
                    if (launcherApplication == null) {
                        return null
                    }
                    val autoBackupCoordinator: AutoBackupCoordinator? = launcherApplication.autoBackupCoordinator
                    if (autoBackupCoordinator == null) {
                        return null
                    }
                    val name = (second as BackupEntry).name
                    label = 1
                    outcome = ContextHelpers.withContext(DispatcherPool.io, BackupRestoreTask(autoBackupCoordinator, name, null, 5), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return outcome as BackupResult?
            }
            // Animates the holder's float animatable to 0 using the captured spec and returns Unit
            // when the animation call completes.
            14 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animatable = (first as AnimationHolder).animatable as FloatAnimatable
                    val spec = second as AnimationSpecHandle
                    label = 1
                    if (FloatAnimatable.animateTo(animatable, 0.0f, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.instance
            }
            // Two steps in a fixed order: settle the state at label 1, then await the captured
            // awaitable at label 2. Each resume continues with whatever step follows.
            15 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return UnitResult.instance
                        }
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val settleState = first as SettleState
                    label = 1
                    if (settleState.settle(this) === suspended) {
                        return suspended
                    }
                }
                val awaitable = second as Awaitable
                label = 2
                if (awaitable.await(this) === suspended) {
                    return suspended
                }
                return UnitResult.instance
            }
            // Runs the pending action only if the counter still equals the value captured at
            // creation. Example: captured 4 and current 4 runs it; current 5 skips it.
            16 -> {
                ResultChecks.throwOnFailure(result)
                if ((first as VersionCounter).current() == label) {
                    PendingAction.run(second as PendingAction)
                }
                return UnitResult.instance
            }
            // Sends the state's current int to the callback only when it differs from the captured
            // value. Example: captured 2 and current 3 dispatches 3; current 2 does nothing.
            17 -> {
                ResultChecks.throwOnFailure(result)
                val intState = second as IntState
                if (intState.intValue() != label) {
                    val callback = first as IntCallback
                    MiscHelpers.dispatchInt(intState.intValue(), callback)
                }
                return UnitResult.instance
            }
            18 -> {
                // Fades the music out over 400 ms, then stops it.
                val unit = UnitResult.instance
                val manager = second as SoundManager
                val scope = first as ScopeHandle
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val music = manager.music
                    // With no music set there is nothing to fade, and the job ends at once.
                    if (music == null) {
                        return unit
                    }
                    var playing: Any?
                    try {
                        playing = music.player.isPlaying()
                    } catch (e: Throwable) {
                        playing = ResultFailure(e)
                    }
                    // Only music that is actually playing gets the fade; otherwise the job returns
                    // without touching volume or flags.
                    if (!((if (playing is ResultFailure) false else playing) as Boolean)) {
                        return unit
                    }
                    // fadeComplete stays false from here until the stop step below sets it true.
                    manager.fadeComplete = false
                    manager.fadeTo(0.0f, 400L)
                    first = scope
                    label = 1
                    // The wait matches the 400 ms fade length, so the stop check happens once the
                    // fade has had its full duration.
                    if (DelayHelpers.delay(400L, this) === suspended) {
                        return suspended
                    }
                }
                // The music reference is read again after the wait rather than reused from before
                // it.
                val music = manager.music
                if (music != null) {
                    var playing: Any?
                    try {
                        playing = music.player.isPlaying()
                    } catch (e: Throwable) {
                        playing = ResultFailure(e)
                    }
                    if ((if (playing is ResultFailure) false else playing) as Boolean) {
                        try {
                            music.stop()
                        } catch (e: Throwable) {
                            // stop failures are ignored
                        }
                    }
                    // While music is still set, the volume is zeroed and the fade marked done,
                    // even when it had already stopped playing.
                    manager.musicVolume = 0.0f
                    manager.fadeComplete = true
                }
                return unit
            }
            19 -> {
                // Preloads the sound effects one by one, 75 ms apart.
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                val iterator: Iterator<*>
                if (state != 0) {
                    if (state != 1) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, the iterator parked in first continues from the entry after the
                    // last one handled.
                    iterator = first as Iterator<*>
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    iterator = SoundManager.preloadList.iterator()
                }
                val outcome: Any?
                while (true) {
                    if (!iterator.hasNext()) {
                        outcome = UnitResult.instance
                        break
                    }
                    val entry = iterator.next() as PairValue
                    val effect = entry.first as SoundEffect
                    val path = entry.second as String
                    val manager = second as SoundManager
                    // Map lookups and pool reads happen under the manager's lock, but loadSound
                    // itself runs outside it.
                    val containsKey = synchronized(manager) {
                        manager.loadedSounds.containsKey(effect)
                    }
                    if (!containsKey) {
                        val pool = synchronized(manager) {
                            manager.soundPool
                        }
                        // A sound id of 0 counts as a failed load and is not recorded, so the
                        // effect is attempted again on a later preload.
                        val soundId = manager.loadSound(pool, effect, path)
                        if (soundId != 0) {
                            synchronized(manager) {
                                // The id is stored only if the pool was not swapped during the
                                // load and no other caller stored this effect first.
                                if (pool === manager.soundPool && !manager.loadedSounds.containsKey(effect)) {
                                    manager.loadedSounds.put(effect, soundId)
                                }
                            }
                        }
                    }
                    // The 75 ms wait follows every entry, including ones that were already loaded.
                    // The iterator is parked in first so the position survives the suspension.
                    first = iterator
                    label = 1
                    if (DelayHelpers.delay(75L, this) === suspended) {
                        outcome = suspended
                        break
                    }
                }
                return outcome
            }
            // Emits the value that create stored in first to the captured emitter and returns Unit
            // once emit completes.
            20 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val value = first
                    val emitter = second as FlowEmitter
                    label = 1
                    if (emitter.emit(value, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.instance
            }
            // Checks for an app update. It reads the settings, then the stored session token.
            // Active supporters on the nightly channel are handed to the session check; everyone
            // else fetches APK metadata on the IO dispatcher, and the response is mapped to an
            // update result.
            21 -> {
                val checker = second as UpdateChecker
                val source = checker.settingsSource
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                // Valid labels are 0 to 3: 1 resumes after the settings read, 2 after the token
                // read, and 3 after the fetch.
                if (state != 0 && state != 1 && state != 2 && state != 3) {
                    ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                }
                try {
                    val fetched: Any?
                    if (state == 3) {
                        ResultChecks.throwOnFailure(result)
                        fetched = result
                    } else {
                        val settings: LauncherSettings
                        val token: Any?
                        if (state == 2) {
                            // The settings were parked in first across the token read, so the
                            // checks below use the same snapshot.
                            settings = first as LauncherSettings
                            ResultChecks.throwOnFailure(result)
                            token = result
                        } else {
                            val loaded: Any?
                            if (state == 1) {
                                ResultChecks.throwOnFailure(result)
                                loaded = result
                            } else {
                                val settingsFlow = (source as SettingsStore).settingsFlow
                                label = 1
                                loaded = FlowHelpers.first(settingsFlow, this)
                                if (loaded === suspended) {
                                    return suspended
                                }
                            }
                            settings = loaded as LauncherSettings
                            first = settings
                            label = 2
                            // The token read may suspend like the other calls; its result is then
                            // treated as a nullable string.
                            token = (source as SettingsStore).secureStore.readString("supporter_updates_session_token")
                            if (token === suspended) {
                                return suspended
                            }
                        }
                        val session = token as String?
                        if (settings.updateChannel == UpdateChannel.Nightly && settings.supporterStatus.active && session != null && !StringChecks.isBlank(session)) {
                            return UpdateChecker.checkWithSession(checker, session)
                        }
                        val artifact = UpdateArtifact.Apk
                        // first is cleared because the settings are no longer needed once the APK
                        // fetch starts.
                        first = null
                        label = 3
                        fetched = ContextHelpers.withContext(DispatcherPool.io, UpdateFetchTask(checker, artifact, "0.0.7.4", null, 7), this)
                        if (fetched === suspended) {
                            return suspended
                        }
                    }
                    val response = fetched as FetchResult
                    // Success whose payload yields no release becomes a failure about the missing
                    // download URL. Empty means up to date, and an error keeps its own message and
                    // cause.
                    if (response is FetchSuccess) {
                        val release: ReleaseInfo? = UpdateChecker.parseRelease(response.payload, false)
                        if (release == null) {
                            return UpdateCheckFailed("Invalid APK update metadata: missing download URL")
                        }
                        return UpdateAvailable(release)
                    }
                    if (response is FetchEmpty) {
                        return UpToDate.instance
                    }
                    if (response !is FetchError) {
                        // Any other response type throws, and the catch below turns that into a
                        // failed result.
                        throw NoWhenMatchError(0)
                    }
                    return UpdateCheckFailed(response.message, response.cause)
                } catch (e: Exception) {
                    UpdateLog.log("check", null, e)
                    return UpdateCheckFailed(MiscHelpers.concat("Failed to check for updates: ", e.message), e)
                }
            }
            // Submits a supporter code. The UI state is first marked as busy, the request runs on
            // the IO dispatcher, and then either the error or the returned value is stored; a
            // success also refreshes the model.
            22 -> {
                val model = first as SupporterSessionModel
                val uiState = model.state
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return UnitResult.instance
                        }
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Compare-and-set loop retried until the busy-state copy replaces exactly the
                    // value it was built from.
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(value,
                                SupporterUiState.copyState(value as SupporterUiState, false, null, null, false, null, true, null, false, null, null,
                                        null, null, null, 32543))) {
                            break
                        }
                    }
                    val client = model.client
                    val code = second as String
                    label = 1
                    outcome = ContextHelpers.withContext(DispatcherPool.io, SupporterRequestTask(client, code, null, 23), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The outcome is either RequestSucceeded or RequestFailed; anything else raises
                // the no-branch-matched error.
                val response = outcome as RequestOutcome
                if (response !is RequestSucceeded) {
                    if (response !is RequestFailed) {
                        ErrorHelpers.noWhenBranchMatched()
                        return null
                    }
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(value,
                                SupporterUiState.copyState(value as SupporterUiState, false, null, null, false, response.error, false, null, false, null,
                                        null, null, null, null, 32671))) {
                            break
                        }
                    }
                } else {
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(value,
                                SupporterUiState.copyState(value as SupporterUiState, false, null, null, false, null, false, response.value, false, null,
                                        null, null, null, null, 32575))) {
                            break
                        }
                    }
                    // Only success triggers a refresh; label 2 makes its resumption end the job
                    // with Unit.
                    label = 2
                    if (model.refresh(this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.instance
            }
            23 -> {
                // Waits on the host, then clears the view's composition tag if it still points to the host.
                val unit = UnitResult.instance
                val host = first as ComposeViewHost
                val view = second as View
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                // Only labels 0 and 1 are valid; any other value ends with the illegal-state error
                // before the wait.
                if (state != 0 && state != 1) {
                    ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                }
                // The tag is cleared after a normal finish and also when the wait throws,
                // including a cancellation; in the throwing case the error is rethrown after
                // cleanup.
                try {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        label = 1
                        val awaited = FlowHelpers.firstMatching(host.readyFlow, FlowPredicate(2, null, 24), this)
                        if (awaited === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // Compared against this host, so a tag now belonging to a different
                    // composition is left in place.
                    if (CompositionTags.compositionOf(view) == host) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    throw e
                }
                if (CompositionTags.compositionOf(view) == host) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return unit
            }
            else -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow: CollectableFlow = first as StateFlowSource
                    val callback = CollectorCallback(10, second as StateListener)
                    label = 1
                    if (flow.collect(callback, this) === suspended) {
                        return suspended
                    }
                }
                Failures.unreachable()
                return null
            }
        }
    }

    /**
     * Kind 16 constructor: the counter goes into first, the action into second, and the captured
     * int into label.
     */
    constructor(counter: VersionCounter, value: Int, action: PendingAction, completion: CoroutineContinuation?) : super(2, completion) {
        kind = 16
        first = counter
        label = value
        second = action
    }

    /**
     * For kinds whose body needs only second up front; first stays null until create or the body
     * sets it.
     */
    constructor(captured: Any?, completion: CoroutineContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        second = captured
    }

    /**
     * General constructor for kinds that capture two values; label starts at 0, so the body begins
     * at its first step.
     */
    constructor(firstValue: Any?, secondValue: Any?, completion: CoroutineContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        first = firstValue
        second = secondValue
    }
}

/*
 * Implements several resumable suspend tasks in one class and picks the task by caseId. The tasks
 * cover safe-mode backup restore and log export, preference-change channels, flow collection and
 * merging, file import, update install and stalled-install notices, and hooked task runs. invoke
 * casts its arguments and asks create for a fresh instance that holds the receiver or captured
 * objects. It then starts that copy with invokeSuspend(Unit). invokeSuspend is a state machine
 * driven by label, where 0 means first run and each suspending step stores its own label before
 * the call so the same instance can continue when resumed.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.widget.Toast
import com.calnovik.R
import com.calnovik.launcher.StartupSafeModeActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * data holds the receiver a case runs on, or a captured object for cases 5 and 10 to 12; cases 2,
 * 7 and 8 clear it before suspending, and case 9 uses it to keep a pending error. firstArg and
 * secondArg hold captured values whose types depend on caseId. The object is both the function
 * value and the continuation handed to every suspending call it makes.
 */
class SafeModeCoroutine(
    var data: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    completion: Continuation<Any?>?,
    val caseId: Int
) : SuspendBlock(2, completion), (Any?, Any?) -> Any? {
    /**
     * Resume point of the state machine: 0 before the first step, then set just before each
     * suspending call so the next invokeSuspend continues in the matching branch; a label a case
     * never sets lands in its illegal-state branch.
     */
    var label = 0

    /**
     * Leaves data null; create stores the receiver into data of the copy afterwards for the cases
     * that need one.
     */
    constructor(firstArg: Any?, secondArg: Any?, completion: Continuation<Any?>?, caseId: Int) :
        this(null, firstArg, secondArg, completion, caseId)

    /**
     * Used for case 1 and swaps the order: block goes to firstArg and mode to secondArg, which is
     * how case 1 of create and invokeSuspend read them back.
     */
    constructor(mode: LauncherMode, block: (Any?, Any?) -> Any?, completion: Continuation<Any?>?) :
        this(null, block, mode, completion, 1)

    /**
     * Each branch casts first to the receiver type of its case, so a wrong receiver fails with
     * ClassCastException before any work starts, and second must be the caller's continuation. The
     * fresh copy runs, not this instance, so the same function object can be invoked again. For
     * cases 5 and 9 to 12 the cast receiver is checked, but create does not store it.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (caseId) {
        0 -> (create(second as Continuation<Any?>?, first as LauncherScope) as SafeModeCoroutine).invokeSuspend(Unit)
        1 -> (create(second as Continuation<Any?>?, first as HomeHolder) as SafeModeCoroutine).invokeSuspend(Unit)
        2 -> (create(second as Continuation<Any?>?, first as CollectorSource) as SafeModeCoroutine).invokeSuspend(Unit)
        3 -> (create(second as Continuation<Any?>?, first as LaunchScope) as SafeModeCoroutine).invokeSuspend(Unit)
        4 -> (create(second as Continuation<Any?>?, first as DelegatedState) as SafeModeCoroutine).invokeSuspend(Unit)
        5 -> (create(second as Continuation<Any?>?, first as LaunchScope) as SafeModeCoroutine).invokeSuspend(Unit)
        6 -> (create(second as Continuation<Any?>?, first as LaunchScope) as SafeModeCoroutine).invokeSuspend(Unit)
        7 -> (create(second as Continuation<Any?>?, first as LaunchScope) as SafeModeCoroutine).invokeSuspend(Unit)
        8 -> (create(second as Continuation<Any?>?, first as LaunchScope) as SafeModeCoroutine).invokeSuspend(Unit)
        9 -> (create(second as Continuation<Any?>?, first as LaunchScope) as SafeModeCoroutine).invokeSuspend(Unit)
        10 -> (create(second as Continuation<Any?>?, first as LaunchScope) as SafeModeCoroutine).invokeSuspend(Unit)
        11 -> (create(second as Continuation<Any?>?, first as LaunchScope) as SafeModeCoroutine).invokeSuspend(Unit)
        else -> (create(second as Continuation<Any?>?, first as LaunchScope) as SafeModeCoroutine).invokeSuspend(Unit)
    }

    /**
     * Builds a new instance with the same caseId and the captured values cast to the types that
     * case uses, and stores value in data of the copy where the case runs on a receiver. Cases 5
     * and 10 to 12 carry this instance's data into the copy instead, and case 9 starts with data
     * null.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> = when (caseId) {
        0 -> {
            val next = SafeModeCoroutine(firstArg as HomeSource, secondArg as LauncherMode, completion, 0)
            next.data = value
            next
        }
        1 -> {
            // Goes through the swapping constructor, so the copy again ends up with block in
            // firstArg and mode in secondArg.
            val next = SafeModeCoroutine(secondArg as LauncherMode, firstArg as (Any?, Any?) -> Any?, completion)
            next.data = value
            next
        }
        2 -> {
            val next = SafeModeCoroutine(firstArg as PreferenceStore, secondArg as Set<*>, completion, 2)
            next.data = value
            next
        }
        3 -> {
            val next = SafeModeCoroutine(firstArg as ObservedModel, secondArg as StateSink, completion, 3)
            next.data = value
            next
        }
        4 -> {
            val next = SafeModeCoroutine(firstArg as ExecutionContext, secondArg as DataFlow, completion, 4)
            next.data = value
            next
        }
        5 -> SafeModeCoroutine(data as FileImporter, firstArg as String, secondArg as FileSource, completion, 5)
        6 -> {
            val next = SafeModeCoroutine(firstArg as StartupSafeModeActivity, secondArg as BackupRequest, completion, 6)
            next.data = value
            next
        }
        7 -> {
            val next = SafeModeCoroutine(firstArg as StartupSafeModeActivity, secondArg as Uri, completion, 7)
            next.data = value
            next
        }
        8 -> {
            val next = SafeModeCoroutine(firstArg as ReadyGate, secondArg as (Any?, Any?) -> Any?, completion, 8)
            next.data = value
            next
        }
        9 -> SafeModeCoroutine(firstArg as HookedTask, secondArg as TaskBody, completion, 9)
        10 -> SafeModeCoroutine(data as UpdateInstaller, firstArg as UpdateTarget, secondArg as Uri, completion, 10)
        11 -> SafeModeCoroutine(data as UpdateNotifier, firstArg as UpdateTarget, secondArg as String, completion, 11)
        else -> SafeModeCoroutine(data as SourceGroup, firstArg as SourceKey, secondArg as ResultSink, completion, 12)
    }

    /**
     * Returns COROUTINE_SUSPENDED when a step suspended, and the same instance is later resumed
     * with that step's result. It returns Unit, or the step's own value in case 10, when the case
     * finished, and null after an illegal-state or unreachable report. On every resume the
     * incoming result is passed to ResultChecks.throwOnFailure before anything uses it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseId) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = data as LauncherScope
                        val source = firstArg as HomeSource
                        val mode = secondArg as LauncherMode
                        // The collector receives scope and mode, so each item from source is
                        // handled against this launcher scope. label is set to 1 before collecting
                        // so that a suspended collect resumes into the branch that only checks the
                        // result.
                        val collector = ScopedCollector(22, scope, mode)
                        label = 1
                        if (source.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        // Reached only when label holds a value this case never sets; the same
                        // guard ends every case.
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val holder = data as HomeHolder
                        val mode = secondArg as LauncherMode
                        // The holder is stored on the mode before the block runs, and the block is
                        // then called with mode.scope as its receiver and this as its
                        // continuation.
                        mode.holder = holder
                        val block = firstArg as (Any?, Any?) -> Any?
                        val scope = mode.scope
                        label = 1
                        if (block(scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            2 -> {
                // The listener is registered on the store's SharedPreferences before anything is
                // posted. One Unit is then sent into the channel right away, so the channel
                // carries a value before the first preference change.
                val store = firstArg as PreferenceStore
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val channel = data as CollectorSource
                        val keys = secondArg as Set<*>
                        val listener = PreferenceKeysListener(keys, channel)
                        (store.preferences as SharedPreferences).registerOnSharedPreferenceChangeListener(listener)
                        channel.post(Unit)
                        // unregisters the listener once the channel closes
                        val cleanup = PreferenceCleanup(17, store, listener)
                        // data is cleared before suspending, so this instance holds no reference
                        // to the channel while it waits; the listener stays reachable through
                        // cleanup.
                        data = null
                        label = 1
                        // Label 1 only checks the result, so all teardown for this case lives in
                        // cleanup.
                        if (ChannelSupport.suspendUntilClosed(channel, cleanup, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = data as LaunchScope
                        val model = firstArg as ObservedModel
                        // Builds a flow from the model through ModelReader and forwards each value
                        // to the StateSink through ForwardingCollector together with the scope.
                        val flow = FlowBuilders.fromSnapshot(ModelReader(model, 1))
                        val collector = ForwardingCollector(12, secondArg as StateSink, scope)
                        label = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            4 -> {
                val flow = secondArg as DataFlow
                val context = firstArg as ExecutionContext
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val state = data as DelegatedState
                        // collect in place when no other context is requested
                        if (context == EmptyExecutionContext.INSTANCE) {
                            val collector = StateCollector(state, 1)
                            label = 1
                            // A direct collect that ends without suspending returns Unit at once;
                            // otherwise label 1 resumes and completes.
                            if (flow.collect(collector, this) !== COROUTINE_SUSPENDED) {
                                return Unit
                            }
                        } else {
                            // Any other context runs the collection inside it through
                            // CoroutineSupport.runIn and resumes at label 2. Labels 1 and 2 end
                            // the same way, so the split only records which path suspended.
                            val block = ContextCollectBlock(flow, state, null, 1)
                            label = 2
                            if (CoroutineSupport.runIn(context, block, this) !== COROUTINE_SUSPENDED) {
                                return Unit
                            }
                        }
                        return COROUTINE_SUSPENDED
                    }
                    1, 2 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            5 -> {
                // Steps: reset importer.state to null, fetch the file on IoDispatcher and resume
                // at label 1, then import it under the name in firstArg and resume at label 2. The
                // fetched file arrives either straight from runIn or as result on resume, and both
                // paths leave it in value.
                val importer = data as FileImporter
                var value = result
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        importer.state.set(null)
                        val block = FileFetchBlock(secondArg as FileSource, null, 1)
                        label = 1
                        value = CoroutineSupport.runIn(IoDispatcher.INSTANCE, block, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached after the fetch finished without suspending or after resuming at label
                // 1; value must then be a File, or the cast throws.
                val file = value as File
                val targetName = firstArg as String
                label = 2
                // label 2 is set first so that a suspended import resumes into the branch that
                // only checks the result and returns Unit.
                if (FileImporter.importFile(importer, targetName, file, true, this) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            6 -> {
                // On the first run request comes from secondArg and the restore starts on
                // IoDispatcher. On resume at label 1 request stays null, so the else branch only
                // checks the delivered value. Either way the value is cast to RestoreOutcome?, and
                // a throw from the restore, the check or the cast is caught into outcome.
                val activity = firstArg as StartupSafeModeActivity
                var value = result
                var request: BackupRequest? = null
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(value)
                        request = secondArg as BackupRequest
                    }
                    1 -> Unit
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // any failure while restoring is kept as a ThrownFailure
                val outcome: Any? = try {
                    if (request != null) {
                        val block = RestoreBackupBlock(activity, request, null, 13)
                        // data is cleared before suspending; this case reads activity and request
                        // from the arguments, never from data.
                        data = null
                        label = 1
                        value = CoroutineSupport.runIn(IoDispatcher.INSTANCE, block, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        ResultChecks.throwOnFailure(value)
                    }
                    value as RestoreOutcome?
                } catch (error: Throwable) {
                    ThrownFailure(error)
                }
                // A ThrownFailure maps to null, so the null branch covers both a caught exception
                // and a restore that returned null. Example: an exception from the restore block
                // gives outcome = ThrownFailure and restored = null. The toast then shows the
                // message that ResultValues.exceptionOrNull finds, or the
                // backup-service-unavailable text when there is no message.
                val restored = (if (outcome is ThrownFailure) null else outcome) as RestoreOutcome?
                when (restored) {
                    is BackupRestored -> {
                        // Success shows a toast with duration 0, the short one, then hands control
                        // back to the activity through onRestoreSuccess.
                        Toast.makeText(activity, R.string.startup_safe_mode_restore_auto_backup_success, 0).show()
                        activity.onRestoreSuccess()
                        return Unit
                    }
                    is Failure -> {
                        // A Failure puts its reason into the failure text, shows it as a long
                        // toast, then calls onActionFailed.
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.startup_safe_mode_restore_auto_backup_failed, restored.reason),
                            Toast.LENGTH_LONG
                        ).show()
                        activity.onActionFailed()
                        return Unit
                    }
                    null -> {
                        val error = ResultValues.exceptionOrNull(outcome)
                        val message = error?.message
                            ?: activity.getString(R.string.startup_safe_mode_backup_service_unavailable)
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.startup_safe_mode_restore_auto_backup_failed, message),
                            Toast.LENGTH_LONG
                        ).show()
                        activity.onActionFailed()
                        return Unit
                    }
                    else -> {
                        // Any other RestoreOutcome subtype is not expected; the branch reports
                        // unreachable and returns null.
                        Failures.unreachable()
                        return null
                    }
                }
            }
            7 -> {
                // The report is built and written off the main path here. Any throw from building,
                // opening, writing or recording is caught into outcome, and a failure is logged.
                // ExportResultBlock then receives the outcome on MainDispatcherHolder.dispatcher,
                // so the user-facing result is handled there.
                val activity = firstArg as StartupSafeModeActivity
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val uri = secondArg as Uri
                        val outcome: Any? = try {
                            val text = LogReport.build(activity.applicationContext)
                            // Mode "wt" opens the destination for writing and truncates it, so an
                            // existing file is replaced rather than appended to.
                            val stream = activity.contentResolver.openOutputStream(uri, "wt")
                                ?: throw IllegalStateException("Unable to open destination")
                            // use closes the stream after the write, also when the write throws.
                            stream.use { it.write(text.toByteArray(TextCharsets.UTF_8)) }
                            // The export is recorded only after the write succeeded; a throw
                            // earlier skips this line.
                            LogExports.record(activity.applicationContext)
                            Unit
                        } catch (error: Throwable) {
                            ThrownFailure(error)
                        }
                        val error = ResultValues.exceptionOrNull(outcome)
                        if (error != null) {
                            AppLog.instance.log("E", "SafeModeLogExporter", "Export failed", error)
                        }
                        val block = ExportResultBlock(outcome, activity, null)
                        // data is cleared before suspending; the remaining work lives in block.
                        data = null
                        label = 1
                        if (CoroutineSupport.runIn(MainDispatcherHolder.dispatcher, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            8 -> {
                // Waits for gate.awaitReady, then runs secondArg with the scope as receiver. Label
                // 2 only checks the block's result and completes.
                val scope: LaunchScope?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        scope = data as LaunchScope
                        val gate = firstArg as ReadyGate
                        // The scope is already in data, and it is kept there on purpose because
                        // the label 1 branch has no other way to get it back after awaitReady
                        // resumes.
                        data = scope
                        label = 1
                        if (gate.awaitReady(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        scope = data as LaunchScope?
                        ResultChecks.throwOnFailure(result)
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val block = secondArg as (Any?, Any?) -> Any?
                data = null
                label = 2
                if (block(scope, this) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            9 -> {
                // Labels: 0 is the first run, 1 resumes from beforeRun, 2 resumes from the body, 3
                // resumes from afterRun after success, and 4 resumes from afterRun after a
                // failure, with the error kept in data. Labels 0 to 2 fall through to the shared
                // try block below.
                val task = firstArg as HookedTask
                when (label) {
                    0, 1, 2 -> Unit
                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    4 -> {
                        val pending = data as Throwable
                        ResultChecks.throwOnFailure(result)
                        throw pending
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Only a fresh start checks result outside the try. Labels 1 and 2 check it
                // inside, so a failed hook or body result is caught and still reaches afterRun.
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                }
                // runs the start hook and the body; the finish hook runs afterwards, also on failure
                try {
                    // Resuming from the body: its result is checked, and a failure jumps to the
                    // catch.
                    if (label == 2) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        // Without a beforeRun hook the body starts directly from label 0.
                        if (label == 0) {
                            val before = task.beforeRun
                            if (before != null) {
                                label = 1
                                if (before.run(this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        } else {
                            // Resumed from beforeRun at label 1: its result is checked before the
                            // body starts.
                            ResultChecks.throwOnFailure(result)
                        }
                        val body = secondArg as TaskBody
                        label = 2
                        if (body.execute(task, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (error: Throwable) {
                    // Example: the body throws, afterRun exists and finishes without suspending,
                    // so the original error is rethrown below. With no afterRun the error is
                    // rethrown immediately.
                    val after = task.afterRun
                    if (after != null) {
                        data = error
                        label = 4
                        // If the finish hook suspends, label 4 rethrows the saved error when it
                        // resumes.
                        if (after.run(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    throw error
                }
                // Success with no afterRun hook ends here at once.
                val after = task.afterRun ?: return Unit
                label = 3
                // On success, if the finish hook suspends, resuming at label 3 just completes.
                if (after.run(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            10 -> {
                // Starts runInstall for the target with a UriInstallStep carrying installer and
                // uri, and returns whatever it returns, COROUTINE_SUSPENDED included. On resume at
                // label 1, value still equals result, so the delivered result is returned as this
                // coroutine's value after the check.
                var value = result
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val installer = data as UpdateInstaller
                        val target = firstArg as UpdateTarget
                        val uri = secondArg as Uri
                        val step = UriInstallStep(10, installer, uri)
                        label = 1
                        value = installer.runInstall(target, null, step, this)
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                }
                return value
            }
            11 -> {
                val target = firstArg as UpdateTarget
                val notifier = data as UpdateNotifier
                val context: Context = notifier.context
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        // Suspends through DelaySupport.delayFor with 120000L; resuming at label 1
                        // continues to the status check below.
                        if (DelaySupport.delayFor(120000L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // still installing after the wait: post a stalled-install notice
                if (!UpdateNotifier.entryFor(notifier.status.value as UpdatesState, target).inProgress) {
                    return Unit
                }
                val board = NoticeBoard.INSTANCE
                val title = context.getString(
                    R.string.settings_updates_named_install_stalled_title,
                    notifier.displayName(target)
                )
                // The message includes the display name and secondArg as given.
                val message = context.getString(
                    R.string.settings_updates_open_updates_retry_named_version,
                    notifier.displayName(target),
                    secondArg as String
                )
                // key is chosen by target.ordinal, and ordinals 0 to 4 each map to a fixed string;
                // for example, ordinal 1 gives updates_starter_pack. Any other ordinal reports
                // unreachable and returns null without posting.
                val key = when (target.ordinal) {
                    0 -> "updates_check_iisu"
                    1 -> "updates_starter_pack"
                    2 -> "updates_emuladores_json"
                    3 -> "updates_supported_emulators_json"
                    4 -> "updates_emulator_options_json"
                    else -> {
                        Failures.unreachable()
                        return null
                    }
                }
                // The subpage text follows the same ordinal mapping as key, so ordinal 1 also
                // picks the starter-pack subpage string.
                val page = when (target.ordinal) {
                    0 -> context.getString(R.string.settings_updates_subpage_check_iisu)
                    1 -> context.getString(R.string.settings_updates_subpage_starter_pack)
                    2 -> context.getString(R.string.settings_updates_subpage_emuladores_json)
                    3 -> context.getString(R.string.settings_updates_subpage_supported_emulators_json)
                    4 -> context.getString(R.string.settings_updates_subpage_emulator_options_json)
                    else -> {
                        Failures.unreachable()
                        return null
                    }
                }
                // title, message, key and page go to buildNotice, and the result is posted on the
                // shared NoticeBoard.
                board.post(notifier.buildNotice(title, message, key, page))
                return Unit
            }
            else -> {
                // Filters group.sources to the WatchedSources that match key, wraps each one in
                // its own BlockFlow and merges them. Every merged item is forwarded to the
                // ResultSink together with the key.
                val key = firstArg as SourceKey
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val group = data as SourceGroup
                        val matching = ArrayList<WatchedSource>()
                        for (item in group.sources) {
                            // Every item is cast before matching, so an entry of another type
                            // throws ClassCastException here.
                            val source = item as WatchedSource
                            if (source.matches(key)) {
                                matching.add(source)
                            }
                        }
                        val flows = ArrayList<DataFlow>(CollectionSupport.sizeOrDefault(matching, 10))
                        for (source in matching) {
                            val block = SourceWatchBlock(source, null, 21)
                            // One BlockFlow is made per matching source, so each source is watched
                            // by its own SourceWatchBlock.
                            flows.add(BlockFlow(block, EmptyExecutionContext.INSTANCE, -2, OverflowPolicy.SUSPEND))
                        }
                        // CombinedFlow takes the flows as an array, so the list is copied and
                        // converted first.
                        val array = ListSupport.copyOf(flows).toTypedArray()
                        val merged = FlowCombiners.merge(CombinedFlow(2, array))
                        val collector = ForwardingCollector(15, secondArg as ResultSink, key)
                        label = 1
                        // Label 1 only checks the result, so this case completes when the merged
                        // collection ends.
                        if (merged.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }
}

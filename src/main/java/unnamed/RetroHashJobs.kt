/*
 * Hashes the ROMs of several consoles one after another while reporting a single progress task
 * keyed "retro_hash:all_consoles". The local helpers, the cancel action, the notifier and each
 * RomHashingTask share one progress state, one deque of recent log lines and one stop flag. For
 * each console the loop logs a line, updates progress, refreshes the notification or popup, hashes
 * the ROMs, reloads the stored hashes for those ROM ids and passes them to onConsoleHashesLoaded,
 * then advances the batch count. The cancel handler is registered before the loop, and the finally
 * block unregisters it and removes any notification that is left.
 */
package unnamed

import com.calnovik.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * totalHashableRoms caps every processed count, so if it is lower than the real number of ROMs,
 * progress stops at that cap.
 */
internal suspend fun Invoker.runRetroHashJobs(
    scope: CoroutineScope,
    consoleHashTargets: ArrayList<ConsoleRoms>,
    totalHashableRoms: Int
) {
    // Shows the in-app progress popup unless a stop was already requested.
    fun showAllConsolesPopup(
        requestStop: BooleanRef,
        invoker: Invoker,
        progressState: ItemsHolder<RetroBatchProgressState>,
        cancelAction: ClearConsolesAction,
        notifier: PostStateCallback
    ) {
        // Once requestStop is set, the popup is not shown again.
        if (requestStop.value) {
            return
        }
        val deps = invoker.deps
        val dialogs = deps.progressDialogs
        val title = deps.context.getString(R.string.home_all_consoles)
        val progress = progressState.value
        val retroTitle = invoker.deps.context.getString(R.string.home_retro_hashes_all_consoles_title)
        // The dialog gets values read from progressState at the moment of the call, so each call
        // shows the state as it was then.
        dialogs.show(
            BatchProgressDialog(
                title,
                progress.processed,
                progress.total,
                PopupCallback(10, notifier),
                PopupCallback(11, notifier),
                cancelAction,
                progress.phase,
                progress.currentRom,
                progress.currentFolderOrConsole,
                progress.attempt,
                progress.recentLogs,
                retroTitle
            )
        )
    }

    // Keeps only the latest eight non-blank log lines.
    fun appendLog(logs: ArrayDeque<String>, line: String) {
        // Blank lines are dropped. With eight lines already kept, adding a ninth removes the
        // oldest, so the size stays at eight.
        if (!line.isBlank()) {
            logs.addLast(line)
            while (logs.size > 8) {
                logs.removeFirst()
            }
        }
    }

    // The first notification and every per-console refresh come from this, with indeterminate off
    // because processed and total are both passed.
    fun buildPhaseProgress(invoker: Invoker, state: RetroBatchProgressState) = ProgressNotification(
        invoker.deps.context.getString(R.string.home_retro_hashes_all_consoles_title),
        Invoker.describeProgress(invoker, state),
        state.processed,
        state.total,
        indeterminate = false
    )

    fun ItemsHolder<RetroBatchProgressState>.updateProgressState(
        processed: Int,
        phase: String,
        currentRom: String?,
        currentFolderOrConsole: String?,
        attempt: Int?,
        total: Int,
        recentLogs: ArrayDeque<String>
    ) {
        // processed is clamped to 0..total, so processed 12 with total 10 stores 10; a negative
        // total makes coerceIn throw. recentLogs is copied with toList, so later appends to the
        // shared deque do not change the stored state.
        value = value.copy(
            processed = processed.coerceIn(0, total),
            total = total,
            phase = phase,
            currentRom = currentRom,
            currentFolderOrConsole = currentFolderOrConsole,
            attempt = attempt,
            recentLogs = recentLogs.toList()
        )
    }

    val allConsolesCancelSignal = scope.coroutineContext[Job]
    val requestStop = BooleanRef(false)
    val hashUpdates = ArrayDeque<String>()
    // Starts in the preparing phase, showing the first ROM and the category of the first target;
    // both are null when the target list or its ROM list is empty.
    val progressState = ItemsHolder(
        RetroBatchProgressState(
            phase = deps.context.getString(R.string.home_phase_preparing_hash_jobs),
            processed = 0,
            total = totalHashableRoms,
            currentRom = consoleHashTargets.firstOrNull()?.roms?.firstOrNull()?.displayName,
            currentFolderOrConsole = consoleHashTargets.firstOrNull()?.category?.name
        )
    )
    val allConsolesCancelAction = ClearConsolesAction(allConsolesCancelSignal, this, 0)
    // Registered before any progress is shown and unregistered in finally, so a failure inside the
    // loop does not leave the handler behind.
    deps.registerActiveTaskCancelHandler("retro_hash:all_consoles", allConsolesCancelAction)
    val allConsolesNotifier = PostStateCallback(this, requestStop, progressState, 0)
    // The Boolean result is passed to each RomHashingTask, and the popup helper is called only
    // when it is false and no notification is registered under the key.
    val allConsolesShouldUsePopup = Invoker.startProgressNotification(this, "retro_hash:all_consoles", buildPhaseProgress(this, progressState.value), ProgressMenuRenderer(requestStop, this, progressState, allConsolesCancelAction, allConsolesNotifier))
    // batchCompleted is shared with each RomHashingTask and holds the count of ROMs finished
    // across all consoles.
    val batchCompleted = IntRef(0)

    try {
        consoleHashTargets.forEach { target ->
            val category = target.category
            val roms = target.roms
            appendLog(
                hashUpdates,
                deps.context.getString(R.string.home_log_starting_console_hash, category.name, roms.size)
            )
            progressState.updateProgressState(
                processed = batchCompleted.value,
                phase = deps.context.getString(R.string.home_phase_preparing_hash_jobs),
                currentRom = roms.firstOrNull()?.displayName,
                currentFolderOrConsole = category.name,
                attempt = 1,
                total = totalHashableRoms,
                recentLogs = hashUpdates
            )
            val startingConsoleDetail = buildPhaseProgress(this, progressState.value)
            // An existing notification is updated in preference to the popup.
            if (NotificationSender.contains("retro_hash:all_consoles")) {
                NotificationSender.update(
                    "retro_hash:all_consoles",
                    startingConsoleDetail
                )
            } else if (!allConsolesShouldUsePopup) {
                showAllConsolesPopup(requestStop, this, progressState, allConsolesCancelAction, allConsolesNotifier)
            }
            val hashTracker = RomHashingTask(
                invoker = this,
                target = target,
                currentGame = ItemsHolder(null),
                batchCompleted = batchCompleted,
                batchTotal = totalHashableRoms,
                consoleCompleted = IntRef(0),
                progressKey = "retro_hash:all_consoles",
                progressState = progressState,
                shouldUsePopup = allConsolesShouldUsePopup,
                recentLogs = hashUpdates,
                requestStopFlag = requestStop,
                cancelAction = allConsolesCancelAction,
                notifier = allConsolesNotifier,
                emulatorRequiredCurrent = null
            )
            val context = deps.context
            val consoleName = category.name
            val consoleId = target.id
            val romsToHash = roms

            // Stored hashes are loaded only after this call returns.
            GetHashValuesAsyncTask.hashConsoleRoms(context, consoleName, consoleId, romsToHash, hashTracker)
            // LinkedHashSet drops duplicate ids and keeps the ROMs in their original order.
            val romIds = LinkedHashSet<String>()
            for (rom in romsToHash) {
                romIds.add(rom.id)
            }
            val storedHashes = GetHashValuesAsyncTask.loadConsoleHashes(context, consoleName, consoleId, romIds)
            deps.onConsoleHashesLoaded.invoke(consoleId, storedHashes)

            // The count grows by the console's full ROM count and is capped at the total, so 40
            // done plus 25 ROMs with a total of 60 gives 60.
            batchCompleted.value = minOf(batchCompleted.value + roms.size, totalHashableRoms)
            appendLog(hashUpdates, "Finished ${category.name}")
            progressState.updateProgressState(
                processed = batchCompleted.value,
                phase = deps.context.getString(R.string.home_phase_console_complete),
                currentRom = null,
                currentFolderOrConsole = category.name,
                attempt = null,
                total = totalHashableRoms,
                recentLogs = hashUpdates
            )
            val finishedConsoleDetail = buildPhaseProgress(this, progressState.value)
            if (NotificationSender.contains("retro_hash:all_consoles")) {
                NotificationSender.update(
                    "retro_hash:all_consoles",
                    finishedConsoleDetail
                )
            } else if (!allConsolesShouldUsePopup) {
                showAllConsolesPopup(requestStop, this, progressState, allConsolesCancelAction, allConsolesNotifier)
            }
        }
        // When a notification exists it is finished with the completion text; otherwise complete()
        // runs only on the non-popup path and only if no stop was requested.
        if (NotificationSender.contains("retro_hash:all_consoles")) {
            NotificationSender.finish(
                "retro_hash:all_consoles",
                deps.context.getString(R.string.home_retro_hashes_all_consoles_title),
                deps.context.getString(R.string.home_hashes_generated_all_consoles)
            )
        } else if (!allConsolesShouldUsePopup && !requestStop.value) {
            complete()
        }
    } finally {
        // This runs after success, an exception or cancellation, and clears the handler and any
        // notification that remains after finish.
        deps.unregisterActiveTaskCancelHandler("retro_hash:all_consoles")
        if (NotificationSender.contains("retro_hash:all_consoles")) {
            NotificationSender.remove("retro_hash:all_consoles")
        }
    }
}

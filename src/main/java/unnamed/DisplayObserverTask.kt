/*
 * Handles one display update for MainActivity when kind is 0, and otherwise forwards a refresh
 * signal. collectDisplayState stores the incoming settings, display state and process state on the
 * activity. It then reacts to home-role changes and logs changes to the display-id set, skipping
 * repeated messages. Next it refreshes layout, the swap phase, pending restores, the busy flag and
 * the external-display presentation. The previous process state is read before it is overwritten,
 * because the restore reconciliation compares it with the repository's current state.
 */
package unnamed

import android.util.Log
import com.calnovik.launcher.MainActivity

class DisplayObserverTask(
    val kind: Int,
    val activity: MainActivity,
) : ContinuationFunction {
    suspend fun collectDisplayState(input: DisplayObserveInput) {
        val displayState = input.displayState
        val settings = input.settings
        val processState = input.processState
        // This is read before it is overwritten a few lines below, so the old pending restores can
        // be compared with the current ones at the end.
        val previousProcessState = activity.lastProcessState
        activity.lastSettings = settings
        activity.lastDisplayState = displayState
        activity.lastProcessState = processState
        val previousHomeRole = activity.homeRole
        // The worker can start only when the home role changes. It is launched in the home view
        // model's scope on the switch from ThorExternal to PrimaryHome, in reverse landscape, on
        // OneXSugar.
        if (previousHomeRole != settings.homeRole) {
            // Orientation 8 is reverse landscape.
            if (WindowPolicy.deviceMode == LauncherMode.OneXSugar && activity.requestedOrientation == 8 && previousHomeRole == HomeRole.ThorExternal && settings.homeRole == HomeRole.PrimaryHome) {
                val holder = activity.homeViewModel()
                CoroutineLauncher.launch(holder.coroutineScope, null, null, WorkerCoroutine(holder, null, 2))
            }
        }
        activity.homeRole = settings.homeRole
        val displays = displayState.displays
        val list = ArrayList<Int>(CollectionsUtil.sizeOrDefault(displays, 10))
        for (display in displays) {
            list.add(display.id)
        }
        // The ids are compared as a set, so the order of displays and duplicate ids do not count
        // as a change.
        val set = CollectionsKt2.toSet(list)
        // Diagnostics are produced only when the id set differs from the stored one, or on every
        // update in verbose mode.
        if (set != activity.knownDisplayIds || DebugFlags.isVerbose()) {
            val describer = DisplayDescriber(displayState, set, activity, 4)
            val flagsDescriber = DisplayDescriberWithFlags(displayState, processState, settings, set, activity, 8, false)
            var message = "MainActivity display-observe ${describer.describe()}"
            val dedupeKey = "main:" + "display-observe"
            val verbose = DebugFlags.isVerbose()
            val tagEnabled = DebugFlags.isEnabled("DockingDiagnostics")
            if (verbose) {
                message = "MainActivity display-observe ${flagsDescriber.describe()}"
            }
            // Skip messages identical to the last one logged under the same key.
            val alreadyLogged = synchronized(DiagnosticsLog.lock) {
                val recentMessages = DiagnosticsLog.recentMessages
                if (recentMessages[dedupeKey] == message) {
                    true
                } else {
                    recentMessages[dedupeKey] = message
                    // After an insert, the map is held at 32 keys by removing the first key in
                    // iteration order.
                    if (recentMessages.size > 32) {
                        val oldestKey = CollectionsKt2.firstOrNull(recentMessages.keys)
                        if (oldestKey != null) {
                            recentMessages.remove(oldestKey)
                        }
                    }
                    false
                }
            }
            if (!alreadyLogged) {
                if (tagEnabled) {
                    // Both branches of this expression give the flags describer text, so logcat
                    // always gets the detailed form, while the sink gets the short form unless
                    // verbose is on.
                    Log.d("DockingDiagnostics", if (verbose) message else "MainActivity display-observe ${flagsDescriber.describe()}")
                }
                DiagnosticsSink.record("DockingDiagnostics", message)
            }
        }
        // Both branches refresh the layout, apply the display state and sync. Only a changed id
        // set also stores the new set and refreshes WindowPolicy, and it does this before the
        // layout refresh.
        if (set != activity.knownDisplayIds) {
            activity.knownDisplayIds = set
            WindowPolicy.refresh(activity.applicationContext)
            activity.refreshDisplayLayout(false)
            MainActivity.applyDisplayState(activity, displayState)
            activity.syncDisplays()
        } else {
            activity.refreshDisplayLayout(false)
            MainActivity.applyDisplayState(activity, displayState)
            activity.syncDisplays()
        }
        val isThorExternal = settings.homeRole == HomeRole.ThorExternal
        // The pre-swap phase and the DisplayRequest run only when the ThorExternal flag flips, not
        // on every update.
        if (activity.isThorExternalHome != isThorExternal) {
            activity.isThorExternalHome = isThorExternal
            MainActivity.runSwapPhase(activity, SwapPhase.PreSwap)
            activity.displayViewModel().submit(DisplayRequest(isThorExternal))
        }
        // Both restore flags are cleared once a started external restore no longer has a pending
        // external restore.
        if (activity.awaitingExternalRestore && activity.externalRestoreStarted && processState.pendingRestoreExternal == null) {
            activity.awaitingExternalRestore = false
            activity.externalRestoreStarted = false
        }
        activity.recordDisplayEvent("display-observe")
        // From here on, the repository's current process state is used instead of the input's, and
        // it replaces the value stored earlier as lastProcessState.
        val value = activity.displayViewModel().repository.processState.value
        activity.lastProcessState = value
        // Example: an internal restore with session id s1 and no external restore gives {s1}. A
        // missing restore or a null id adds nothing.
        val pendingSessionIds = CollectionsKt2.toSet(ArrayUtil.filterNotNull(arrayOf(value.pendingRestoreInternal?.sessionId, value.pendingRestoreExternal?.sessionId)))
        MainActivity.reconcilePendingRestore(pendingSessionIds, previousProcessState.pendingRestoreInternal, value.pendingRestoreInternal)
        MainActivity.reconcilePendingRestore(pendingSessionIds, previousProcessState.pendingRestoreExternal, value.pendingRestoreExternal)
        val busy = value.activeExternalTask() != null || value.activeInternalTask() != null
        val previousIsBusy = activity.isBusy
        activity.isBusy = busy
        // The runnable is posted only on the change from busy to idle.
        if (previousIsBusy && !busy) {
            activity.window.decorView.post(ViewRunnable(activity, 3))
        }
        val externalDisplayId = MainActivity.findDisplayId(DisplayType.EXTERNAL, displayState)
        val pendingRestoreExternal = value.pendingRestoreExternal
        // With a pending external restore, the presentation is shown again only if its tag differs
        // when case is ignored, so "Home" after "home" does nothing. Without a pending restore, it
        // is dismissed and cleared.
        if (externalDisplayId != null && value.usingPresentationExternal) {
            if (pendingRestoreExternal == null) {
                activity.dismissPresentation(externalDisplayId)
                activity.clearPresentation(externalDisplayId)
                activity.presentedDisplayIds.remove(externalDisplayId)
            } else {
                val currentTag = activity.presentationTags[externalDisplayId]
                if (currentTag == null || !pendingRestoreExternal.tag.equals(currentTag, ignoreCase = true)) {
                    activity.showPresentation(externalDisplayId, pendingRestoreExternal.tag)
                }
            }
        } else {
            // externalDisplayId may be null here. It is passed to dismissPresentation as is, and
            // clearPresentation runs only when there is an id.
            activity.dismissPresentation(externalDisplayId)
            if (externalDisplayId != null) {
                activity.clearPresentation(externalDisplayId)
            }
        }
        activity.updateDisplayUi(displayState, settings, value)
        activity.applyPresentations(displayState, value, false)
    }

    override suspend fun invoke(item: Any?) {
        if (this.kind == 0) {
            // When kind is 0 the item must be a DisplayObserveInput, or this cast throws
            // ClassCastException.
            collectDisplayState(item as DisplayObserveInput)
        } else {
            MainActivity.handleRefreshSignal(this.activity)
        }
    }
}

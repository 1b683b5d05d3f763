/*
 * Runs the startup and lifetime work of one activity as separate suspend steps, all sharing the
 * activity given to the constructor. Some steps do one-shot work: they sync view visibility once
 * the app is ready, load configuration off the main thread, perform a swap, and clear the
 * safe-mode flags. The other steps collect state and event flows and hand each value to a task
 * object that acts on the activity. Steps 4, 6 and 11 wrap their collectors in repeatOnLifecycle,
 * so collection restarts each time the activity reaches CREATED or STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.calnovik.launcher.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartupCoroutine(private val activity: MainActivity) {

    /**
     * Suspends until the transformed readiness flow emits its first value, then waits a further
     * 160 ms before checking the lifecycle.
     */
    suspend fun step0() {
        TransformedFlow(activity.mainViewModel().readiness, 24).first()
        delay(160)
        if (activity.lifecycle.currentState.compareTo(Lifecycle.State.RESUMED) >= 0 && !activity.isFinishing) {
            val mode = activity.mainViewModel().uiState.value.displayMode
            val isActive = when (mode.ordinal) {
                0 -> true
                1 -> false
                else -> throw NoWhenBranchMatchedException()
            }
            // Display-mode ordinal 0 expects visibility 0 and ordinal 1 expects 8. For example,
            // mode 1 with a current visibility of 0 triggers updateVisibility, while a match does
            // nothing.
            if (activity.currentVisibility() != if (isActive) 0 else 8) {
                MainActivity.updateVisibility(activity)
            }
        } else {
            // If the activity is not resumed or is finishing, the update is only recorded in this
            // flag.
            activity.pendingVisibilityUpdate = true
        }
    }

    suspend fun step1() {
        AppContextHolder.init(activity.applicationContext)
        val worker = ContextWorker(activity.applicationContext, 3)
        // withContext suspends until the IO block returns, so load() runs only after the config
        // update has finished.
        withContext(Dispatchers.IO, ConfigUpdate(worker, null, 23))
        activity.emulatorConfigRepository.load()
    }

    suspend fun step2() {
        // PreSwap is entered before completeSwap is called.
        MainActivity.enterSwapPhase(activity, SwapPhase.PreSwap)
        activity.completeSwap()
    }

    suspend fun step3() {
        // combine emits only after all four flows have produced a value, then again whenever any
        // one of them changes.
        combine(
            activity.displayViewModel().displayState,
            activity.mainViewModel().uiState,
            activity.overlayViewModel().overlayState,
            activity.sessionViewModel().sessionState,
            QuadFlowMerger(5, null)
        ).collect(DisplayObserverTask(activity, 0))
    }

    suspend fun step4() {
        // Restarts step3 each time the lifecycle reaches CREATED and cancels it when the lifecycle
        // drops below that state.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            step3()
        }
    }

    suspend fun step5() {
        // Collecting this state never completes.
        SharedDisplayState.state.collect(DisplayObserverTask(activity, 1))
    }

    suspend fun step6() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            step5()
        }
    }

    suspend fun step7() {
        val task = ActivityFlowTask(activity, null, 1)
        // collectLatest cancels the task's handling of an earlier event when a newer one arrives.
        AppEventBus.events.collectLatest(task)
    }

    suspend fun step8() {
        delay(60000)
        val prefs = activity.applicationContext.applicationContext
            .getSharedPreferences("launcher_startup_safe_mode", 0)
        // Writes only when a crash count or the safe-mode flag is set, so a clean start leaves the
        // preferences untouched.
        if (prefs.getInt("startup_crash_count", 0) != 0 || prefs.getBoolean("safe_mode_active", false)) {
            prefs.edit()
                .putInt("startup_crash_count", 0)
                .putBoolean("safe_mode_active", false)
                .putBoolean("early_home_recovery_active", false)
                .apply()
        }
    }

    suspend fun step9() {
        activity.emulatorConfigRepository.configs.collectLatest(ActivityFlowTask(activity, null, 2))
    }

    suspend fun step10() {
        val task = ActivityFlowTask(activity, null, 3)
        combine(
            activity.inputViewModel().inputState,
            GlobalSignals.signal,
            activity.deviceModelLazy.value.statusFlow,
            TripleFlowMerger(4, null)
        ).collectLatest(task)
    }

    suspend fun step11() {
        val task = ActivityFlowTask(activity, null, 4)
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, task)
    }

    /**
     * Uses viewModelScope to launch the view model task, so it is not cancelled with this
     * coroutine; the input session calls are skipped when the session is null.
     */
    suspend fun step12() {
        val sessionValue = activity.sessionViewModel().sessionState.value
        MainActivity.enterSwapPhase(activity, SwapPhase.PreSwap)
        activity.mainViewModel()
        StartupTracker.reset()
        ServiceRegistry.get(activity.applicationContext).setEnabled(false)
        activity.pagerController().resetPosition()
        val viewModel = activity.mainViewModel()
        viewModel.viewModelScope.launch(block = ViewModelLaunchTask(viewModel, null, 1))
        activity.inputSession?.setActive(false)
        activity.inputSession?.setPaused(true)
        activity.applyPendingChanges()
    }
}

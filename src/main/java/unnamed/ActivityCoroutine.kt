/*
 * Runs one of five suspend tasks, picked by mode, and reads target, id and arg as that task's own
 * types. The tasks are: applying media classification results, filling the home icon dialog,
 * running a browser window animation, settling screen orientation, and refreshing console data. In
 * the first two tasks, id is a generation or request number. In the orientation task it is an
 * orientation constant, and in the refresh task it is a console id. The animation task takes its
 * target from invoke's receiver instead of target.
 */
package unnamed

import android.content.pm.ActivityInfo
import android.os.SystemClock
import android.util.Log
import android.view.Surface
import com.calnovik.R
import com.calnovik.launcher.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ActivityCoroutine(
    private val mode: Int,
    private val target: Any?,
    private val id: Int,
    private val arg: Any?
) {

    private suspend fun runBrowserAssets(sources: ArrayList<*>, scheduler: FrameScheduler) {
        // Classification runs on the IO dispatcher, and the loop that applies its results runs on
        // the caller's context after withContext returns.
        val results = withContext(Dispatchers.IO) {
            ClassifyCoroutine(sources, scheduler, 0).invoke(this)
        }
        for ((source, state) in results) {
            val assetCache = scheduler.assetCache
            val undecidedSince = scheduler.undecidedSince
            val pendingGenerations = scheduler.pendingGenerations
            val deferredPlays = scheduler.deferredPlays
            val key = MediaKeys.keyOf(source)
            val pendingGeneration = pendingGenerations[key]
            // The pending marker is cleared only while it still holds this task's id, so a marker
            // set by a newer request for the same key is kept.
            if (pendingGeneration != null && pendingGeneration == id) {
                pendingGenerations.remove(key)
            }
            // Results of an older generation only clear their pending marker
            if (id != scheduler.generation) continue
            scheduler.recordState(source, state)
            if (DebugLogging.isEnabled()) {
                val debugKey = FrameScheduler.describeKey(scheduler, source)
                Log.i("Browser2AnimMedia", "classified state=$state key=$debugKey")
            }
            when (state) {
                // An animated source ends its undecided period and replays at most one held-back
                // play for this key, with that play's original slot and request.
                MediaState.Animated -> {
                    undecidedSince.remove(key)
                    val deferred = deferredPlays.remove(key)
                    if (deferred != null) {
                        scheduler.play(deferred.source, deferred.slot, deferred.request)
                    }
                }
                // Static and missing sources drop any held-back play and report the matching
                // failure to the asset cache.
                MediaState.Static -> {
                    deferredPlays.remove(key)
                    assetCache.reportFailure(source, MediaFailure.AnimatedSourceStatic)
                }
                MediaState.Missing -> {
                    deferredPlays.remove(key)
                    assetCache.reportFailure(source, MediaFailure.SourceMissing)
                }
                // Undecided sources are stamped with uptimeMillis, a monotonic clock unaffected by
                // wall-clock changes.
                MediaState.Undecided -> undecidedSince[key] = SystemClock.uptimeMillis()
            }
        }
    }

    private suspend fun runHomeIconDialog(controller: RomItem, rom: GameRom) {
        val context = controller.context
        val dialog = controller.dialogState
        // The lookup yields a Result whose success holds the icon list and whose failure holds the
        // error to describe.
        val result = controller.lookup(rom)
        // Ignore answers to a request that is no longer the current one
        if (dialog.requestId.intValue == id) {
            dialog.isLoading.value = false
            result.fold(
                onSuccess = { icons ->
                    dialog.setResults(icons)
                    dialog.title.value = if (icons.isEmpty()) {
                        context.getString(R.string.home_icon_dialog_no_results_with_api_key_note)
                    } else {
                        context.getString(R.string.home_icon_dialog_select)
                    }
                    dialog.setMessage(
                        if (icons.isEmpty()) context.getString(R.string.home_icon_dialog_no_results_with_api_key_note) else null
                    )
                },
                onFailure = { error ->
                    dialog.setResults(emptyList())
                    dialog.title.value = null
                    val message = error.message
                    val shown = if (message != null && !message.isBlank()
                        && message != context.getString(R.string.home_icon_dialog_lookup_failed)
                    ) message else null
                    dialog.setMessage(shown ?: context.getString(R.string.home_icon_dialog_lookup_failed_with_api_key_note))
                }
            )
        }
    }

    private suspend fun runBrowserWindow(scope: AnimationTarget, assetKey: BrowserAssetKey) {
        val handler = FrameStepHandler(scope, assetKey, 0)
        // Duration is durationUnits times 100, so 3 units give 300.
        val duration = assetKey.state.value.durationUnits * 100
        val styleParam = assetKey.state.value.styleParam
        runAnimation(handler, id, 0, duration, styleParam)
    }

    private suspend fun runOrientation(activity: MainActivity, expectedRotation: Int?) {
        // The orientation in id is applied, remembered and passed on before the display gets 220
        // ms to rotate.
        activity.requestedOrientation = id
        activity.rememberOrientation(id)
        WindowPolicy.applyOrientation(id)
        activity.prepareOrientation(id)
        delay(220L)
        val rotation = activity.display?.rotation
        if (MainActivity.isRotationExpected(activity, expectedRotation, rotation)) return
        // Let the sensor pick a landscape side, then pin the side the device settled on
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        delay(320L)
        val settledRotation = activity.display?.rotation
        // Only the two landscape rotations map to a fixed orientation: ROTATION_90 pins LANDSCAPE
        // and ROTATION_270 pins REVERSE_LANDSCAPE. Any other or unknown rotation yields null.
        val pinned = when (settledRotation) {
            Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            else -> null
        }
        // The settled side is pinned only if it matches the expected rotation and is a landscape
        // side. Otherwise the orientation from id is put back.
        if (MainActivity.isRotationExpected(activity, expectedRotation, settledRotation) && pinned != null) {
            activity.requestedOrientation = pinned
            activity.rememberOrientation(pinned)
        } else {
            activity.requestedOrientation = id
            activity.rememberOrientation(id)
        }
    }

    private suspend fun runTvRefresh(repository: RetroAchievementsRepository, summary: GameSummary) {
        try {
            // Console data comes from the in-memory cache first, then from storage, and is fetched
            // only when neither gives data that isUsable accepts.
            val cached = repository.consoleDataCache[id]
                ?: QuickAccessIcons.readConsoleData(repository.context, id)
            if (cached == null || !RetroAchievementsRepository.isUsable(cached)) {
                val fetched = repository.fetchConsoleData(id, summary, true, true)
                // Listeners are notified only when the fetch returned usable data.
                if (fetched != null && RetroAchievementsRepository.isUsable(fetched)) {
                    repository.notifyChanged()
                }
            }
        } finally {
            // The id leaves refreshingIds on success, failure or cancellation alike.
            repository.refreshingIds.remove(id)
        }
    }

    /**
     * Modes 0 to 3 each pick a task, and every other value runs the console refresh. A target or
     * arg of the wrong type fails with a ClassCastException before the task starts.
     */
    suspend fun invoke(receiver: Any?) = when (this.mode) {
        0 -> runBrowserAssets(this.target as ArrayList<*>, this.arg as FrameScheduler)
        1 -> runHomeIconDialog(this.target as RomItem, this.arg as GameRom)
        2 -> runBrowserWindow(receiver as AnimationTarget, this.arg as BrowserAssetKey)
        3 -> runOrientation(this.target as MainActivity, this.arg as Int?)
        else -> runTvRefresh(this.target as RetroAchievementsRepository, this.arg as GameSummary)
    }
}

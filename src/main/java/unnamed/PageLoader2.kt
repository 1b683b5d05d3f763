/*
 * Drives one playback request at a time on the main dispatcher, keyed by a string. scheduleLoad,
 * clearKey and reset each cancel the previous loadJob before launching new work, so only the
 * latest call acts on stateHolder. pendingKey records the wanted key, and awaitFileAndApply
 * rechecks it after its suspensions so that stale work exits. Most stop paths also reset the timer
 * offset and clear its focus.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.*

class PageLoader2(
        private val stateHolder: HeroMusicPlayer,
        private val timer: TextFieldNode) {

    private val scope = CoroutineScope(XmbLogoCache.createJob() + Dispatchers.Main)
    private var loadJob: Job? = null
    private var clearJob: Job? = null
    // Null after reset or clearKey, which makes any in-flight load bail out at its next key check.
    private var pendingKey: String? = null

    fun reset() {
        pendingKey = null
        loadJob?.cancel()
        loadJob = scope.launch { stateHolder.setOnFinished(null) }
    }

    fun scheduleLoad(
            key: String,
            callback: UnitCallback) {
        // A repeat of the pending key while the holder is active is ignored rather than restarting
        // playback.
        if (pendingKey == key && stateHolder.isActive()) return
        pendingKey = key
        loadJob?.cancel()
        loadJob =
                scope.launch {
                    awaitFileAndApply(
                            key,
                            awaitAutoGameImage(callback),
                            true
                    )
                }
    }

    fun clearKey(key: String) {
        // Only the pending key can be cleared, so a clear for an older key does nothing.
        if (pendingKey != key) return
        pendingKey = null
        loadJob?.cancel()
        clearJob?.cancel()
        loadJob = scope.launch {
                    stateHolder.stop()
                    stateHolder.setFile(null)
                    timer.setOffset(timer.getLineHeight(), 800L)
                    timer.clearFocus()
                }
    }

    private suspend fun awaitFileAndApply(
            key: String,
            file: File?,
            requested: Boolean
    ) {
        if (pendingKey != key) return
        stateHolder.setOnFinished(null)
        if (file != null && !stateHolder.enabled && !stateHolder.blocked) {
            stateHolder.setEnabled(true)
        }

        // Handles an unrequested load, a disabled holder or a blocked one. Active playback is
        // stopped unless the holder is blocked, and only a requested load that still cannot run is
        // logged.
        if (!requested || !stateHolder.enabled || stateHolder.blocked) {
            if (stateHolder.blocked) return
            if (stateHolder.isActive()) {
                stateHolder.stop()
                stateHolder.setFile(null)
                timer.setOffset(timer.getLineHeight(), 800L)
                timer.clearFocus()
            }
            if (!requested || stateHolder.enabled && !stateHolder.blocked) return
            ScreenUtils.log("effect blocked while requested file=${file?.name}")
            return
        }

        // A missing or nonexistent file becomes null, so both cases share the stop path below.
        val normalizedTitle =
                if (file == null || !file.exists()) {
                    null
                } else {
                    file
                }

        if (normalizedTitle == null) {
            if (!stateHolder.isActive()) {
                file?.let { ScreenUtils.log("effect missing file=${it.name}") }
                return
            }
            // Waits 350 ms, then fades out for 150 ms if playing, rechecking the key after each
            // delay so that a newer request is not stopped.
            delay(350L)
            if (pendingKey != key) return
            if (stateHolder.isPlaying()) {
                stateHolder.fadeOut(150L)
                delay(150L)
                if (pendingKey != key) return
            }
            stateHolder.stop()
            stateHolder.setFile(null)
            timer.setOffset(timer.getLineHeight(), 800L)
            timer.clearFocus()
            file?.let { ScreenUtils.log("effect missing file=${it.name}") }
            return
        }

        // When playback finishes, reset clears the pending key and the completion callback.
        val state = { reset() }
        // If the same file is already playing, the completion callback is re-armed instead of
        // restarting playback.
        if (stateHolder.hasFile(normalizedTitle) && stateHolder.isPlaying()) {
            stateHolder.setOnFinished(state)
            return
        }

        val wasActive = stateHolder.isActive() && stateHolder.isPlaying()

        // Tags this load so work for an older request can be told apart.
        val nextTrackEnsureId =
                synchronized(stateHolder) {
                    stateHolder.generation += 1
                    stateHolder.generation
                }
        // Both cases wait equally long before switching.
        delay(if (wasActive) 350L else 350L)
        if (pendingKey != key) return
        stateHolder.setOnFinished(state)

        // The file is set only if no later load has bumped the generation in the meantime.
        withContext(Dispatchers.IO) {
            if (stateHolder.generation == nextTrackEnsureId) stateHolder.setFile(normalizedTitle)
        }
        // If the key changed during the switch, a file that was just set is unloaded instead of
        // started.
        if (pendingKey == key) {
            stateHolder.start()
        } else if (stateHolder.hasFile(normalizedTitle)) {
            stateHolder.stop()
            stateHolder.setFile(null)
        }
    }
}

/*
 * Home-screen helpers: one pushes a viewport to the repository, by section name when not enabled,
 * and one writes transition state to logcat and the trace log when its trace flag is on.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState

class HomeTransitionStabilityLogger(
    private val config: HomeConfig,
    private val viewport: ViewportState,
    private val enabled: Boolean,
    private val sectionName: String,
    private val isRestore: Boolean,
) {
    suspend fun run() {
        // Only when enabled is false does the section name choose the target.
        if (enabled) {
            config.repository.applyViewport(viewport, isRestore)
        } else {
            config.repository.applyViewportByName(sectionName, viewport, isRestore)
        }
    }
}

class HomeTransitionStabilityTrace(
    private val surface: HomeSurface,
    private val displaySide: DisplaySide,
    private val swapEpoch: Int,
    private val thor: Boolean,
    private val inputFreeze: Boolean,
    private val quietWindow: MutableState<Boolean>,
) {
    fun run() {
        if (TraceFlags.isEnabled("HomeTransitionStability")) {
            // quietWindow is read when run is called, so the message shows its current value.
            val message = "surface=$surface displaySide=$displaySide swapEpoch=$swapEpoch" +
                " thor=$thor inputFreeze=$inputFreeze quietWindow=${quietWindow.value}"
            Log.d("HomeTransitionStability", message)
            TraceLog.append("HomeTransitionStability", message)
        }
    }
}

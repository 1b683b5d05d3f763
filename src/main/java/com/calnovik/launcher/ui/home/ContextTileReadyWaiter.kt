/*
 * Suspends until the context tile is ready, drawn and fully animated in, then waits two frames and
 * fires the ready callback.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.flow.first

internal class ContextTileReadyWaiter(
    private val onXmbContextTileReady: () -> Unit,
    private val xmbContextReady: MutableState<Boolean>,
    private val xmbEntryProgress: Animatable<Float, AnimationVector1D>,
    private val xmbContextDrawn: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // snapshotFlow re-reads the condition whenever the observed states change, and first
        // returns on the first true value, so the call finishes at once if the condition already
        // holds.
        snapshotFlow(ContextDrawnCondition(xmbContextReady, xmbEntryProgress, xmbContextDrawn)).first(BooleanFlowCollector()::invoke)
        // Let two more frames pass before reporting the tile as ready
        repeat(2) { withFrameNanos(FrameTimeIgnore) }
        onXmbContextTileReady()
    }
}

/*
 * Drives a return animation's progress from 1 down to 0, gated on an overlay readiness flag that
 * is set elsewhere: it marks the run in progress, waits up to 450 ms for the overlay to report
 * ready (forcing the flag on timeout), lets two frames pass, tweens for 250 ms, and clears the
 * in-progress flag one frame later.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun animateXmbReturn(
    xmbReturnProgress: Animatable<Float, AnimationVector1D>,
    xmbReturnRunToken: MutableIntState,
    xmbReturnInProgress: MutableState<Boolean>,
    xmbReturnOverlayReady: MutableState<Boolean>,
) {
    // Tokens of zero or less skip the run and leave every flag untouched.
    if (xmbReturnRunToken.value <= 0) return
    xmbReturnInProgress.value = true
    // Reset first so the wait below only ends on a ready signal raised after this point.
    xmbReturnOverlayReady.value = false
    xmbReturnProgress.snapTo(1f)
    val ready = withTimeoutOrNull(450) {
        snapshotFlow { xmbReturnOverlayReady.value }
            .first { it }
    }
    // Overlay never reported ready within the timeout: force it so the return can proceed
    if (ready == null && !xmbReturnOverlayReady.value) {
        xmbReturnOverlayReady.value = true
    }
    // wait two frames before starting the return animation
    repeat(2) { withFrameNanos { } }
    xmbReturnProgress.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 250),
    )
    withFrameNanos { }
    xmbReturnInProgress.value = false
}

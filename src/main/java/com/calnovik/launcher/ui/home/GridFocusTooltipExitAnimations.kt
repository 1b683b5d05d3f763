/*
 * Reverses the compact entrance by driving motion progress and alpha back to 0 in parallel
 * coroutines, with shorter fast-out-linear-in tweens.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchCompactExitAnimations(
    compactMotionProgress: Animatable<Float, AnimationVector1D>,
    compactAlpha: Animatable<Float, AnimationVector1D>
): Job {
    launch { compactMotionProgress.animateTo(0f, tween(durationMillis = 110, easing = FastOutLinearInEasing)) }
    // Only the 90 ms alpha Job is returned, so the 110 ms motion runs about 20 ms after it
    // completes.
    return launch { compactAlpha.animateTo(0f, tween(durationMillis = 90, easing = FastOutLinearInEasing)) }
}

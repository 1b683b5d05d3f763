/*
 * Runs the compact entrance by animating motion progress and alpha up to 1 in two parallel
 * coroutines in the receiver scope, each with its own tween.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchCompactAnimations(
    compactMotionProgress: Animatable<Float, AnimationVector1D>,
    compactAlpha: Animatable<Float, AnimationVector1D>
): Job {
    launch { compactMotionProgress.animateTo(1f, tween(durationMillis = 240, easing = FastOutSlowInEasing)) }
    // The returned Job tracks only the 170 ms alpha fade, so it can finish while the 240 ms motion
    // still runs.
    return launch { compactAlpha.animateTo(1f, tween(durationMillis = 170, easing = LinearOutSlowInEasing)) }
}

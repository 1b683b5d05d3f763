/*
 * Produces a rotation angle for the edit-mode wiggle: while enabled it swings linearly between
 * minus and plus the amplitude, and it rests at zero otherwise.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlinx.coroutines.isActive

@Composable
fun rememberEditModeWiggleRotationDegrees(
    enabled: Boolean,
    amplitudeDegrees: Float = 1.2f,
    durationMillis: Int = 140,
): Float {
    val wiggle = remember { Animatable(0f) }
    // Keyed on every input, so any change cancels the running loop and restarts it with the new
    // values.
    LaunchedEffect(enabled, amplitudeDegrees, durationMillis) {
        if (!enabled) {
            wiggle.snapTo(0f)
            return@LaunchedEffect
        }
        val animationSpec = tween<Float>(durationMillis = durationMillis, easing = LinearEasing)
        // Starting at one edge, each leg covers twice the amplitude: 2.4 degrees per 140 ms by
        // default.
        wiggle.snapTo(-amplitudeDegrees)
        while (isActive) {
            wiggle.animateTo(targetValue = amplitudeDegrees, animationSpec = animationSpec)
            wiggle.animateTo(targetValue = -amplitudeDegrees, animationSpec = animationSpec)
        }
    }
    return wiggle.value
}

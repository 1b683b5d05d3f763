/*
 * Chooses the enter and exit animations for each change of LauncherSurfaceAnimationKey. It
 * compares the initial and target keys to decide between a swap pair, which depends only on the
 * display side, and a regular pair, which also depends on the surface involved and the Thor mode
 * flag. The side and mode are fixed per instance, so a new instance is needed whenever either one
 * changes.
 */
package com.calnovik.launcher.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.togetherWith

import com.calnovik.launcher.dualdisplay.DisplaySide
import com.calnovik.launcher.ui.animation.launcherSurfaceEnterTransition
import com.calnovik.launcher.ui.animation.launcherSurfaceExitTransition
import com.calnovik.launcher.ui.animation.launcherSurfaceSwapEnterTransition
import com.calnovik.launcher.ui.animation.launcherSurfaceSwapExitTransition

internal class SurfaceTransition(
    private val displaySide: DisplaySide,
    private val effectiveThorMode: Boolean,
) : (AnimatedContentTransitionScope<LauncherSurfaceAnimationKey>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<LauncherSurfaceAnimationKey>): ContentTransform =
        run {
            val initialSurface = scope.initialState.surface
            val targetSurface = scope.targetState.surface
            // The swap animation is used only when both the surface and the swap epoch changed
            val isSwap = initialSurface != targetSurface &&
                scope.initialState.swapEpoch != scope.targetState.swapEpoch
            // Example: a change from (A, 1) to (B, 2) takes the swap pair, while a change from (A,
            // 1) to (B, 1) takes B's enter and A's exit.
            val enter = if (isSwap) {
                launcherSurfaceSwapEnterTransition(displaySide)
            } else {
                launcherSurfaceEnterTransition(targetSurface, displaySide, effectiveThorMode)
            }
            val exit = if (isSwap) {
                launcherSurfaceSwapExitTransition(displaySide)
            } else {
                launcherSurfaceExitTransition(initialSurface, displaySide, effectiveThorMode)
            }
            // togetherWith combines the chosen enter and exit into the single ContentTransform
            // that AnimatedContent runs for the change.
            enter togetherWith exit
        }
}

/*
 * Builds Compose enter and exit transitions for launcher surfaces, each combining a tween slide
 * with a fixed 120 ms fade. Home slides vertically from an edge chosen by homeEnterEdge using the
 * display side and the mode flag, and its exit leaves toward the opposite edge. Detail slides
 * horizontally, entering from the left and leaving to the right. The swap pair ignores the surface
 * and picks its vertical direction from the display side alone, easing out on entry and easing in
 * on exit.
 */
package com.calnovik.launcher.ui.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween

import com.calnovik.launcher.dualdisplay.DisplaySide
import com.calnovik.launcher.ui.LauncherSurface

fun launcherSurfaceEnterTransition(
    surface: LauncherSurface,
    displaySide: DisplaySide,
    isThorMode: Boolean,
    durationMs: Int = 320,
): EnterTransition {
    val easing = FastOutSlowInEasing
    return when (surface) {
        LauncherSurface.Home -> {
            // Example: INTERNAL with the flag off gives Top, so the start offset is -height and
            // the surface drops in from above.
            val edge = homeEnterEdge(displaySide, isThorMode)
            slideInVertically(
                animationSpec = tween(durationMillis = durationMs, easing = easing),
            ) { height ->
                if (edge == VerticalEdge.Top) -height else height
            } + fadeIn(animationSpec = tween(durationMillis = 120))
        }

        LauncherSurface.Detail -> {
            slideInHorizontally(
                animationSpec = tween(durationMillis = durationMs, easing = easing),
            ) { width ->
                -width
            } + fadeIn(animationSpec = tween(durationMillis = 120))
        }
    }
}

fun launcherSurfaceExitTransition(
    surface: LauncherSurface,
    displaySide: DisplaySide,
    isThorMode: Boolean,
    durationMs: Int = 300,
): ExitTransition {
    val easing = FastOutSlowInEasing
    return when (surface) {
        LauncherSurface.Home -> {
            // Flipping the edge means INTERNAL with the flag off enters from the top but exits
            // downward, to +height.
            val edge = opposite(homeEnterEdge(displaySide, isThorMode))
            slideOutVertically(
                animationSpec = tween(durationMillis = durationMs, easing = easing),
            ) { height ->
                if (edge == VerticalEdge.Top) -height else height
            } + fadeOut(
                animationSpec = tween(durationMillis = 120),
            )
        }

        // A positive width moves the surface off to the right, mirroring the Detail enter, which
        // starts at -width on the left.
        LauncherSurface.Detail -> {
            slideOutHorizontally(
                animationSpec = tween(durationMillis = durationMs, easing = easing),
            ) { width ->
                width
            } + fadeOut(
                animationSpec = tween(durationMillis = 120),
            )
        }
    }
}

fun launcherSurfaceSwapEnterTransition(
    displaySide: DisplaySide,
    durationMs: Int = 380,
): EnterTransition {
    // On INTERNAL the surface starts one full height below and rises into place; otherwise it
    // starts one height above.
    val fromInternal = displaySide == DisplaySide.INTERNAL
    return slideInVertically(
        animationSpec = tween(durationMillis = durationMs, easing = LinearOutSlowInEasing),
    ) { height ->
        if (fromInternal) height else -height
    } + fadeIn(animationSpec = tween(durationMillis = 120))
}

fun launcherSurfaceSwapExitTransition(
    displaySide: DisplaySide,
    durationMs: Int = 380,
): ExitTransition {
    // Uses the same sign rule as the swap enter, so on INTERNAL the surface both arrives from and
    // leaves toward the bottom.
    val toInternal = displaySide == DisplaySide.INTERNAL
    return slideOutVertically(
        animationSpec = tween(durationMillis = durationMs, easing = FastOutLinearInEasing),
    ) { height ->
        if (toInternal) height else -height
    } + fadeOut(animationSpec = tween(durationMillis = 120))
}

/**
 * The flag swaps the edge on each display side, so for any one flag value the two sides always use
 * opposite edges.
 */
private fun homeEnterEdge(displaySide: DisplaySide, isThorMode: Boolean): VerticalEdge {
    return when (displaySide) {
        DisplaySide.INTERNAL -> if (isThorMode) VerticalEdge.Bottom else VerticalEdge.Top
        DisplaySide.EXTERNAL -> if (isThorMode) VerticalEdge.Top else VerticalEdge.Bottom
    }
}

private fun opposite(edge: VerticalEdge): VerticalEdge {
    return if (edge == VerticalEdge.Top) VerticalEdge.Bottom else VerticalEdge.Top
}

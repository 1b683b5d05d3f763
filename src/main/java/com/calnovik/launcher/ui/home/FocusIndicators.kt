/*
 * Draws an animated focus outline and moves it over a target rectangle. FocusCornerFrame strokes a
 * rounded rectangle twice: a full diagonal gradient outline, then a dashed sweep-gradient segment
 * that travels one lap per cycle and pulses in opacity. MovingFocusCornerFrame turns nullable
 * pixel bounds into a sized, translated Box, fades it with a debounced hide, and passes its own
 * travel and pulse values down to the frame.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.calnovik.launcher.ui.home.shared.FocusCornerFrameStyle
import com.calnovik.launcher.ui.home.shared.LocalHomeInteractionMode

import kotlin.math.PI

import kotlinx.coroutines.delay

/**
 * Default color for MovingFocusCornerFrame; the frame uses only its alpha, which scales the fixed
 * gradient stops.
 */
val FocusFrameColor = Color(0xFF46C779)

@Composable
fun FocusCornerFrame(
    color: Color,
    strokeWidth: Dp,
    cornerLength: Dp,
    modifier: Modifier = Modifier,
    travel: Float = Float.NaN,
    pulse: Float = Float.NaN
) {
    val transition = rememberInfiniteTransition(label = "focusFrameProgress")
    // Runs from 0 to 1 linearly over 15.2 s and restarts, moving the dash one full lap per cycle.
    val animatedTravel by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(15200, easing = LinearEasing)
        ),
        label = "focusFrameTravel"
    )
    // Swings 0.92 to 1.5 and back; after the 0.6 scale below, overlay alpha ranges from about 0.55
    // to 0.9.
    val animatedPulse by transition.animateFloat(
        initialValue = 0.92f,
        targetValue = 1.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(5600, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "focusFramePulse"
    )
    // NaN marks "not supplied", so a caller's value replaces the frame's own animation only when
    // given.
    val effectiveTravel = if (travel.isNaN()) animatedTravel else travel
    val effectivePulse = if (pulse.isNaN()) animatedPulse else pulse
    // Only the alpha of color is used: with alpha 0.5, every stop becomes half as opaque and the
    // hue is unchanged.
    val gradientColors = listOf(
        Color(0xFF71E0FF),
        Color(0xFF20DEFF),
        Color(0xFF2C88FF),
        Color(0xFF7747FF),
        Color(0xFFC56EFF)
    ).map { it.copy(alpha = it.alpha * color.alpha) }
    val sweepBrush = Brush.sweepGradient(
        0f to gradientColors[0],
        0.25f to gradientColors[1],
        0.5f to gradientColors[2],
        0.75f to gradientColors[3],
        1f to gradientColors[4]
    )
    Canvas(modifier = modifier) {
        val stroke = strokeWidth.toPx()
        // The glow stroke is 4 dp wider than the requested stroke, and the inset of half of it
        // plus 1 px keeps it inside the canvas.
        val glowStroke = stroke + 4.dp.toPx()
        val inset = glowStroke / 2f + 1f
        // Caps the radius so opposite corners never overlap; for example, on 100x60 px with a 5 px
        // inset, the radius is at most 25 px.
        val maxRadius = (minOf(size.width, size.height) / 2f - inset).coerceAtLeast(0f)
        val radius = cornerLength.toPx().coerceAtMost(maxRadius)
        val outerRect = Rect(
            left = inset,
            top = inset,
            right = size.width - inset,
            bottom = size.height - inset
        )
        // Counts straight edges plus four quarter arcs as one circle; for example, a 90x50 rect
        // with radius 10 gives 70*2 + 30*2 = 200 plus 62.8, about 262.8.
        val rectPerimeter = (outerRect.width - radius * 2f).coerceAtLeast(0f) * 2f +
            (outerRect.height - radius * 2f).coerceAtLeast(0f) * 2f
        val cornerPerimeter = (2f * PI.toFloat() * radius)
        // The floor of 1 keeps the modulo and dash intervals nonzero on a collapsed canvas.
        val perimeter = (rectPerimeter + cornerPerimeter).coerceAtLeast(1f)
        // Dash is 22% of the perimeter and gap the rest, so one dash appears per lap; with 262.8
        // and a 10 px glow, that is 57.8 and 205, and the floors apply only on tiny frames.
        val dashLength = maxOf(perimeter * 0.22f, glowStroke * 3f)
        val gapLength = maxOf(perimeter - dashLength, glowStroke * 2f)
        // The modulo wraps travel 1.0 back to phase 0, so the lap restarts without a jump.
        val phase = (effectiveTravel * perimeter) % perimeter
        val dashPathEffect = PathEffect.dashPathEffect(
            floatArrayOf(dashLength, gapLength),
            phase
        )
        drawRoundRect(
            brush = Brush.linearGradient(
                colors = gradientColors,
                start = Offset(outerRect.left, outerRect.top),
                end = Offset(outerRect.right, outerRect.bottom)
            ),
            topLeft = Offset(outerRect.left, outerRect.top),
            size = Size(outerRect.width, outerRect.height),
            cornerRadius = CornerRadius(radius, radius),
            style = Stroke(
                width = glowStroke,
                cap = StrokeCap.Round
            )
        )
        // Dashed overlay is 5% wider than the base outline so it covers its edges; the 0.9 cap
        // matters only for supplied pulse values above 1.5.
        drawRoundRect(
            brush = sweepBrush,
            topLeft = Offset(outerRect.left, outerRect.top),
            size = Size(outerRect.width, outerRect.height),
            cornerRadius = CornerRadius(radius, radius),
            alpha = (effectivePulse * 0.60f).coerceAtMost(0.9f),
            style = Stroke(
                width = glowStroke * 1.05f,
                cap = StrokeCap.Round,
                pathEffect = dashPathEffect
            )
        )
    }
}

/**
 * targetBounds are pixels; the frame is positioned by translation, so they are offsets from where
 * this Box would otherwise be placed.
 */
@Composable
fun MovingFocusCornerFrame(
    targetBounds: Rect?,
    style: FocusCornerFrameStyle,
    modifier: Modifier = Modifier,
    color: Color = FocusFrameColor,
    useOutset: Boolean = false,
    outset: Dp = style.strokeWidth,
    motionSpec: FiniteAnimationSpec<Float> = tween(160, easing = FastOutSlowInEasing),
    fadeSpec: FiniteAnimationSpec<Float> = tween(120, easing = FastOutSlowInEasing),
    hideDebounceMillis: Long = 80L,
    frameZIndex: Float = -1f
) {
    val density = LocalDensity.current
    val interactionMode = LocalHomeInteractionMode.current

    // A disabled focus frame and a zero-size or negative-size rect are both treated as no target.
    val safeBounds = if (!interactionMode.showFocusFrame) {
        null
    } else {
        targetBounds?.takeIf { it.width > 0f && it.height > 0f }
    }

    // Outset grows every side equally; for example, 2 dp at density 2 turns a 100x40 rect into
    // 108x48.
    val expandedBounds = safeBounds?.let { bounds ->
        val expansionPx = with(density) {
            (if (useOutset) outset else 0.dp).toPx()
        }
        if (expansionPx <= 0f) {
            bounds
        } else {
            Rect(
                left = bounds.left - expansionPx,
                top = bounds.top - expansionPx,
                right = bounds.right + expansionPx,
                bottom = bounds.bottom + expansionPx
            )
        }
    }

    var shouldShow by remember { mutableStateOf(false) }
    // Lets the delayed effect read the bounds from after the delay, not the null captured when it
    // started.
    val latestSafeBounds = rememberUpdatedState(expandedBounds)

    // Set during composition so new bounds show immediately and never wait for the effect.
    if (expandedBounds != null) {
        shouldShow = true
    }

    // Hide only if no bounds have arrived again once the debounce delay has passed.
    LaunchedEffect(expandedBounds, hideDebounceMillis) {
        if (expandedBounds != null) return@LaunchedEffect

        // A zero or negative debounce hides at once.
        if (hideDebounceMillis <= 0L) {
            shouldShow = false
            return@LaunchedEffect
        }

        // New bounds change the effect key, which cancels this pending delay, so a quick refocus
        // never hides the frame.
        delay(hideDebounceMillis)
        if (latestSafeBounds.value == null) {
            shouldShow = false
        }
    }

    val alpha by animateFloatAsState(
        targetValue = if (shouldShow) 1f else 0f,
        animationSpec = fadeSpec,
        label = "movingFocusAlpha"
    )

    val infiniteTransition = rememberInfiniteTransition(label = "movingFrameProgress")
    // Driven here and passed down so the frame's own NaN-triggered animations are overridden by
    // these values.
    val travel by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(15200, easing = LinearEasing)
        ),
        label = "movingFrameTravel"
    )
    val pulse by infiniteTransition.animateFloat(
        initialValue = 0.92f,
        targetValue = 1.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(5600, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "movingFramePulse"
    )

    // Animations and the effect are declared above this return, so their state survives
    // compositions without bounds.
    val bounds = expandedBounds ?: return
    if (bounds.width <= 0f || bounds.height <= 0f) return

    Box(
        modifier = modifier
            .zIndex(frameZIndex)
            .size(
                width = with(density) { bounds.width.toDp() },
                height = with(density) { bounds.height.toDp() }
            )
            .graphicsLayer {
                // Translation in the graphics layer moves the frame without re-measuring, and
                // alpha applies the fade to the whole frame.
                this.alpha = alpha
                translationX = bounds.left
                translationY = bounds.top
            }
    ) {
        FocusCornerFrame(
            color = color,
            strokeWidth = style.strokeWidth,
            cornerLength = style.cornerLength,
            modifier = Modifier.fillMaxSize(),
            travel = travel,
            pulse = pulse
        )
    }
}

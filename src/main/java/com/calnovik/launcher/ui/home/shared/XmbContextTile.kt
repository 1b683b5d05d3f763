/*
 * Draws a square, focusable icon tile that grows slightly when highlighted and shrinks slightly
 * when pressed. It records its bounds in root coordinates and reports them, resized to the target
 * scale, when highlight is gained and later lost; real focus changes are reported separately.
 * After a draw-ready request, it calls back once the content has been drawn. Clicks come from
 * pointer input or from an activate key caught before other key handlers. A tile with a resolved
 * icon draws the icon bare; otherwise the icon sits on a tinted, bordered, rounded card.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.calnovik.launcher.ui.home.shared

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.ui.home.LocalSwapAbXy

@Composable
fun XmbContextTile(
    label: String,
    iconPainter: Painter,
    hasResolvedIcon: Boolean,
    isVirtuallyFocused: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
    onFocusChanged: (Boolean) -> Unit = {},
    onFocusBounds: (Boolean, Rect) -> Unit = { _, _ -> },
    reportDrawReady: Boolean = false,
    onReadyDrawn: () -> Unit = {}
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isPressed by interactionSource.collectIsPressedAsState()
    // Virtual focus from the caller counts as highlight, so a tile can look selected without
    // holding real focus.
    val isHighlighted = isFocused || isVirtuallyFocused
    // Pressed is checked first, so a focused tile being pressed targets 0.97, not 1.03.
    val targetScale = when {
        isPressed -> 0.97f
        isHighlighted -> 1.03f
        else -> 1f
    }
    val scale by animateFloatAsState(
        targetValue = targetScale,
        label = "xmbContextScale"
    )
    val swapAbXy = LocalSwapAbXy.current
    var tileBounds by remember { mutableStateOf<Rect?>(null) }
    // Keyed on label, so a new label resets it. It makes a "lost" report follow only an earlier
    // "gained" report.
    var reportedFocus by remember(label) { mutableStateOf(false) }
    // Set from inside the draw pass and read by the effects below. Keyed on label, so a new label
    // re-arms it.
    var hasReportedReadyDraw by remember(label) { mutableStateOf(false) }
    // Lets the effect call the newest callback without restarting when the caller passes a new
    // lambda.
    val updatedOnReadyDrawn by rememberUpdatedState(onReadyDrawn)
    // Uses the target scale rather than the animated one, so the reported rect is the final size.
    // For example, a 100×100 tile at 1.03 reports 103×103 around the same center.
    val focusBounds = remember(tileBounds, targetScale) {
        tileBounds?.let { scaleRectAroundCenter(it, targetScale) }
    }
    LaunchedEffect(isFocused) {
        onFocusChanged(isFocused)
    }
    // Restarts when highlight or bounds change, so a highlighted tile that moves reports again.
    // Nothing is reported before the first layout supplies bounds.
    LaunchedEffect(isHighlighted, focusBounds) {
        val bounds = focusBounds ?: return@LaunchedEffect
        if (isHighlighted) {
            onFocusBounds(true, bounds)
            reportedFocus = true
        } else if (reportedFocus) {
            onFocusBounds(false, bounds)
            reportedFocus = false
        }
    }
    // Clearing the flag when the request turns false re-arms it, so the next true request fires
    // again after the next draw.
    LaunchedEffect(reportDrawReady) {
        if (!reportDrawReady) {
            hasReportedReadyDraw = false
        }
    }
    // Runs the callback only when the flag flips to true, which happens at most once per request.
    LaunchedEffect(hasReportedReadyDraw) {
        if (hasReportedReadyDraw) {
            updatedOnReadyDrawn()
        }
    }
    val cornerMetrics = HomeSharedFocusCornerFrameTokens.romCategoryGridFocused
    val cardShape = remember { RoundedCornerShape(cornerMetrics.cornerLength) }

    // Bounds come from the outer box, which the graphicsLayer scale below does not affect. This is
    // why the scaling is applied by hand in scaleRectAroundCenter.
    val baseModifier = modifier.aspectRatio(1f).onGloballyPositioned {
        tileBounds = it.boundsInRoot()
    }

    Box(
        modifier = baseModifier,
        contentAlignment = Alignment.TopStart
    ) {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    scaleX = scale
                    scaleY = scale
                }
                .drawWithContent {
                    drawContent()
                    // The guard limits this state write in the draw pass to a single write per
                    // request.
                    if (reportDrawReady && !hasReportedReadyDraw) {
                        hasReportedReadyDraw = true
                    }
                }
                .focusRequester(focusRequester)
                .focusable(interactionSource = interactionSource)
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                )
                .onPreviewKeyEvent { event ->
                    if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                    // Returning true for an activate key consumes the event, so later key handlers
                    // do not also see it. Every other key goes on unchanged.
                    when {
                        LauncherInputKeys.isActivateKey(event.nativeKeyEvent.keyCode) -> {
                            onClick()
                            true
                        }
                        else -> false
                    }
                },
            shape = if (hasResolvedIcon) RectangleShape else cardShape,
            color = if (hasResolvedIcon) Color.Transparent else MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp),
            tonalElevation = if (hasResolvedIcon) 0.dp else 2.dp,
            border = if (hasResolvedIcon) {
                null
            } else {
                BorderStroke(2.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.28f))
            }
        ) {
            // FillBounds stretches the painter to the square tile, whatever the painter's own
            // aspect ratio.
            Image(
                painter = iconPainter,
                contentDescription = label,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

private fun scaleRectAroundCenter(bounds: Rect, scale: Float): Rect {
    // Returns the same Rect when no scaling is needed.
    if (scale == 1f) return bounds
    // A negative scale is clamped to zero, which collapses the rect to its center point.
    val safeScale = scale.coerceAtLeast(0f)
    val center = bounds.center
    val halfWidth = bounds.width * safeScale / 2f
    val halfHeight = bounds.height * safeScale / 2f
    return Rect(
        left = center.x - halfWidth,
        top = center.y - halfHeight,
        right = center.x + halfWidth,
        bottom = center.y + halfHeight
    )
}

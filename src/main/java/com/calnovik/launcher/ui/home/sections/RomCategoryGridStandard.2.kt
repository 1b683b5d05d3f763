package com.calnovik.launcher.ui.home.sections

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.nativeKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.calnovik.launcher.input.LauncherInputKeys
import com.calnovik.launcher.ui.home.localSwapAbXy
import com.calnovik.launcher.ui.home.shared.HomeSharedFocusCornerFrameTokens

@Composable
internal fun RomCategoryCard(
    label: String,
    icon: Painter,
    hasResolvedIcon: Boolean,
    cellAspectRatio: Float = 1f,
    isGrabbed: Boolean = false,
    wiggleRotationZ: Float = 0f,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    focusRequester: FocusRequester? = null,
    internalFocusScale: Boolean = true,
    onFocusBounds: ((focused: Boolean, bounds: Rect) -> Unit)? = null,
    forceFocused: Boolean = false,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focusedState = interactionSource.collectIsFocusedAsState()
    // forceFocused lets a caller show the focused look and bounds reports without the card holding
    // real focus.
    val isFocused = forceFocused || readFocused(focusedState)
    val pressedState = interactionSource.collectIsPressedAsState()
    // Order sets priority: a grabbed card stays enlarged even while pressed or focused, and press
    // shrink beats the focus lift.
    val scaleTarget = when {
        isGrabbed -> 1.16f
        readPressed(pressedState) -> 0.97f
        isFocused && internalFocusScale -> 1.03f
        else -> 1f
    }
    val cardScale = animateFloatAsState(
        targetValue = scaleTarget,
        label = "romCategoryGridScale",
    )
    val boundsState = remember { mutableStateOf<Rect?>(null) }
    // Keyed on label so a reused card slot for a different category starts with no pending unfocus
    // report.
    val reportedVisualFocusState = remember(label) { mutableStateOf(false) }
    val swapAbXy = localSwapAbXy.current
    val focusCornerFrame = HomeSharedFocusCornerFrameTokens.romCategoryGridFocused
    val baseShape = RoundedCornerShape(focusCornerFrame.cornerLength)
    val unscaledBounds = readBounds(boundsState)
    // Bounds are scaled by the target scale, not the animated scale, so listeners get the settled
    // size at once, e.g. a 100×100 rect centred at (50,50) grabbed at 1.16 reports
    // (-8,-8)–(108,108).
    val reportedBounds = remember(unscaledBounds, scaleTarget) {
        unscaledBounds?.let { scaleBoundsAboutCenter(it, scaleTarget) }
    }

    // Reports the scaled bounds while focused, and a single unfocus report once focus leaves.
    LaunchedEffect(isFocused, reportedBounds) {
        // Nothing is reported until the first layout pass has written bounds, so an early focus
        // change is only reported once layout has run.
        val bounds = reportedBounds ?: return@LaunchedEffect
        val callback = onFocusBounds ?: return@LaunchedEffect
        when {
            isFocused -> {
                callback(true, bounds)
                writeReportedFocus(reportedVisualFocusState, true)
            }
            // The unfocus callback fires only if a focused report was sent earlier, so cards that
            // never had focus stay silent.
            readReportedFocus(reportedVisualFocusState) -> {
                callback(false, bounds)
                writeReportedFocus(reportedVisualFocusState, false)
            }
        }
    }

    Box(
        modifier = modifier
            .aspectRatio(cellAspectRatio)
            .onGloballyPositioned { coordinates ->
                writeBounds(boundsState, coordinates.boundsInRoot())
            },
    ) {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    scaleX = readScale(cardScale)
                    scaleY = readScale(cardScale)
                    rotationZ = wiggleRotationZ
                }
                .then(focusRequester?.let { Modifier.focusRequester(it) } ?: Modifier)
                .focusable(interactionSource = interactionSource)
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onLongClick = onLongClick,
                    onClick = onClick,
                )
                .onPreviewKeyEvent { event ->
                    if (event.type == KeyEventType.KeyDown &&
                        LauncherInputKeys.isActivateKey(event.nativeKeyEvent.keyCode)
                    ) {
                        onClick()
                        true
                    } else {
                        false
                    }
                },
            shape = if (hasResolvedIcon) RectangleShape else baseShape,
            color = if (hasResolvedIcon) {
                Color.Transparent
            } else {
                MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp)
            },
            tonalElevation = if (hasResolvedIcon) 0.dp else 2.dp,
            border = if (hasResolvedIcon) null else BorderStroke(2.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.28f)),
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = icon,
                    contentDescription = label,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
    }
}

private fun readBounds(state: MutableState<Rect?>): Rect? = state.value

private fun readReportedFocus(state: MutableState<Boolean>): Boolean = state.value

private fun writeReportedFocus(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun scaleBoundsAboutCenter(bounds: Rect, scale: Float): Rect {
    // Returns the same instance at 1f, so remember and LaunchedEffect keys stay equal when nothing
    // is scaled.
    if (scale == 1f) return bounds
    // Negative scales are clamped to zero, collapsing the rect to its centre instead of flipping
    // its edges.
    val safeScale = scale.coerceAtLeast(0f)
    val centerX = bounds.center.x
    val centerY = bounds.center.y
    val halfWidth = bounds.width * safeScale / 2f
    val halfHeight = bounds.height * safeScale / 2f
    return Rect(
        left = centerX - halfWidth,
        top = centerY - halfHeight,
        right = centerX + halfWidth,
        bottom = centerY + halfHeight,
    )
}

package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Circular outlined button glyph; the "A" label is drawn smaller and nudged up slightly.
@Composable
private fun ControllerGlyph(
    label: String,
    modifier: Modifier = Modifier,
    color: Color
) {
    Box(
        modifier = modifier
            .size(22.dp)
            .border(1.5.dp, color, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // Only the label "A" gets the smaller titleSmall style and a half-dp upward nudge; every
        // other label uses titleMedium with no offset.
        Text(
            text = label,
            style = if (label == "A") {
                MaterialTheme.typography.titleSmall
            } else {
                MaterialTheme.typography.titleMedium
            },
            color = color,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = if (label == "A") {
                Modifier.offset(y = (-0.5).dp)
            } else {
                Modifier
            }
        )
    }
}

private fun quickAccessShortcutCardBounds(state: MutableState<Rect>): Rect = state.value
private fun quickAccessShortcutCardPressed(state: MutableState<Boolean>): Boolean = state.value
private fun setQuickAccessShortcutCardPressed(state: MutableState<Boolean>, pressed: Boolean) {
    state.value = pressed
}

/**
 * Returns a rect of the same center whose width and height are multiplied by scale. Example:
 * bounds 100x40 centered at (50, 20) with scale 1.1 gives 110x44, left -5, top -2, right 105,
 * bottom 42.
 */
private fun scaleBoundsAboutCenter(
    bounds: Rect,
    scale: Float
): Rect {
    // A scale of exactly 1 returns the same Rect instance without recomputing, so no float
    // rounding is introduced.
    if (scale == 1f) return bounds
    // Negative scales are clamped to 0, which collapses the result to a zero-size rect at the
    // center instead of flipping left and right.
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

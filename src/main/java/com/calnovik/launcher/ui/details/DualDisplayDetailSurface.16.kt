package com.calnovik.launcher.ui.details

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnovik.launcher.ui.theme.LairLauncherTheme

@Composable
private fun ControllerGlyph(
    label: String,
    scaleFactor: Float = 1f,
    modifier: Modifier = Modifier,
) {
    // Scale is clamped to 0.65–1.2 before use, so the size, stroke, font and offsets all scale by
    // one consistent factor.
    val normalizedScale = scaleFactor.coerceIn(0.65f, 1.2f)
    // Base 22dp scaled, then clamped to 15–24dp so extreme scales keep the ring legible; at the
    // 0.65 minimum, 22 × 0.65 = 14.3dp rises to 15dp.
    val size = (22.dp * normalizedScale).coerceIn(15.dp, 24.dp)
    val strokeWidth = (2.5.dp * normalizedScale).coerceIn(1.5.dp, 3.dp)

    // Label offset that grows and shrinks with the glyph.
    fun scaledOffset(x: Dp, y: Dp): Modifier =
        Modifier.offset(x * normalizedScale, y * normalizedScale)

    // A minus sign uses the larger title style so its thin stroke stays visible.
    val labelBaseStyle =
        if (label == "-") MaterialTheme.typography.titleLarge else MaterialTheme.typography.titleMedium
    // Line height scales with font size so the text box stays centred in the ring.
    val labelStyle = labelBaseStyle.copy(
        fontSize = labelBaseStyle.fontSize * normalizedScale,
        lineHeight = labelBaseStyle.lineHeight * normalizedScale,
    )
    Box(
        modifier = modifier
            .size(size)
            .border(strokeWidth, MaterialTheme.colorScheme.onSurface, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // Per-glyph nudges centre the label optically inside the ring; "-" shifts 3dp up, since a
        // minus sits low in its line box. Other labels stay unshifted.
        val labelModifier =
            when (label) {
                "-" -> scaledOffset((-0.5).dp, (-3).dp)
                "+" -> scaledOffset((-0.5).dp, (-0.5).dp)
                "A" -> scaledOffset((-0.5).dp, (-0.5).dp)
                "X" -> scaledOffset((-0.5).dp, 0.dp)
                else -> Modifier
            }
        Text(
            text = label,
            style = labelStyle,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            modifier = labelModifier,
        )
    }
}

@Composable
private fun DualDisplayDetailSurfacePreview() {
    LairLauncherTheme { }
}

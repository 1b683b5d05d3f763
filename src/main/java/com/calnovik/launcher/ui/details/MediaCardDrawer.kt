/*
 * A draw-with-content callback that paints the content, then overlays a rounded-rectangle glow
 * edge and a white border. The glow is five stacked strokes of shrinking width and alpha, dark or
 * light depending on the flag. Every stroke uses the corner radius given in dp.
 */
package com.calnovik.launcher.ui.details

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class MediaCardDrawer(
    private val slideshowCorner: Dp,
    private val useDarkBackground: Boolean
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope) {
        // The content is drawn first, so every stroke sits on top of it.
        drawScope.drawContent()
        val cornerRadius = CornerRadius(with(drawScope) { slideshowCorner.toPx() })
        val glowColor = if (useDarkBackground) Color.Black else Color.LightGray
        val maxGlowPx = with(drawScope) { 7.dp.toPx() }

        repeat(5) { index ->
            val progress = 1f - (index.toFloat() / 4f)
            // Across the five passes, progress is 1, 0.75, 0.5, 0.25 and 0. Alpha is then 0.3,
            // 0.16875, 0.075, 0.01875 and 0, and the width is 7 dp times progress, so the last
            // pass is fully transparent.
            val glowAlpha = 0.3f * progress * progress
            drawScope.drawRoundRect(
                color = glowColor.copy(alpha = glowAlpha),
                cornerRadius = cornerRadius,
                style = Stroke(width = (maxGlowPx * progress))
            )
        }

        // The border reuses the 7 dp width of the widest glow stroke, drawn in white at 30% alpha.
        drawScope.drawRoundRect(
            color = Color.White.copy(alpha = 0.3f),
            cornerRadius = cornerRadius,
            style = Stroke(width = with(drawScope) { 7.dp.toPx() })
        )
    }
}

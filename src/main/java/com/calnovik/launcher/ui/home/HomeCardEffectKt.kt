/*
 * Draws a fading border over a composable's content: gray rounded-rectangle strokes that thin and
 * fade ring by ring, then a white stroke on top. A static composition local lets an ancestor turn
 * the effect off.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val LocalHomeCardEffectEnabled: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { true }

@Composable
fun Modifier.homeCardEffect(cornerRadius: Dp): Modifier {
    // When the effect is disabled, the modifier comes back unchanged, so no draw pass is added.
    if (!LocalHomeCardEffectEnabled.current) return this

    return drawWithCache {
        onDrawWithContent {
            drawContent()

            val radius = CornerRadius(cornerRadius.toPx())
            val innerWidth = 7.dp.toPx()
            val outerWidth = 7.dp.toPx()
            val steps = 4

            // Fading gray rings: alpha and width shrink with each step.
            repeat(steps + 1) { i ->
                val t = 1f - i / steps.toFloat()
                // t steps through 1, 0.75, 0.5, 0.25 and 0. For example, i=2 gives alpha 0.075 and
                // width 3.5dp, and the last ring has alpha 0.
                val alpha = 0.30f * (t * t)
                val color = Color.Gray.copy(alpha = alpha)
                drawRoundRect(
                    color = color,
                    cornerRadius = radius,
                    style = Stroke(width = innerWidth * t),
                )
            }

            // This stroke is drawn last so it sits over every gray ring.
            drawRoundRect(
                color = Color.White.copy(alpha = 0.30f),
                cornerRadius = radius,
                style = Stroke(width = outerWidth),
            )
        }
    }
}

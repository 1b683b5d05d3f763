// Stands in for the Haze library (dev.chrisbanes.haze): a plain translucent background instead of a blur.
package dev.chrisbanes.haze

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Ties a content area ([haze]) to the children drawn over it ([hazeChild]).
 */
class HazeState

/**
 * How a child is drawn: [tint] is painted as its translucent background; [blurRadius] is kept
 * for callers and has no effect here.
 */
data class HazeStyle(
    val tint: Color = Color.Unspecified,
    val blurRadius: Dp = 0.dp,
)

/**
 * Marks the content behind the children of [state]; it draws nothing itself.
 */
fun Modifier.haze(state: HazeState): Modifier = this

/**
 * Draws the child's area with the style's tint in the given shape.
 */
fun Modifier.hazeChild(
    state: HazeState,
    shape: Shape = RectangleShape,
    style: HazeStyle = HazeStyle(),
): Modifier = if (style.tint != Color.Unspecified) background(style.tint, shape) else this

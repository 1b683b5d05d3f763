/*
 * A draw-with-content callback that puts the content over a black disc and rings it with a 2 dp
 * stroke in the given colour.
 */
package com.calnovik.launcher.ui.details

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

internal class FriendsAvatarRowDrawer(
    private val strokeColor: Color
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope) {
        // The black disc is drawn first, so it shows through any transparent parts of the content.
        drawScope.drawCircle(color = Color.Black)
        drawScope.drawContent()
        val strokePx = with(drawScope) { 2.dp.toPx() }
        // The radius is pulled in by half the stroke so the ring stays inside the shorter side.
        // With a 100 px side and a 4 px stroke, the radius is 48.
        drawScope.drawCircle(
            color = strokeColor,
            radius = drawScope.size.minDimension / 2f - strokePx / 2f,
            style = Stroke(width = strokePx)
        )
    }
}

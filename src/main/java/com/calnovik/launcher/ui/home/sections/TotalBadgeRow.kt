/*
 * Draws a horizontal badge: a white label followed by a rounded, bordered pill holding a count.
 * Every padding, gap and border width is multiplied by separate horizontal and vertical scale
 * factors, so the whole badge grows or shrinks with them. Callers build an instance with all
 * styling values and then invoke it from a composable context.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

private class TotalBadgeRow(
    private val totalBadgeHorizontalScale: Float,
    private val totalBadgeVerticalScale: Float,
    private val totalGamesLabel: String,
    private val totalBadgeTextStyle: TextStyle,
    private val counterShape: RoundedCornerShape,
    private val counterInnerColor: Color,
    private val counterInnerBorder: Color,
    private val detailCount: Int,
    private val counterOuterColor: Color,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(
                start = 18.dp * totalBadgeHorizontalScale,
                top = 8.dp * totalBadgeVerticalScale,
                end = 8.dp * totalBadgeHorizontalScale,
                bottom = 8.dp * totalBadgeVerticalScale
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp * totalBadgeHorizontalScale)
        ) {
            Text(
                text = totalGamesLabel,
                color = Color.White,
                style = totalBadgeTextStyle
            )
            Surface(
                shape = counterShape,
                color = counterInnerColor,
                tonalElevation = 0.dp,
                shadowElevation = 0.dp,
                border = BorderStroke(
                    width = (1.5f * totalBadgeVerticalScale).dp.coerceAtLeast(1.dp),
                    color = counterInnerBorder
                )
            ) {
                // The count is shown as plain decimal text, padded inside the pill by 18dp
                // horizontally and 4dp vertically at scale 1.
                Text(
                    text = "$detailCount",
                    modifier = Modifier.padding(
                        horizontal = 18.dp * totalBadgeHorizontalScale,
                        vertical = 4.dp * totalBadgeVerticalScale
                    ),
                    color = counterOuterColor,
                    style = totalBadgeTextStyle
                )
            }
        }
    }
}

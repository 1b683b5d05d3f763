package com.calnovik.launcher.ui.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.calnovik.launcher.ui.common.GeneralDrawerBackgroundMediumBig
import com.calnovik.retroachievements.RetroAchievementsGameProgress
import com.calnovik.retroachievements.RetroAchievementsUiState
import dev.chrisbanes.haze.HazeState
import kotlin.math.min

private val RetroSummaryReferenceSize = DpSize(350.dp, 128.dp)

@Composable
fun BoxScope.RetroAchievementsSummaryOverlay(
    state: RetroAchievementsUiState,
    highlightedProgress: RetroAchievementsGameProgress?,
    hazeState: HazeState,
    modifier: Modifier = Modifier
) {
    BoxWithConstraints(
        modifier = modifier
            .align(Alignment.BottomStart)
            .padding(8.dp)
    ) {
        // An unbounded or zero constraint falls back to the reference size, so the ratio becomes
        // 0.41 instead of dividing by infinity.
        val targetWidth = if (!maxWidth.value.isFinite() || maxWidth <= 0.dp) {
            RetroSummaryReferenceSize.width * 0.41f
        } else {
            maxWidth * 0.41f
        }
        val targetHeight = if (!maxHeight.value.isFinite() || maxHeight <= 0.dp) {
            RetroSummaryReferenceSize.height * 0.26f
        } else {
            maxHeight * 0.26f
        }
        val scalingData = remember(targetWidth, targetHeight) {
            // Ratios are floored at 0.01 so the later divisions by componentScale never divide by
            // zero.
            val widthRatio = if (RetroSummaryReferenceSize.width > 0.dp && targetWidth > 0.dp) {
                (targetWidth / RetroSummaryReferenceSize.width).coerceAtLeast(0.01f)
            } else {
                1f
            }
            val heightRatio = if (RetroSummaryReferenceSize.height > 0.dp && targetHeight > 0.dp) {
                (targetHeight / RetroSummaryReferenceSize.height).coerceAtLeast(0.01f)
            } else {
                1f
            }

            val componentScale = min(widthRatio, heightRatio).coerceAtLeast(0.01f)
            // Dividing by the smaller ratio stretches only the looser axis, so after scaling by
            // componentScale the panel fills both targets. For example, maxWidth 1000dp and
            // maxHeight 600dp give targets of 410 x 156. The ratios are 1.171 and 1.219, so the
            // scale is 1.171 and the virtual size is 350 x 133.2, which scales back to 410 x 156.
            val widthExpansion = (widthRatio / componentScale).coerceAtLeast(1f)
            val heightExpansion = (heightRatio / componentScale).coerceAtLeast(1f)

            RetroSummaryScalingData(
                componentScale = componentScale,
                virtualWidth = RetroSummaryReferenceSize.width * widthExpansion,
                virtualHeight = RetroSummaryReferenceSize.height * heightExpansion,
                widthExpansion = widthExpansion,
                heightExpansion = heightExpansion
            )
        }

        // This clamped copy only sizes padding, gaps, the bar and fonts. The graphics layer scales
        // by the unclamped scalingData.componentScale.
        val componentScale = scalingData.componentScale.coerceIn(0.85f, 2.1f)
        val pad = (12.dp * componentScale).coerceIn(8.dp, 28.dp)
        val rowGap = (10.dp * componentScale).coerceIn(6.dp, 22.dp)
        val barHeight = (2.dp * componentScale).coerceIn(2.dp, 6.dp)
        val fontFactor = componentScale.coerceIn(0.9f, 1.7f)

        // Shrinks the virtual-size panel down to the target size, anchored at its bottom-left corner
        val layerBlock: GraphicsLayerScope.() -> Unit = remember(scalingData) {
            {
                scaleX = scalingData.componentScale
                scaleY = scalingData.componentScale
                // Pivoting at the bottom-left keeps the scaled panel pinned to the BottomStart
                // corner.
                transformOrigin = TransformOrigin(0f, 1f)
            }
        }

        GeneralDrawerBackgroundMediumBig(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .requiredSize(scalingData.virtualWidth, scalingData.virtualHeight)
                .graphicsLayer(layerBlock),
            hazeState = hazeState
        ) {
            RetroSummaryContent(
                pad = pad,
                rowGap = rowGap,
                barHeight = barHeight,
                fontFactor = fontFactor,
                state = state,
                componentScale = componentScale,
                progress = highlightedProgress
            )
        }
    }
}

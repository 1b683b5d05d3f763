package com.calnovik.launcher.ui.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.calnovik.launcher.ui.common.GeneralDrawerBackground
import com.calnovik.retroachievements.RetroAchievementsUiState
import dev.chrisbanes.haze.HazeState
import kotlin.math.max
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

// Size the detail overlay is laid out for; scale factors are measured against it.
private val RetroDetailReferenceSize = DpSize(700.dp, 420.dp)

@Composable
fun BoxScope.RetroAchievementDetailOverlay(
    state: RetroAchievementsUiState,
    hazeState: HazeState,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(
        modifier = modifier
            .align(Alignment.Center)
            .padding(24.dp),
    ) {
        val availableWidth = maxWidth
        val availableHeight = maxHeight
        // Width and height take different shares of the space, 82% and 85%, before clamping.
        val widthFraction = 0.82f
        val heightFraction = 0.85f
        // Unbounded or empty constraints fall back to the reference size.
        val widthCandidate = if (availableWidth.value.isFinite() && availableWidth > 0.dp) {
            (availableWidth * widthFraction).coerceIn(540.dp, 1400.dp)
        } else {
            RetroDetailReferenceSize.width
        }
        val heightCandidate = if (availableHeight.value.isFinite() && availableHeight > 0.dp) {
            (availableHeight * heightFraction).coerceIn(320.dp, 820.dp)
        } else {
            RetroDetailReferenceSize.height
        }
        val widthFactor = (widthCandidate / RetroDetailReferenceSize.width).coerceAtLeast(0.7f)
        val heightFactor = (heightCandidate / RetroDetailReferenceSize.height).coerceAtLeast(0.7f)
        // The larger axis wins, so the content grows to fill the roomier direction. For example,
        // 1000×600 dp available gives 820×510 dp, factors of about 1.17 and 1.21, and a scale of
        // 1.21. The result is then held between 0.8 and 2.6.
        val uniformScale = max(widthFactor, heightFactor).coerceIn(0.8f, 2.6f)
        // Text follows the layout scale but within a narrower band, 0.9 to 1.8, so it stays
        // readable at the extremes.
        val typeScale = uniformScale.coerceIn(0.9f, 1.8f)
        GeneralDrawerBackground(
            hazeState = hazeState,
            modifier = Modifier.requiredSize(width = widthCandidate, height = heightCandidate),
            applyOutline = true,
        ) {
            RetroAchievementDetailContent(
                layoutScale = uniformScale,
                typeScale = typeScale,
                state = state,
            )
        }
    }
}

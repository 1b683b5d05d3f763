package com.calnovik.launcher.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnovik.R
import com.calnovik.retroachievements.RetroAchievementsGameProgress
import com.calnovik.retroachievements.RetroAchievementsUiState
import com.calnovik.retroachievements.rememberRetroAchievementUserAvatarPainter

/**
 * highlightedProgress is accepted but not read here.
 */
@Composable
internal fun RetroAchievementsProfileSummary(
    state: RetroAchievementsUiState,
    highlightedProgress: RetroAchievementsGameProgress,
    scaleFactor: Float = 1f,
    textScale: Float = 1f,
) {
    // Without a loaded profile nothing is drawn, including the game progress error below.
    val profile = state.profile ?: return
    val avatarPainter = rememberRetroAchievementUserAvatarPainter(
        profile.username,
        profile.avatarUrl,
    )
    // 56dp at scale 1; clamped to 44–96dp, so a scale of 0.5 still yields 44dp and 2.0 yields
    // 96dp.
    val avatarSize = (56.dp * scaleFactor).coerceIn(44.dp, 96.dp)
    val rowGap = (16.dp * scaleFactor).coerceIn(10.dp, 30.dp)
    val lineGap = (6.dp * scaleFactor).coerceIn(4.dp, 18.dp)

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(rowGap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar is omitted when no painter is available, and the stat column then starts at
        // the row's left edge.
        if (avatarPainter != null) {
            Image(
                painter = avatarPainter,
                contentDescription = profile.username,
                modifier = Modifier
                    .size(avatarSize)
                    .clip(CircleShape),
                contentScale = ContentScale.Fit,
            )
        }
        // Weight 1 lets the stats take all width left after the avatar and gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(lineGap),
            horizontalAlignment = Alignment.Start,
        ) {
            SummaryStatRow(
                stringResource(R.string.retroachievements_points_total),
                profile.totalPoints.toString(),
                scaleFactor,
                textScale,
            )
            SummaryStatRow(
                stringResource(R.string.retroachievements_points_true),
                profile.totalTruePoints.toString(),
                scaleFactor,
                textScale,
            )
            SummaryStatRow(
                stringResource(R.string.retroachievements_points_soft),
                profile.totalSoftcorePoints.toString(),
                scaleFactor,
                textScale,
            )
        }
    }
    // The error text sits outside the Row, so it is emitted into whatever layout the caller wraps
    // this in, after the stats row.
    state.gameProgressErrorMessage?.let { errorMessage ->
        Text(
            text = errorMessage,
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall.scaled(textScale, 12f, 20f),
        )
    }
}

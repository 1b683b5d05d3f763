package com.calnovik.launcher.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnovik.R
import com.calnovik.retroachievements.RetroAchievement
import com.calnovik.retroachievements.RetroAchievementsGameDetails
import com.calnovik.retroachievements.RetroAchievementsGameProgress
import com.calnovik.retroachievements.rememberRetroAchievementBadgePainter
import kotlin.ranges.coerceIn

/**
 * Detail body for one achievement, laid out as game header, badge row, then description. Every
 * size is the base dp times scaleFactor, clamped to a fixed range, so extreme scales stay legible;
 * at scaleFactor 1.5 the badge is 168dp, clamped to 160dp.
 */
@Composable
private fun RetroAchievementDetailContent(
    achievement: RetroAchievement,
    details: RetroAchievementsGameDetails?,
    progress: RetroAchievementsGameProgress?,
    scaleFactor: Float = 1f,
    textScale: Float = 1f,
) {
    // Game details take precedence over progress for the title; when both are null the header line
    // is skipped.
    val title = details?.title ?: progress?.title
    val consoleName = details?.consoleName ?: progress?.consoleName
    // isNullOrBlank also hides an empty or whitespace-only title, so no blank text row takes up
    // space.
    if (!title.isNullOrBlank()) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleSmall.scaled(textScale, 16f, 28f),
            fontWeight = FontWeight.SemiBold,
        )
    }
    if (!consoleName.isNullOrBlank()) {
        Text(
            text = consoleName,
            style = MaterialTheme.typography.bodySmall.scaled(textScale, 14f, 22f),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
    // Without a game id from either source, 0L is passed; the painter may return null, which
    // selects the letter placeholder below.
    val badge = rememberRetroAchievementBadgePainter(
        gameId = details?.gameId ?: progress?.gameId ?: 0L,
        achievement = achievement,
    )
    Row(
        horizontalArrangement = Arrangement.spacedBy((16.dp * scaleFactor).coerceIn(10.dp, 28.dp)),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Badge and placeholder use the same clamped size, so the text column starts at the same x
        // either way.
        if (badge != null) {
            Image(
                painter = badge,
                contentDescription = achievement.title,
                modifier = Modifier.size((112.dp * scaleFactor).coerceIn(80.dp, 160.dp)),
                contentScale = ContentScale.Fit,
            )
        } else {
            // Without a badge image, show the first letter of the achievement title instead
            Surface(
                modifier = Modifier.size((112.dp * scaleFactor).coerceIn(80.dp, 160.dp)),
                shape = RoundedCornerShape(24.dp),
                color = MaterialTheme.colorScheme.surfaceVariant,
            ) {
                // An empty achievement title gives an empty placeholder, since take(1) of "" is
                // "".
                Box(contentAlignment = Alignment.Center) {
                    Text(
                        text = achievement.title.take(1).uppercase(),
                        style = MaterialTheme.typography.headlineMedium.scaled(textScale, 20f, 36f),
                    )
                }
            }
        }
        // weight(1f) gives the text column all width left after the badge and spacing, so long
        // titles wrap instead of pushing the badge off.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy((6.dp * scaleFactor).coerceIn(4.dp, 14.dp)),
        ) {
            Text(
                text = achievement.title,
                style = MaterialTheme.typography.titleMedium.scaled(textScale, 18f, 30f),
                fontWeight = FontWeight.SemiBold,
            )
            // Points and true ratio share one row; Alignment.Top keeps them aligned if one wraps.
            Row(
                horizontalArrangement = Arrangement.spacedBy((12.dp * scaleFactor).coerceIn(6.dp, 20.dp)),
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.home_retroachievements_achievement_points, achievement.points),
                    style = MaterialTheme.typography.bodySmall.scaled(textScale, 14f, 22f),
                    color = MaterialTheme.colorScheme.onSurface,
                )
                Text(
                    text = stringResource(
                        R.string.home_retroachievements_achievement_true_ratio,
                        achievement.trueRatio,
                    ),
                    style = MaterialTheme.typography.bodySmall.scaled(textScale, 14f, 22f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // Both awarded counts go into one formatted string; the resource must take two
            // arguments in this order: total awards, then hardcore awards.
            Text(
                text = stringResource(
                    R.string.home_retroachievements_achievement_awarded,
                    achievement.numAwarded,
                    achievement.numAwardedHardcore,
                ),
                style = MaterialTheme.typography.bodySmall.scaled(textScale, 14f, 22f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(
                text = stringResource(
                    R.string.home_retroachievements_achievement_last_modified,
                    achievement.lastModifiedDate,
                ),
                style = MaterialTheme.typography.bodySmall.scaled(textScale, 14f, 22f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
    // Separates the description from the badge row; it scales with scaleFactor like the other
    // gaps.
    Spacer(modifier = Modifier.height((10.dp * scaleFactor).coerceIn(6.dp, 18.dp)))
    Text(
        text = achievement.description,
        style = MaterialTheme.typography.bodyMedium.scaled(textScale, 14f, 22f),
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Start,
    )
}

/*
 * Draws a small circular badge showing one of three achievement states: a spinner while loading, a
 * tinted trophy when available, and a grey trophy crossed by a slash in the theme's error colour
 * when unavailable. The status picks both the spoken label and the inner content, so the two stay
 * in step. Inner sizes are derived from the badge size, and the unavailable case comes from a
 * second composable that layers a Canvas line over the icon.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.EmojiEvents
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnovik.R

@Composable
fun RetroAchievementIndicator(
    status: RetroAchievementStatus,
    modifier: Modifier = Modifier,
    size: Dp = 32.dp,
    alpha: Float = 1f,
    isMastered: Boolean = false,
    availableTint: Color? = null,
) {
    // The label is set on the whole Surface's semantics, which is why each inner icon passes a
    // null contentDescription.
    val statusLabel = when (status) {
        RetroAchievementStatus.Loading -> stringResource(R.string.retroachievements_status_loading)
        RetroAchievementStatus.Available -> stringResource(R.string.retroachievements_status_available)
        RetroAchievementStatus.Unavailable -> stringResource(R.string.retroachievements_status_unavailable)
    }
    // Values outside 0..1 are pinned, so 1.5 draws fully opaque and -0.2 fully transparent.
    val clampedAlpha = alpha.coerceIn(0f, 1f)
    // With the default 32dp badge, padding is 4dp and the inner box is 24dp; because padding is
    // applied inside that size, the drawn content is 16dp.
    val iconPadding = size / 8
    val innerIconSize = size - (iconPadding * 2)
    // Mastered overrides any caller tint, and with neither set the theme's secondary colour is
    // used; only the Available branch reads this.
    val resolvedAvailableTint = when {
        isMastered -> Color(0xFFFFD54F)
        availableTint != null -> availableTint
        else -> MaterialTheme.colorScheme.secondary
    }

    Surface(
        modifier = modifier
            .size(size)
            .alpha(clampedAlpha)
            .semantics { contentDescription = statusLabel },
        shape = CircleShape,
        color = MaterialTheme.colorScheme.surfaceColorAtElevation(elevation = 3.dp),
        tonalElevation = 3.dp,
        shadowElevation = 3.dp,
    ) {
        // Every branch uses the same size-then-padding chain, so all three states fill the same
        // area inside the badge.
        when (status) {
            RetroAchievementStatus.Loading -> CircularProgressIndicator(
                modifier = Modifier
                    .size(innerIconSize)
                    .padding(iconPadding),
                strokeWidth = 2.dp,
            )

            RetroAchievementStatus.Available -> Icon(
                imageVector = Icons.Outlined.EmojiEvents,
                contentDescription = null,
                modifier = Modifier
                    .size(innerIconSize)
                    .padding(iconPadding),
                tint = resolvedAvailableTint,
            )

            RetroAchievementStatus.Unavailable -> RetroAchievementUnavailableIcon(
                modifier = Modifier
                    .size(innerIconSize)
                    .padding(iconPadding),
            )
        }
    }
}

@Composable
fun RetroAchievementUnavailableIcon(
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    // This is converted to pixels here because drawLine takes its stroke width in pixels.
    val strokeWidth = with(density) { 2.dp.toPx() }
    val slashColor = MaterialTheme.colorScheme.error

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = Icons.Outlined.EmojiEvents,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // Diagonal slash from bottom-left to top-right across the trophy
        Canvas(modifier = Modifier.fillMaxSize()) {
            // The Canvas fills the same box as the icon, so the line's ends are the box corners,
            // and the round cap extends slightly past them.
            drawLine(
                color = slashColor,
                start = Offset(0f, size.height),
                end = Offset(size.width, 0f),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round,
            )
        }
    }
}

package com.calnovik.launcher.ui.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnovik.R
import com.calnovik.launcher.ui.home.shared.homeGlassShapeEffect
import com.calnovik.notifications.BackgroundTaskNotifications
import dev.chrisbanes.haze.HazeState

// Glass status pill showing the time, the date, the battery and the background task badges.
@Composable
fun SystemStatusPill(
    timeText: String,
    dateText: String,
    status: DualDisplayDetailStatus,
    hazeState: HazeState,
    modifier: Modifier = Modifier,
    scaleFactor: Float = 1f,
    heightScaleMultiplier: Float = 1f,
    horizontalStretch: Float = 1f,
    trailingContentPadding: Dp = 19.dp,
    glassBlurRadius: Dp = 8.dp,
) {
    val taskSummary by BackgroundTaskNotifications.uiSummary.collectAsState()
    val colorScheme = MaterialTheme.colorScheme
    // Treats the surface as light when its luminance is at least 0.5, a threshold that flips the
    // battery artwork and the glass tint together.
    val currentLayoutIsLightMode = colorScheme.surface.luminance() >= 0.5f
    // Only the start corners are rounded (50 percent); the end corners stay square so the pill can
    // run flush against the right edge.
    val pillShape = remember { RoundedCornerShape(50, 0, 0, 50) }
    // Caller-supplied factors are clamped first so that every derived size below stays inside its
    // own coerceIn range even for extreme inputs.
    val safeScale = scaleFactor.coerceIn(0.7f, 1.6f)
    val safeHorizontalStretch = horizontalStretch.coerceIn(0.55f, 1.2f)
    val safeHeightMultiplier = heightScaleMultiplier.coerceIn(0.6f, 1.2f)
    // Height and overall scale multiply before clamping, so a 1.2 height multiplier at a 1.6 scale
    // (1.92) is capped at 1.6 rather than growing the bar further.
    val pillScale = ((safeHeightMultiplier * safeScale).coerceIn(0.55f, 1.6f))
    // Horizontal stretch can only shrink the content, never widen it.
    val horizontalScale = ((if (safeHorizontalStretch < 1f) safeHorizontalStretch else 1f) * safeScale).coerceIn(0.42f, 1.6f)
    // At the default factors this gives 48 dp; at the smallest combined scale of 0.55 it gives
    // 26.4 dp, which is raised to the 30 dp floor.
    val barHeight = (48.dp * pillScale).coerceIn(30.dp, 86.dp)
    val leadingWidth = (46.dp * horizontalScale).coerceIn(14.dp, 86.dp)
    val statusIconSize = (27.dp * horizontalScale).coerceIn(12.dp, 42.dp)
    val badgeSize = (18.dp * horizontalScale).coerceIn(10.dp, 22.dp)
    val statusBorderWidth = (7.dp * pillScale).coerceIn(3.dp, 10.dp)
    val buttonSize = (28.dp * pillScale).coerceIn(20.dp, 40.dp)
    val buttonOutset = (8.dp * safeScale).coerceIn(4.dp, 18.dp)
    // The vertical offset is negative, so the button sits above the pill's top edge; clamping
    // keeps it between 5 and 14 dp upward.
    val buttonOffsetY = (-9.dp * pillScale).coerceIn(-14.dp, -5.dp)
    val topMargin = (10.dp * pillScale).coerceIn(4.dp, 16.dp)
    // The end padding of the inner box is what lets the trigger button and pill overlap the
    // container edge by this amount.
    val pillEndOverlap = (6.dp * safeScale).coerceIn(4.dp, 12.dp)
    val progressSize = (22.dp * horizontalScale).coerceIn(10.dp, 28.dp)
    val activeBadgeSize = badgeSize
    val activeIconStart = (20.dp * horizontalScale).coerceIn(6.dp, 30.dp)
    val activeIconTop = (7.dp * horizontalScale).coerceIn(1.dp, 12.dp)
    val inactiveIconStart = (12.dp * horizontalScale).coerceIn(4.dp, 18.dp)
    val inactiveIconTop = (3.dp * horizontalScale).coerceIn(1.dp, 8.dp)
    val bellImageSize = (50.dp * horizontalScale).coerceIn(18.dp, 62.dp)
    // Text starts after the leading icon slot, so the slot width and the text start always move
    // together.
    val contentStart = leadingWidth
    val contentTop = (4.dp * horizontalScale).coerceIn(1.dp, 10.dp)
    val contentSpacing = (6.dp * horizontalScale).coerceIn(2.dp, 12.dp)
    val tightTextStyle = colorScheme.run {
        val base = MaterialTheme.typography.titleMedium
        // Font size and line height follow the horizontal scale but never drop below 10 sp and 12
        // sp, so the text stays legible at a 0.42 scale.
        val scaledFontSize = (base.fontSize.value * horizontalScale).coerceAtLeast(10f)
        val scaledLineHeight = (base.lineHeight.value * horizontalScale).coerceAtLeast(12f)
        base.copy(fontSize = scaledFontSize.sp, lineHeight = scaledLineHeight.sp)
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterEnd,
    ) {
        // The outer box aligns to the center end, so the pill hugs the right side of whatever
        // space the caller gives it.
        Box(
            modifier = Modifier
                .padding(top = topMargin, end = pillEndOverlap),
            contentAlignment = Alignment.TopStart,
        ) {
            // Width wraps the content, so longer time or date strings widen the pill instead of
            // being clipped.
            Box(
                modifier = Modifier
                    .height(barHeight)
                    .wrapContentWidth()
                    .homeGlassShapeEffect(
                        isLightMode = !currentLayoutIsLightMode,
                        shape = pillShape,
                        hazeState = hazeState,
                        blurRadius = glassBlurRadius,
                        surfaceAlpha = 0.08f,
                        borderWidth = statusBorderWidth,
                    ).drawWithContent {
                        // Content is drawn before the clear so the erase also removes any border
                        // or content pixels that fall inside the strip.
                        drawContent()
                        // Clear half the border width along the right edge.
                        val roundingBleedPx = statusBorderWidth.toPx() / 2f
                        drawRect(
                            color = Color.Black,
                            topLeft = Offset(x = size.width - roundingBleedPx, y = 0f),
                            size = Size(width = roundingBleedPx, height = size.height),
                            blendMode = BlendMode.Clear,
                        )
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                // While background tasks are active a spinner replaces the bell; otherwise the
                // static bell image is shown.
                if (taskSummary.activeCount > 0) {
                    // The remembered source lets the badge consume clicks without a ripple,
                    // because indication is null.
                    val interactionSource = remember { MutableInteractionSource() }
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(leadingWidth)
                            .align(Alignment.CenterStart)
                            .padding(start = activeIconStart, top = activeIconTop),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(progressSize),
                            color = colorScheme.onSurfaceVariant,
                            strokeWidth = 3.dp,
                        )
                        // The error badge appears only when some task needs attention, on top of
                        // the spinner's top-end corner.
                        if (taskSummary.attentionCount > 0) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .size(activeBadgeSize)
                                    .clip(CircleShape)
                                    .background(colorScheme.error)
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = null,
                                        onClick = {},
                                    )
                                    .focusProperties {
                                        // The badge swallows taps but is kept out of focus
                                        // traversal, so directional navigation never stops on it.
                                        canFocus = false
                                    },
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text = taskSummary.attentionCount.coerceAtLeast(1).toString(),
                                    color = colorScheme.onError,
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.labelLarge,
                                )
                            }
                        }
                    }
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(leadingWidth)
                            .align(Alignment.CenterStart)
                            .padding(start = inactiveIconStart, top = inactiveIconTop),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            painter = painterResource(R.drawable.bell_icon),
                            contentDescription = null,
                            modifier = Modifier.size(bellImageSize),
                        )
                    }
                }

                Row(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(
                            start = contentStart,
                            top = contentTop,
                            end = trailingContentPadding,
                        )
                        .wrapContentWidth(),
                    horizontalArrangement = Arrangement.spacedBy(contentSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = timeText,
                        color = colorScheme.onSurface,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        style = tightTextStyle,
                    )
                    Text(
                        text = stringResource(R.string.status_separator_pipe),
                        color = colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        style = tightTextStyle,
                    )
                    Text(
                        text = dateText,
                        color = colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        style = tightTextStyle,
                    )
                    Text(
                        text = stringResource(R.string.status_separator_pipe_no_space),
                        color = colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        style = tightTextStyle,
                    )
                    Text(
                        text = stringResource(R.string.status_battery_percent_short, status.batteryLevel),
                        color = colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        style = tightTextStyle,
                    )
                    // The battery artwork depends on level, charging state and surface lightness.
                    Icon(
                        painter = painterResource(
                            batteryVector(
                                level = status.batteryLevel,
                                isCharging = status.isCharging,
                                isLightMode = currentLayoutIsLightMode,
                            ),
                        ),
                        contentDescription = if (status.isCharging) {
                            stringResource(R.string.dual_detail_status_battery_charging_description, status.batteryLevel)
                        } else {
                            stringResource(R.string.dual_detail_status_battery_description, status.batteryLevel)
                        },
                        modifier = Modifier.size(statusIconSize),
                        tint = if (status.isCharging) Color.Unspecified else colorScheme.onSurfaceVariant,
                    )
                }
            }
            // Declared after the pill so it draws on top, shifted left by buttonOutset to stick
            // out past the pill's rounded start.
            Image(
                painter = painterResource(R.drawable.rt_button),
                contentDescription = null,
                modifier = Modifier
                    .size(buttonSize)
                    .align(Alignment.TopStart)
                    .offset(x = -buttonOutset, y = buttonOffsetY),
            )
        }
    }
}

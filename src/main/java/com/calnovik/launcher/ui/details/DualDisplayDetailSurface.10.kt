package com.calnovik.launcher.ui.details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnovik.R
import com.calnovik.launcher.ui.home.shared.homeGlassShapeEffect
import dev.chrisbanes.haze.HazeState
import kotlin.ranges.coerceIn

/**
 * Picks the battery drawable from four ladders, chosen by charging state and isLightMode; each
 * ladder returns the first threshold the level meets.
 */
private fun batteryVector(percent: Int, isCharging: Boolean, isLightMode: Boolean): Int {
    // Clamping keeps odd readings on the ladder: 120 shows the 100 icon and -5 falls to the lowest
    // icon.
    val level = percent.coerceIn(0, 100)
    if (isCharging) {
        if (isLightMode) {
            // Checks run top down, so each ">=" only sees levels below the one before it; 85 gets
            // the 80 icon, not the 50.
            return when {
                level == 100 -> R.drawable.battery_charged_100_dark
                level >= 80  -> R.drawable.battery_charging_80_dark
                level >= 50  -> R.drawable.battery_charging_50_dark
                level >= 40  -> R.drawable.battery_charging_30_dark
                else         -> R.drawable.battery_charging_10_dark
            }
        }
        return when {
            level == 100 -> R.drawable.battery_100_charged
            level >= 80  -> R.drawable.battery_charging_80
            level >= 50  -> R.drawable.battery_charging_50
            level >= 30  -> R.drawable.battery_charging_30
            else         -> R.drawable.battery_charging_10
        }
    }
    // When not charging, isLightMode picks the "_dark" drawables.
    return if (isLightMode) {
        when {
            level == 100 -> R.drawable.battery_100_dark
            level >= 80  -> R.drawable.battery_80_dark
            level >= 50  -> R.drawable.battery_50_dark
            level >= 20  -> R.drawable.battery_20_dark
            else         -> R.drawable.battery_10_dark
        }
    } else {
        when {
            level == 100 -> R.drawable.battery_100
            level >= 50  -> R.drawable.battery_80
            level >= 30  -> R.drawable.battery_50
            level >= 20  -> R.drawable.battery_20
            else         -> R.drawable.battery_10
        }
    }
}

@Composable
private fun TitleSection(
    appName: String,
    hazeState: HazeState,
    modifier: Modifier = Modifier,
    glassBlurRadius: Dp = 8.dp,
) {
    // remember keeps one shape across recompositions; 50 percent corners give pill-shaped ends.
    val shape = remember { RoundedCornerShape(percent = 50) }
    // True when surface luminance is below 0.5; the glass effect receives this value as is.
    val isLightMode = MaterialTheme.colorScheme.surface.luminance() < 0.5f
    // The padding comes after the glass effect, so the text sits inset within the glass shape.
    Text(
        text = appName,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.titleLarge.copy(
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.4.sp,
        ),
        maxLines = 2,
        softWrap = false,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Center,
        modifier = modifier.homeGlassShapeEffect(
            isLightMode = isLightMode,
            shape = shape,
            hazeState = hazeState,
            hazeRadius = glassBlurRadius,
        ).padding(horizontal = 14.dp, vertical = 4.dp),
    )
}

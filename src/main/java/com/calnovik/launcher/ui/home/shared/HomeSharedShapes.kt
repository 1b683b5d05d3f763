/*
 * Works out a square's corner radius in proportion to its size, with a minimum floor.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.ranges.coerceAtLeast

fun adaptiveSquareCornerRadius(size: Dp, minCornerRadius: Dp): Dp {
    // A size that is unspecified, infinite, NaN or not positive cannot be scaled, so the minimum
    // radius is returned.
    if (size == Dp.Unspecified || size.value.isInfinite() || size.value.isNaN() || size <= 0.dp) {
        return minCornerRadius
    }
    // The ratio is 80/1024 = 0.078125. A 64.dp size gives 5.dp, and with a 8.dp minimum the result
    // becomes 8.dp.
    return (size * II_SU_ICON_CORNER_RADIUS_RATIO).coerceAtLeast(minCornerRadius)
}

private const val II_SU_ICON_BASE_SIZE_PX = 1024f
private const val II_SU_ICON_BASE_CORNER_RADIUS_PX = 80f
private const val II_SU_ICON_CORNER_RADIUS_RATIO =
    II_SU_ICON_BASE_CORNER_RADIUS_PX / II_SU_ICON_BASE_SIZE_PX

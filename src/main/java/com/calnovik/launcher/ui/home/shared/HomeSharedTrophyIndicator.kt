/*
 * Turns trophy icon settings into Compose layout values: a corner choice becomes a box alignment,
 * and a tile size becomes an indicator size.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnovik.settings.TrophyIconCorner

internal fun TrophyIconCorner.toBoxAlignment(): Alignment? {
    return when (this) {
        TrophyIconCorner.TopLeft -> Alignment.TopStart
        TrophyIconCorner.TopRight -> Alignment.TopEnd
        TrophyIconCorner.BottomLeft -> Alignment.BottomStart
        TrophyIconCorner.BottomRight -> Alignment.BottomEnd
        // Hidden has no alignment, so callers get null and should draw no icon.
        TrophyIconCorner.Hidden -> null
    }
}

// Grows linearly from 20.dp at tile size 120 to 32.dp at tile size 200.
internal fun trophyIndicatorSizeForTile(tileSize: Float): Dp {
    // Tiles under 120 stay at 20.dp and tiles over 200 stay at 32.dp. A tile of 160 gives a factor
    // of 0.5, which is 26.dp.
    val tileSizeFactor = ((tileSize - 120f) / 80f).coerceIn(0f, 1f)
    return 20.dp + (12f * tileSizeFactor).dp
}

package com.calnovik.launcher.ui.home.shared

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Focus frame styles per surface; every style keeps 4 dp padding and differs only in corner
 * radius.
 */
object HomeSharedFocusCornerFrameTokens {
    /** Context menu action rows. */
    val contextMenuActionFocused = FocusCornerFrameStyle(padding = 4.dp, cornerRadius = 22.dp)

    val appBrowserListSelected = FocusCornerFrameStyle(padding = 4.dp, cornerRadius = 20.dp)
    val appBrowserListFocused = FocusCornerFrameStyle(padding = 4.dp, cornerRadius = 26.dp)

    /**
     * Corner radius scales with tile size, with 6 dp passed as the base radius.
     */
    fun appBrowserGridTile(size: Dp) = FocusCornerFrameStyle(
        padding = 4.dp,
        cornerRadius = adaptiveSquareCornerRadius(size, 6.dp),
    )

    /** ROM art tiles. */
    val romCategoryGridFocused = FocusCornerFrameStyle(padding = 4.dp, cornerRadius = 10.dp)

    /** Quick Access platform tiles. */
    val quickAccessTileFocused = FocusCornerFrameStyle(padding = 4.dp, cornerRadius = 10.dp)

    /**
     * The caller's corner length is used unchanged as the radius so the frame matches the tile's
     * own corners.
     */
    fun romBrowserTile(cornerLength: Dp) = FocusCornerFrameStyle(
        padding = 4.dp,
        cornerRadius = cornerLength,
    )

    val jumpBackCardFocused = FocusCornerFrameStyle(padding = 4.dp, cornerRadius = 10.dp)
    val retroAchievementsProgressFocused = FocusCornerFrameStyle(padding = 4.dp, cornerRadius = 10.dp)
    val retroAchievementsBadgeFocused = FocusCornerFrameStyle(padding = 4.dp, cornerRadius = 3.dp)
}

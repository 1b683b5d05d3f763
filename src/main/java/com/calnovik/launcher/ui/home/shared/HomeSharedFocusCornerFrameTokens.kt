package com.calnovik.launcher.ui.home.shared

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Focus frame styles per surface; every style keeps a 4 dp stroke and differs only in corner
 * length.
 */
object HomeSharedFocusCornerFrameTokens {
    /** Context menu action rows. */
    val contextMenuActionFocused = FocusCornerFrameStyle(strokeWidth = 4.dp, cornerLength = 22.dp)

    val appBrowserListSelected = FocusCornerFrameStyle(strokeWidth = 4.dp, cornerLength = 20.dp)
    val appBrowserListFocused = FocusCornerFrameStyle(strokeWidth = 4.dp, cornerLength = 26.dp)

    /**
     * Corner length scales with tile size, with 6 dp passed as the base radius.
     */
    fun appBrowserGridTile(size: Dp) = FocusCornerFrameStyle(
        strokeWidth = 4.dp,
        cornerLength = adaptiveSquareCornerRadius(size, 6.dp),
    )

    /** ROM art tiles. */
    val romCategoryGridFocused = FocusCornerFrameStyle(strokeWidth = 4.dp, cornerLength = 10.dp)

    /** Quick Access platform tiles. */
    val quickAccessTileFocused = FocusCornerFrameStyle(strokeWidth = 4.dp, cornerLength = 10.dp)

    /**
     * The caller's corner length is used unchanged so the frame matches the tile's
     * own corners.
     */
    fun romBrowserTile(cornerLength: Dp) = FocusCornerFrameStyle(
        strokeWidth = 4.dp,
        cornerLength = cornerLength,
    )

    val jumpBackCardFocused = FocusCornerFrameStyle(strokeWidth = 4.dp, cornerLength = 10.dp)
    val retroAchievementsProgressFocused = FocusCornerFrameStyle(strokeWidth = 4.dp, cornerLength = 10.dp)
    val retroAchievementsBadgeFocused = FocusCornerFrameStyle(strokeWidth = 4.dp, cornerLength = 3.dp)
}

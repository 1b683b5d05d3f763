package com.calnovik.launcher.ui.home

import androidx.compose.ui.unit.Dp

/**
 * How the RetroAchievements summary panel is scaled: it is laid out at a virtual size (the
 * reference size stretched by the two expansions) and drawn scaled by componentScale.
 */
internal data class RetroSummaryScalingData(
    val componentScale: Float,
    val virtualWidth: Dp,
    val virtualHeight: Dp,
    val widthExpansion: Float,
    val heightExpansion: Float,
)

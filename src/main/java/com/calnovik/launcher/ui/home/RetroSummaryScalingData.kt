package com.calnovik.launcher.ui.home

import androidx.compose.ui.unit.Dp

/**
 * Scaling data for the retro summary component.
 * Holds a uniform scale, the virtual size and the per-axis multipliers;
 * the component scale is the larger of the two multipliers.
 */
internal data class RetroSummaryScalingData(
    val uniformScale: Float,
    val virtualWidth: Dp,
    val virtualHeight: Dp,
    val widthMultiplier: Float,
    val heightMultiplier: Float
) {
    /**
     * Fixed at construction from the two multipliers, so copy() recomputes it; widthMultiplier 1.2
     * and heightMultiplier 0.9 give 1.2.
     */
    val componentScale: Float = maxOf(widthMultiplier, heightMultiplier)
}

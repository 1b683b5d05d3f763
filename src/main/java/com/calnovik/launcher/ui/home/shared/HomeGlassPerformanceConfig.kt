/*
 * Pairs a blur toggle with a multiplier; defaults equal HomeGlassPerformancePresets.Default.
 */
package com.calnovik.launcher.ui.home.shared

data class HomeGlassPerformanceConfig(
    val blurEnabled: Boolean = true,
    val blurMultiplier: Float = 0.85f
)

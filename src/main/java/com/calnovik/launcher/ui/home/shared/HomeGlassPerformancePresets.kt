/*
 * Names fixed blur configurations, with the multiplier falling from 0.85 to 0.72 to 0.62 as
 * overlays nest.
 */
package com.calnovik.launcher.ui.home.shared

object HomeGlassPerformancePresets {
    val Default = HomeGlassPerformanceConfig(
        blurEnabled = true,
        blurMultiplier = 0.85f
    )

    val Overlay = HomeGlassPerformanceConfig(
        blurEnabled = true,
        blurMultiplier = 0.72f
    )

    val NestedOverlay = HomeGlassPerformanceConfig(
        blurEnabled = true,
        blurMultiplier = 0.62f
    )

    /**
     * Turning blur off here also sets the multiplier to zero.
     */
    val BlurDisabled = HomeGlassPerformanceConfig(
        blurEnabled = false,
        blurMultiplier = 0f
    )
}

package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

/**
 * Internal provider for discrete slider value (Int -> Float).
 */
internal class XmbIconSizeProvider(
    private val xmbIconSizeLevel: Int
) : () -> Float {
    /**
     * Slider values are floats, so the integer level is exposed as a float, for example 3 becomes
     * 3.0.
     */
    override fun invoke(): Float = xmbIconSizeLevel.toFloat()
}

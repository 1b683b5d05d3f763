/*
 * Formats a slider position as the converted blur radius followed by dp.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal object HomeGlassBlurLabel : (Float) -> String {
    override fun invoke(value: Float): String = "${sliderValueToHomeGlassBlurDp(value)}dp"
}

/*
 * Converts a slider position to a blur radius with sliderValueToHomeGlassBlurDp and reports it to
 * the callbacks.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import kotlin.Unit

internal class HomeGlassBlurSliderChange(
    private val callbacks: IisuSettingsCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        callbacks.onHomeGlassBlurRadiusDpChange(sliderValueToHomeGlassBlurDp(value))
    }
}

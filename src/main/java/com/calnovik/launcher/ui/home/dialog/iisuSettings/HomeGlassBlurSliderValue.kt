/*
 * Maps the snapshot's blur radius in dp to a slider position through homeGlassBlurDpToSliderValue.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal class HomeGlassBlurSliderValue(
    private val settings: IisuSettingsSnapshot,
) : () -> Float {
    override fun invoke(): Float = homeGlassBlurDpToSliderValue(settings.homeGlassBlurRadiusDp)
}

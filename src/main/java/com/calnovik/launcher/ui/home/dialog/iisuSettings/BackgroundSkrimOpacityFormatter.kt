/*
 * Formats an opacity fraction as a percent label. toInt truncates the fraction, so 0.355 shows as
 * 35%.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal object BackgroundSkrimOpacityFormatter : (Float) -> String {
    override fun invoke(value: Float): String {
        return "${(value * 100).toInt()}%"
    }
}

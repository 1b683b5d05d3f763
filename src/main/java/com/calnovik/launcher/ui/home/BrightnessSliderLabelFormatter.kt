/*
 * Turns a slider value into a rounded percent label, so 42.6 becomes "43%".
 */
package com.calnovik.launcher.ui.home

import kotlin.math.roundToInt

private object BrightnessSliderLabelFormatter : (Float) -> String {
    override fun invoke(value: Float): String = "${value.roundToInt()}%"
}

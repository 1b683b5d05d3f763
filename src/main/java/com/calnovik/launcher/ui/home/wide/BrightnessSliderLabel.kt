/*
 * Formats a slider value as a rounded percentage string, e.g. 42.6 gives "43%".
 */
package com.calnovik.launcher.ui.home.wide

import kotlin.math.roundToInt

internal val brightnessSliderLabel: (Float) -> String = { value ->
    "${value.roundToInt()}%"
}

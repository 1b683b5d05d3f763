package com.calnovik.launcher.ui.home.dialog.iisuSettings

import kotlin.math.round

// Maps a 0..1 slider fraction onto the range 1..20, rounding half to even.
private fun SliderValueLabel(value: Float): String {
    // Example: 0.5 gives 10.5, which rounds to 10; 0 gives 1 and 1 gives 20.
    return round((value * 19f) + 1f).toInt().toString()
}

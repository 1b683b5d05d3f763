package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt

class XmbIconSizeSlider(private val xmbIconSizeLevel: Int, private val callbacks: AppMenuHostCallbacks) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // Rounds to the nearest step and clamps to 1..6, so 3.6 becomes 4 and 7.2 becomes 6.
        val v = value.roundToInt().coerceIn(1, 6)
        if (v != xmbIconSizeLevel) callbacks.onSetBrowserXmbIconSizeLevel(v)
    }
}

package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt

internal class XmbIconSizeSlider(
    private val xmbIconSizeLevel: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // Rounds and clamps to levels 1..6; a value equal to the captured level sends nothing.
        val next = value.roundToInt().coerceIn(1, 6)
        if (next != xmbIconSizeLevel) {
            callbacks.onSetRomBrowserXmbIconSizeLevel(next)
        }
    }
}

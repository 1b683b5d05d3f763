package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt

/**
 * Slider change for the XMB icon size: rounds to the nearest level and clamps to 1..6, so 3.6
 * becomes 4 and 7.2 becomes 6; a value equal to the captured level sends nothing.
 */
internal class XmbIconSizeSlider private constructor(
    private val xmbIconSizeLevel: Int,
    private val onSetXmbIconSizeLevel: (Int) -> Unit
) : (Float) -> Unit {
    constructor(xmbIconSizeLevel: Int, callbacks: AppMenuHostCallbacks) :
        this(xmbIconSizeLevel, callbacks.onSetBrowserXmbIconSizeLevel)

    constructor(xmbIconSizeLevel: Int, callbacks: PlatformContextMenuCallbacks) :
        this(xmbIconSizeLevel, callbacks.onSetRomBrowserXmbIconSizeLevel)

    override fun invoke(value: Float) {
        val next = value.roundToInt().coerceIn(1, 6)
        if (next != xmbIconSizeLevel) onSetXmbIconSizeLevel(next)
    }
}

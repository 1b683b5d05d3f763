/*
 * Maps a slider position to an icon size level and reports it only when it changes.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt

internal class XmbIconSizeLevelSliderChange(
    private val xmbIconSizeLevel: Int,
    private val callbacks: PlatformContextMenuCallbacks
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // For example, 3.6 rounds to 4, and 7.2 rounds to 7 and is clamped to 6.
        val nextValue = value.roundToInt().coerceIn(1, 6)
        if (nextValue != xmbIconSizeLevel) {
            callbacks.onSetCategoryXmbIconSizeLevel(nextValue)
        }
    }
}

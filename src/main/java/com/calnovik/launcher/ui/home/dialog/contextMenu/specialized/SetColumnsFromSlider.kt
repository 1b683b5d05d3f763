/*
 * Slider handler that rounds the slider value to whole columns, clamps it to 2..6, and calls both
 * callbacks only when the result differs from the current count.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt

internal class SetColumnsFromSlider(
    private val currentColumns: Int,
    private val onSetQuickAccessColumns: (Int) -> Unit,
    private val bumpQuickAccessFocusSignal: () -> Unit
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // 2.4 becomes 2, 2.5 becomes 3, and 7.2 becomes 7 and is then clamped to 6. A NaN value
        // makes roundToInt throw.
        val sliderColumns = value.roundToInt().coerceIn(2, 6)
        // Drag events that land on the same step skip both callbacks.
        if (sliderColumns != currentColumns) {
            onSetQuickAccessColumns(sliderColumns)
            bumpQuickAccessFocusSignal()
        }
    }
}

/*
 * Callback for layout coordinates that converts a measured width from pixels to dp using the given
 * density and stores it in shared state.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private class StatusWidthMeasurer(
    private val density: Density,
    private val singleScreenStatusMeasuredWidth: MutableState<Dp>
) : (androidx.compose.ui.layout.LayoutCoordinates) -> Unit {
    override fun invoke(coords: androidx.compose.ui.layout.LayoutCoordinates) {
        val helperDensity = density
        val widthPx = coords.size.width
        val widthDp = with(helperDensity) { widthPx.toDp() }
        // Only a positive width that differs from the stored one is written, so a zero-width pass
        // never replaces an earlier measurement. For example, 240 px at density 2.0 gives 120.dp.
        if (widthDp > 0.dp && widthDp != singleScreenStatusMeasuredWidth.value) {
            singleScreenStatusMeasuredWidth.value = widthDp
        }
    }
}

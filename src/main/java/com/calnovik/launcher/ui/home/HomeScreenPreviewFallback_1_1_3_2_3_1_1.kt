/*
 * Converts a laid-out node's pixel width to Dp using the given Density and writes it into a shared
 * MutableState, skipping zero widths and values equal to the stored one.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private class HomeScreenPreviewFallback_1_1_3_2_3_1_1(
    private val density: Density,
    private val singleScreenStatusMeasuredWidthDelegate: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        // Store the measured width only once it is positive and has changed
        with(density) { coords.size.width.toDp() }
            .let { widthDp ->
                if (widthDp > 0.dp && widthDp != singleScreenStatusMeasuredWidthDelegate.value) {
                    // At density 2.0, a 300-pixel width becomes 150.dp here.
                    singleScreenStatusMeasuredWidthDelegate.value = widthDp
                }
            }
    }
}

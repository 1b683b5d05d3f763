/*
 * Copies a layout's pixel size and root-relative offset into two shared MutableStates each time it
 * is called with fresh LayoutCoordinates.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntSize

internal class ContainerGeometryListener(
    private val containerSizeDelegate: MutableState<IntSize>,
    private val containerOffsetDelegate: MutableState<Offset>,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(
        coordinates: LayoutCoordinates,
    ) {
        containerSizeDelegate.value = coordinates.size
        // Measured from the root layout, so the offset already includes every ancestor's position.
        containerOffsetDelegate.value = coordinates.positionInRoot()
    }
}

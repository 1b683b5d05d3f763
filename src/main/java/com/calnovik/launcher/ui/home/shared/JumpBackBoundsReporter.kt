/*
 * Turns each layout-coordinates callback into a bounds callback, passing the tile's rectangle in
 * root coordinates to onSetCurrentBounds every time layout reports.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

/**
 * Reports the tile's bounds in root coordinates.
 */
private class JumpBackBoundsReporter(
    private val onSetCurrentBounds: (Rect) -> Unit,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        onSetCurrentBounds(coordinates.boundsInRoot())
    }
}

/*
 * Acts as a layout-position callback that writes the container's top-left position, relative to
 * the root, into a shared mutable state each time it is called.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

// Stores the XMB container's position in root coordinates.
internal class ContainerOffsetReporter(
    private val xmbContainerOffset: MutableState<Offset>,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Each call replaces the previous value, so readers of the state see the latest position.
        xmbContainerOffset.value = coordinates.positionInRoot()
    }
}

/*
 * Layout callback that copies a node's measured pixel size and its root-relative offset into two
 * caller-owned mutable states.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntSize

import kotlin.Unit

internal class ContainerMeasure(
    private val containerSize: MutableState<IntSize>,
    private val containerOffset: MutableState<Offset>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Both states are overwritten on every call.
        containerSize.value = coordinates.size
        containerOffset.value = coordinates.positionInRoot()
    }
}

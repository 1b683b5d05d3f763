/*
 * Receives the focus state and bounds of the context element, converts the bounds into the
 * container's coordinates, and stores them with a focused flag in shared state.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

private class XmbContextBoundsUpdate(
    private val allowAutoFocus: Boolean,
    private val containerOffset: MutableState<Offset>,
    private val xmbContextBounds: MutableState<Rect?>,
    private val xmbContextFocused: MutableState<Boolean>,
) : (Boolean, Rect) -> Unit {
    override fun invoke(focused: Boolean, bounds: Rect) {
        // The container offset is subtracted from bounds given in the same space. For example,
        // left 300 with offset x 100 becomes left 200.
        val localBounds = bounds.translate(-getContainerOffset(containerOffset).x, -getContainerOffset(containerOffset).y)
        if (focused) {
            setXmbContextBounds(xmbContextBounds, localBounds)
            setXmbContextFocused(xmbContextFocused, true)
        } else if (allowAutoFocus) {
            setXmbContextBounds(xmbContextBounds, null)
        }
    }
}

/*
 * Exposes the captured vertical neighbor count as a Float slider position.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class VerticalNeighborsValue(
    private val verticalNeighbors: Int,
) : () -> Float {
    override fun invoke(): Float = verticalNeighbors.toFloat()
}

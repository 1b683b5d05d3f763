/*
 * Supplies the fixed vertical neighbor count as a Float on each call.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class VerticalNeighborsFloat(private val verticalNeighbors: Int) : () -> Float {
    override fun invoke(): Float = verticalNeighbors.toFloat()
}

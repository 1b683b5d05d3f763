/*
 * Returns the fixed vertical neighbor count as text and ignores the Float argument.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class VerticalNeighborsLabel(private val verticalNeighbors: Int) : (Float) -> String {
    override fun invoke(value: Float): String = verticalNeighbors.toString()
}

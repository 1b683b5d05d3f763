package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class VerticalNeighborsLabel(
    private val verticalNeighbors: Int,
) : (Float) -> String {
    /**
     * Label prints the captured count regardless of the slider value.
     */
    override fun invoke(value: Float): String = verticalNeighbors.toString()
}

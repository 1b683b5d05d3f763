package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class XmbIconSizeLevelLabel(private val xmbIconSizeLevel: Int) : (Float) -> String {
    /**
     * Shows the captured level, not the dragged value.
     */
    override fun invoke(value: Float): String = xmbIconSizeLevel.toString()
}

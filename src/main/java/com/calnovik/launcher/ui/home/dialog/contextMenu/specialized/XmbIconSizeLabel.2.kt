package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class XmbIconSizeLabel(
    private val xmbIconSizeLevel: Int,
) : (Float) -> String {
    /**
     * Shows the captured level, not the slider's in-progress value.
     */
    override fun invoke(value: Float): String = xmbIconSizeLevel.toString()
}

/*
 * Labels the slider with the captured icon size level and ignores the slider value passed in.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class HorizontalIconSizeLabel(
    private val horizontalIconSizeLevel: Int,
) : (Float) -> String {
    override fun invoke(value: Float): String = horizontalIconSizeLevel.toString()
}

/*
 * Returns the fixed horizontal icon size level as text, and the Float argument is ignored.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class HorizontalIconSizeLevelLabel(private val horizontalIconSizeLevel: Int) : (Float) -> String {
    override fun invoke(value: Float): String = horizontalIconSizeLevel.toString()
}

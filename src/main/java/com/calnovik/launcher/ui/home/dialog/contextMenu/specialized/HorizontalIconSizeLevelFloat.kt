/*
 * Supplies the fixed horizontal icon size level as a Float on each call.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class HorizontalIconSizeLevelFloat(private val horizontalIconSizeLevel: Int) : () -> Float {
    override fun invoke(): Float = horizontalIconSizeLevel.toFloat()
}

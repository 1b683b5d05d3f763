/*
 * Gives the captured icon size level as a Float slider position.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class HorizontalIconSizeValue(
    private val horizontalIconSizeLevel: Int,
) : () -> Float {
    override fun invoke(): Float = horizontalIconSizeLevel.toFloat()
}

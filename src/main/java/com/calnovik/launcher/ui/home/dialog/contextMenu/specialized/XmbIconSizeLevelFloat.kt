/*
 * Supplies the fixed xmbIconSizeLevel value as a Float on each call.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class XmbIconSizeLevelFloat(private val xmbIconSizeLevel: Int) : () -> Float {
    override fun invoke(): Float = xmbIconSizeLevel.toFloat()
}

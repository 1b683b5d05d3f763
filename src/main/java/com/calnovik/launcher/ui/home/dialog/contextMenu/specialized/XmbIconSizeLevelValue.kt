/*
 * Supplies the current icon size level as a Float, without clamping.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class XmbIconSizeLevelValue(private val xmbIconSizeLevel: Int) : () -> Float {
    override fun invoke(): Float = xmbIconSizeLevel.toFloat()
}

/*
 * Returns the fixed xmbIconSizeLevel value as text and ignores the Float argument.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class XmbIconSizeLevelLabel(private val xmbIconSizeLevel: Int) : (Float) -> String {
    override fun invoke(value: Float): String = xmbIconSizeLevel.toString()
}

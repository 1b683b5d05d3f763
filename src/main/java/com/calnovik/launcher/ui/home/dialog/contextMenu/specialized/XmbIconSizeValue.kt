/*
 * Supplies the current XMB icon size level as a Float slider position.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

    internal class XmbIconSizeValue(
        private val xmbIconSizeLevel: Int
    ) : () -> Float {
        override fun invoke(): Float {
            return xmbIconSizeLevel.toFloat()
        }
    }

/*
 * Steps the XMB icon size level down by one, floored at 1, so 4 sends 3; at level 1 no callback
 * fires.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

class DecreaseXmbIconSize(private val xmbIconSizeLevel: Int, private val callbacks: AppMenuHostCallbacks) : () -> Unit {
    override fun invoke() {
        val next = (xmbIconSizeLevel - 1).coerceAtLeast(1)
        if (next != xmbIconSizeLevel) callbacks.onSetBrowserXmbIconSizeLevel(next)
    }
}

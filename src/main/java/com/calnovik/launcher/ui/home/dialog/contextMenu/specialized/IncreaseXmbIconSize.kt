/*
 * Steps the XMB icon size level up by one, capped at 6, so 5 sends 6; at level 6 no callback
 * fires.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

class IncreaseXmbIconSize(private val xmbIconSizeLevel: Int, private val callbacks: AppMenuHostCallbacks) : () -> Unit {
    override fun invoke() {
        val next = (xmbIconSizeLevel + 1).coerceAtMost(6)
        if (next != xmbIconSizeLevel) callbacks.onSetBrowserXmbIconSizeLevel(next)
    }
}

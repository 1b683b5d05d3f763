/*
 * Steps the icon size level down by one, floored at 1, and calls back only when the level changes.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class IconSizeDecrease(
    private val xmbIconSizeLevel: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : () -> Unit {
    override fun invoke() {
        // Level 3 gives 2, while level 1 stays at 1 and nothing is reported.
        val decreased = (xmbIconSizeLevel - 1).coerceAtLeast(1)
        if (decreased != xmbIconSizeLevel) callbacks.onSetRomBrowserXmbIconSizeLevel(decreased)
    }
}

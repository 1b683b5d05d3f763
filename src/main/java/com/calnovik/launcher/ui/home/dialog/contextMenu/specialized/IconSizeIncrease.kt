/*
 * Steps the icon size level up by one, capped at 6, and calls back only when the level changes.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class IconSizeIncrease(
    private val xmbIconSizeLevel: Int,
    private val callbacks: PlatformContextMenuCallbacks,
) : () -> Unit {
    override fun invoke() {
        // Level 5 gives 6, while level 6 stays at 6 and no callback runs.
        val increased = (xmbIconSizeLevel + 1).coerceAtMost(6)
        if (increased != xmbIconSizeLevel) callbacks.onSetRomBrowserXmbIconSizeLevel(increased)
    }
}

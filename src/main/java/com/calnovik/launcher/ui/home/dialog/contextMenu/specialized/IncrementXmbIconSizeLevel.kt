/*
 * Steps the category XMB icon size level up by one, capped at 6.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class IncrementXmbIconSizeLevel(
    private val xmbIconSizeLevel: Int,
    private val callbacks: PlatformContextMenuCallbacks
) : () -> Unit {
    override fun invoke() {
        val nextValue = (xmbIconSizeLevel + 1).coerceAtMost(6)
        // At level 6 the next value is also 6, so no callback fires.
        if (nextValue != xmbIconSizeLevel) {
            callbacks.onSetCategoryXmbIconSizeLevel(nextValue)
        }
    }
}

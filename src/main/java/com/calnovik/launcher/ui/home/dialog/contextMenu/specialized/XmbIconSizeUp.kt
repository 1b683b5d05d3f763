/*
 * Raises a captured XMB icon size level by one, capped at 6.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class XmbIconSizeUp(
    private val xmbIconSizeLevel: Int,
    private val onSetCategoryXmbIconSizeLevel: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        // At level 6 the value stays 6 and the setter is skipped; a captured level of 8 becomes 9,
        // is clamped to 6, and is set.
        val next = (xmbIconSizeLevel + 1).coerceAtMost(6)
        if (next != xmbIconSizeLevel) onSetCategoryXmbIconSizeLevel(next)
    }
}

/*
 * Reports whether the captured category layout mode is Xmb, giving the XMB entry its selected
 * state.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

internal class IsXmbLayoutSelected(
    private val categoryLayoutMode: RomCategoryLayoutMode,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return categoryLayoutMode == RomCategoryLayoutMode.Xmb
    }
}

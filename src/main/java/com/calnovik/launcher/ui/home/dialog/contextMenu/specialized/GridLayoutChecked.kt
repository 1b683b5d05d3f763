/*
 * Reports whether the mode captured at construction is Grid; one instance always gives the same
 * answer.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

internal class GridLayoutChecked(
    private val categoryLayoutMode: RomCategoryLayoutMode
) : () -> Boolean {
    override fun invoke(): Boolean {
        return categoryLayoutMode == RomCategoryLayoutMode.Grid
    }
}

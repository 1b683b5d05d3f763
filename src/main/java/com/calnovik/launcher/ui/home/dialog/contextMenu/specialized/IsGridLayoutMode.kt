/*
 * Reports whether the given category layout mode is Grid; any other mode yields false.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

internal class IsGridLayoutMode(private val categoryLayoutMode: RomCategoryLayoutMode) : () -> Boolean {
    override fun invoke(): Boolean = categoryLayoutMode == RomCategoryLayoutMode.Grid
}

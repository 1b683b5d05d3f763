/*
 * Reports whether the mode captured at construction is List; one instance always gives the same
 * answer.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

internal class ListLayoutChecked(
    private val categoryLayoutMode: RomCategoryLayoutMode
) : () -> Boolean {
    override fun invoke(): Boolean {
        return categoryLayoutMode == RomCategoryLayoutMode.List
    }
}

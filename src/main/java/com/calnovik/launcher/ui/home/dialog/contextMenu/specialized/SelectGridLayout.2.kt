package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * Click handler for the grid radio item; always requests Grid, even if already selected.
 */
internal class SelectGridLayout(
    private val callbacks: PlatformContextMenuCallbacks,
) : () -> Unit {
    override fun invoke() {
        callbacks.onChangeCategoryLayout(RomCategoryLayoutMode.Grid)
    }
}

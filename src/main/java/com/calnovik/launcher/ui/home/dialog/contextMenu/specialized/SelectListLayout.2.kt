package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * Click handler for the list radio item; always requests List, even if already selected.
 */
internal class SelectListLayout(
    private val callbacks: PlatformContextMenuCallbacks,
) : () -> Unit {
    override fun invoke() {
        callbacks.onChangeCategoryLayout(RomCategoryLayoutMode.List)
    }
}

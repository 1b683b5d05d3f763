/*
 * Sets the builder's pending ROM-category layout to list, then restores the context menu state
 * rather than dismissing the menu.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

internal class RomCategoryListLayoutAction(
    private val builder: HomeContextualMenuActionsBuilder,
) : () -> Unit {
    override fun invoke() {
        builder.pendingRomCategoryLayoutMode = RomCategoryLayoutMode.List
        builder.restoreContextMenuState()
    }
}

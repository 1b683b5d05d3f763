/*
 * Sets the builder's pending app-category layout to grid, then restores the context menu state
 * rather than dismissing the menu.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

internal class AppCategoryGridLayoutAction(
    private val builder: HomeContextualMenuActionsBuilder,
) : () -> Unit {
    override fun invoke() {
        builder.pendingAppCategoryLayoutMode = RomCategoryLayoutMode.Grid
        builder.restoreContextMenuState()
    }
}

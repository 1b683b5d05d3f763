/*
 * Sets the builder's pending app-category layout to XMB, then restores the context menu state
 * rather than dismissing the menu.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

internal class AppCategoryXmbLayoutAction(
    private val builder: HomeContextualMenuActionsBuilder,
) : () -> Unit {
    override fun invoke() {
        builder.pendingAppCategoryLayoutMode = RomCategoryLayoutMode.Xmb
        builder.restoreContextMenuState()
    }
}

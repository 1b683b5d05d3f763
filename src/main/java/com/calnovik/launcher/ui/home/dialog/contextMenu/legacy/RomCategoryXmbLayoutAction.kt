/*
 * Sets the builder's pending ROM-category layout to XMB, then restores the context menu state
 * rather than dismissing the menu.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

internal class RomCategoryXmbLayoutAction(
    private val builder: HomeContextualMenuActionsBuilder,
) : () -> Unit {
    override fun invoke() {
        builder.pendingRomCategoryLayoutMode = RomCategoryLayoutMode.Xmb
        builder.restoreContextMenuState()
    }
}

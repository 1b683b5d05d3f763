/*
 * Menu action that stages a compact list layout for app categories on the builder, then restores
 * the context menu state.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout

internal class CategoryCompactListAction(private val builder: HomeContextualMenuActionsBuilder) : () -> Unit {
    override fun invoke() {
        // Compact list is a List-mode sub-layout, so both pending fields change together.
        builder.pendingAppLayoutMode = BrowserLayoutMode.List
        builder.pendingAppListLayout = BrowserListLayout.CompactList
        builder.restoreContextMenuState()
    }
}

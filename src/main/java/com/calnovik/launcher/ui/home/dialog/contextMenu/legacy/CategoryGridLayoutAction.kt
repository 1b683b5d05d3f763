/*
 * Menu action that stages grid layout for app categories and then restores the context menu state.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserLayoutMode

internal class CategoryGridLayoutAction(private val builder: HomeContextualMenuActionsBuilder) : () -> Unit {
    override fun invoke() {
        builder.pendingAppLayoutMode = BrowserLayoutMode.Grid
        // Grid has no list sub-layout, so the pending list layout is cleared.
        builder.pendingAppListLayout = null
        builder.restoreContextMenuState()
    }
}

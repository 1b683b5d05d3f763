/*
 * Menu action that stages grid layout for console ROMs and then restores the context menu state.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserLayoutMode

internal class ConsoleGridLayoutAction(private val builder: HomeContextualMenuActionsBuilder) : () -> Unit {
    override fun invoke() {
        builder.pendingRomLayoutMode = BrowserLayoutMode.Grid
        // Grid has no list sub-layout, so the pending ROM list layout is cleared.
        builder.pendingRomListLayout = null
        builder.restoreContextMenuState()
    }
}

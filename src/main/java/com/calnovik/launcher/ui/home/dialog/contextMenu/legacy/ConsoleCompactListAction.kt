/*
 * Menu action that stages a compact list layout for console ROMs on the builder, then restores the
 * context menu state.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout

internal class ConsoleCompactListAction(private val builder: HomeContextualMenuActionsBuilder) : () -> Unit {
    override fun invoke() {
        // Sets the ROM fields, not the app fields that the Category actions write.
        builder.pendingRomLayoutMode = BrowserLayoutMode.List
        builder.pendingRomListLayout = BrowserListLayout.CompactList
        builder.restoreContextMenuState()
    }
}

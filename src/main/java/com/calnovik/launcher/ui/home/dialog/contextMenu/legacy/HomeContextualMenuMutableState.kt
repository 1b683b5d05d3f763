/*
 * Declares the read-write fields that the context-menu builder shares with whatever hosts the
 * menu, while the implementer keeps the values.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

internal interface HomeContextualMenuMutableState {
    var isEditing: Boolean
    var showRomSearchDialog: Boolean
    var romSearchDraft: String
    var scraperContextMenuPinned: Boolean
    /**
     * The pending fields are all nullable. They cover a layout mode and a list layout for both
     * ROMs and apps, plus a category layout mode for each.
     */
    var pendingRomLayoutMode: BrowserLayoutMode?
    var pendingRomListLayout: BrowserListLayout?
    var pendingAppLayoutMode: BrowserLayoutMode?
    var pendingAppListLayout: BrowserListLayout?
    var pendingRomCategoryLayoutMode: RomCategoryLayoutMode?
    var pendingAppCategoryLayoutMode: RomCategoryLayoutMode?
}

/*
 * Declares the mutable menu state and the snapshot, restore and dismiss operations that an
 * implementation must provide.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.ContextMenuAction

interface HomeContextMenuController {
    var showContextMenu: Boolean
    var showSystemContextMenuActions: Boolean
    var contextMenuTitle: String
    var contextMenuFocusedIndex: Int
    /**
     * A null value is distinct from an empty list, so implementations can tell whether an override
     * is set.
     */
    var contextMenuContextualOverride: List<ContextMenuAction>?

    fun snapshotNestedMenu()

    fun snapshotSingleLevelMenu()

    fun restoreContextMenuState(): Boolean

    fun dismissContextMenu()
}

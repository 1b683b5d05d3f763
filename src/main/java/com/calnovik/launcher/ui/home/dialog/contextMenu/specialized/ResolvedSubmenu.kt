package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem

/**
 * A submenu paired with the items resolved for it.
 */
internal data class ResolvedSubmenu(
    val menu: ContextMenuItem.SubMenu,
    val items: List<ContextMenuItem>,
)

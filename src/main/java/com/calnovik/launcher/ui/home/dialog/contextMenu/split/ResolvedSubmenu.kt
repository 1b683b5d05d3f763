/*
 * Pairs one SubMenu with a list of ContextMenuItem entries in a single value.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.split

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem

internal data class ResolvedSubmenu(val menu: ContextMenuItem.SubMenu, val items: List<ContextMenuItem>)

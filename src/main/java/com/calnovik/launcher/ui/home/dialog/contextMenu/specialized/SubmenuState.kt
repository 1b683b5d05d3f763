/*
 * Bundles a submenu's menuId, focused index and expanded group strings into one immutable value.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal data class SubmenuState(
    val menuId: String,
    val focusedIndex: Int,
    val expandedGroups: Set<String>
)

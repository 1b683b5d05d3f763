package com.calnovik.launcher.ui.home.dialog.contextMenu.split

/**
 * Combined state for submenu navigation.
 */
internal data class SubmenuState(
    val menuId: String,
    val focusedIndex: Int,
    val expandedGroups: Set<String>
)

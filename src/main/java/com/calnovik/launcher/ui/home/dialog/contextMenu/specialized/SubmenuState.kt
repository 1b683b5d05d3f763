package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

/**
 * Combined state for submenu navigation.
 */
private data class SubmenuState(
    val menuId: String,
    val focusedIndex: Int,
    val expandedGroups: Set<String>
)

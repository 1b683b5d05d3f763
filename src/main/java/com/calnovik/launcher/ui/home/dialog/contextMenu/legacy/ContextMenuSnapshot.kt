/*
 * Records one context menu state (title, optional action override, system flag, focused index) and
 * links it to the state before it.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.ContextMenuAction

data class ContextMenuSnapshot(
    val title: String,
    val override: List<ContextMenuAction>?,
    val showSystem: Boolean,
    val focusedIndex: Int,
    val previous: ContextMenuSnapshot? = null
)

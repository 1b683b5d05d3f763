/*
 * Keeps the context menu's focused index within the bounds of the current action list while the
 * menu is shown.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal fun contextMenuFocusClamp(
    allContextMenuActions: List<ContextMenuAction>,
    showContextMenuDelegate: MutableState<Boolean>,
    contextMenuFocusedIndexDelegate: MutableIntState,
) {
    val showContextMenu = HomeScreenRuntimeHost.getShowContextMenu(showContextMenuDelegate)
    val allContextMenuActionsLocal = allContextMenuActions
    // Skipped when hidden or empty, since lastIndex of an empty list is -1 and coerceIn would
    // throw; e.g. index 7 with 5 actions becomes 4.
    if (showContextMenu && allContextMenuActionsLocal.isNotEmpty()) {
        contextMenuFocusedIndexDelegate.intValue =
            HomeScreenRuntimeHost.getContextMenuFocusedIndex(contextMenuFocusedIndexDelegate).coerceIn(
                0,
                allContextMenuActionsLocal.lastIndex
            )
    }
}

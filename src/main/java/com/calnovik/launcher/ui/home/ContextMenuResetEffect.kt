/*
 * Resets context menu state for the current visibility: opening drops existing focus and starts at
 * the first action, closing empties the submenu stack.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager

import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot

internal fun contextMenuResetEffect(
    focusManager: FocusManager,
    contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
    showContextMenuDelegate: MutableState<Boolean>,
    contextMenuFocusedIndexDelegate: MutableIntState,
    contextMenuFocusKeyDelegate: MutableState<Int>,
    contextMenuNavigationEnabledDelegate: MutableState<Boolean>,
) {
    val showContextMenu = HomeScreenRuntimeHost.getShowContextMenu(showContextMenuDelegate)
    val focusManagerLocal = focusManager
    val contextMenuStackLocal = contextMenuStack
    if (showContextMenu) {
        focusManagerLocal.clearFocus(force = true)
        contextMenuFocusedIndexDelegate.intValue = 0
        // The focus key only grows, so each opening yields a value different from every earlier
        // one, even when the index was already 0.
        contextMenuFocusKeyDelegate.value += 1
        contextMenuNavigationEnabledDelegate.value = true
    } else {
        contextMenuStackLocal.clear()
        // Navigation is switched back on in both branches, so it is enabled after any open or
        // close.
        contextMenuNavigationEnabledDelegate.value = true
    }
}

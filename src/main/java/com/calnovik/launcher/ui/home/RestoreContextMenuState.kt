package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.restoreContextMenuSnapshot

/**
 * Steps the context menu back one level: the last saved level is taken off the stack and its
 * title, actions, focus and system-actions flag become current, with the menu shown. False when
 * the stack is empty and nothing changed.
 */
internal fun SnapshotStateList<ContextMenuSnapshot>.restoreContextMenuState(
    title: MutableState<String>,
    override: MutableState<List<ContextMenuAction>?>,
    showSystemActions: MutableState<Boolean>,
    focusedIndex: MutableIntState,
    visible: MutableState<Boolean>,
): Boolean = restoreContextMenuSnapshot(this) { snapshot ->
    title.value = snapshot.title
    override.value = snapshot.override
    showSystemActions.value = snapshot.showSystem
    focusedIndex.intValue = snapshot.focusedIndex
    visible.value = true
}

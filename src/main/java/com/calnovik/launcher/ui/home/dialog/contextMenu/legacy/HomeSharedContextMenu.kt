/*
 * Saves and restores context menu states (title, action override, whether system actions show,
 * focused index) so a nested menu can return to the one beneath it. There are two storage styles:
 * a snapshot list used as a stack, or one current snapshot linked to earlier ones through its
 * previous field. Each restore removes the newest snapshot and passes it to the caller.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.calnovik.launcher.ui.home.ContextMenuAction

fun pushContextMenuSnapshot(
    stack: SnapshotStateList<ContextMenuSnapshot>,
    title: String,
    override: List<ContextMenuAction>?,
    showSystem: Boolean,
    focusedIndex: Int,
    onPushed: (() -> Unit)? = null
) {
    stack.add(
        ContextMenuSnapshot(
            title = title,
            override = override,
            showSystem = showSystem,
            focusedIndex = focusedIndex
        )
    )
    onPushed?.invoke()
}

fun restoreContextMenuSnapshot(
    stack: SnapshotStateList<ContextMenuSnapshot>,
    onRestore: (ContextMenuSnapshot) -> Unit
): Boolean {
    // On an empty stack this returns false without calling onRestore.
    val snapshot = stack.removeLastOrNull() ?: return false
    onRestore(snapshot)
    return true
}

fun pushContextMenuSnapshot(
    current: ContextMenuSnapshot?,
    setCurrent: (ContextMenuSnapshot?) -> Unit,
    title: String,
    override: List<ContextMenuAction>?,
    showSystem: Boolean,
    focusedIndex: Int,
    includePrevious: Boolean = true
) {
    // With includePrevious false the chain is cut, so a later restore stops at this snapshot.
    val previous = if (includePrevious) current else null
    setCurrent(
        ContextMenuSnapshot(
            title = title,
            override = override,
            showSystem = showSystem,
            focusedIndex = focusedIndex,
            previous = previous
        )
    )
}

fun restoreContextMenuSnapshot(
    current: ContextMenuSnapshot?,
    setCurrent: (ContextMenuSnapshot?) -> Unit,
    onRestore: (ContextMenuSnapshot) -> Unit
): Boolean {
    val snapshot = current ?: return false
    // Current is set back to the earlier snapshot before onRestore runs.
    setCurrent(snapshot.previous)
    onRestore(snapshot)
    return true
}

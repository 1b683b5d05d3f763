/*
 * Handles a context-menu dismiss by peeling back one layer at a time. A scraper progress menu with
 * a live job is closed outright. Otherwise an open inline slider or editor is cancelled. Otherwise
 * the previous menu is restored from the snapshot stack. Only when none of these apply does the
 * full dismiss callback run.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.notifications.BackgroundTaskNotifications

internal class ContextMenuDismissHandler(
    private val sharedState: HomeSharedState,
    private val callbacks: HomeSharedCallbacks,
    private val contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
    private val scraperProgressMenuActive: MutableState<Boolean>,
    private val scraperContextMenuPinned: MutableState<Boolean>,
    private val contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
    private val showSystemContextMenuActions: MutableState<Boolean>,
    private val showContextMenu: MutableState<Boolean>,
    private val inlineSliderState: MutableState<InlineSliderState?>,
    private val inlineEditorState: MutableState<InlineEditorState?>,
    private val contextMenuTitle: MutableState<String>,
    private val contextMenuFocusedIndex: MutableIntState,
    private val dismissContextMenu: MutableState<() -> Unit>,
) : () -> Unit {
    override fun invoke() {
        // This branch needs both the progress-menu flag and an active job. With the flag set but
        // no job, the layered dismiss path below runs instead.
        if (scraperProgressMenuActive.value && sharedState.scraperState.activeJob != null) {
            // Jobs are cancelled only when no background task named scraper is active. Otherwise
            // the menu closes without cancelling them.
            if (!BackgroundTaskNotifications.isTaskActive("scraper")) {
                callbacks.onScraperCancelJobs()
            }
            scraperContextMenuPinned.value = false
            scraperProgressMenuActive.value = false
            contextMenuContextualOverride.value = null
            showSystemContextMenuActions.value = true
            showContextMenu.value = false
            // Clearing the stack drops every saved parent menu, so no later dismiss can restore
            // one.
            contextMenuStack.clear()
        } else {
            // Each early return consumes the dismiss, so a single press cancels only the inline
            // control and leaves the menu open.
            inlineSliderState.value?.let {
                it.onCancel()
                return
            }
            inlineEditorState.value?.let {
                it.onCancel()
                return
            }
            if (contextMenuStack.restoreContextMenuState(
                    title = contextMenuTitle,
                    override = contextMenuContextualOverride,
                    showSystemActions = showSystemContextMenuActions,
                    focusedIndex = contextMenuFocusedIndex,
                    visible = showContextMenu
                )
            ) {
                return
            }
            dismissContextMenu.value()
        }
    }
}

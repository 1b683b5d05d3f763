/*
 * Watches the home UI session store and turns new dismiss requests into dialog closes. Each
 * snapshot is reduced to a key record, and equal consecutive keys are dropped, so the collector
 * runs only when one of those fields changes. Each request id is acted on at most once: it is
 * recorded as handled, and the dismiss planner then decides from the open dialogs whether to close
 * them.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot
import com.calnovik.launcher.ui.home.shared.HomeUiSessionStore
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun homeUiSessionDismissEffect(
    closeNewDialogs: () -> Unit,
    lastHandledDismissRequestId: MutableIntState,
    progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    showContextMenu: MutableState<Boolean>
) {
    HomeUiSessionStore.state
        .map { snapshot ->
            snapshot.toSessionKeys()
        }
        .distinctUntilChanged()
        .collect { snapshot ->
            if (snapshot.openDialogs.isEmpty()) {
                // With nothing open there is nothing to close, and the request id is recorded
                // as handled.
                lastHandledDismissRequestId.intValue =
                    maxOf(lastHandledDismissRequestId.intValue, snapshot.pendingDismissRequestId)
                return@collect
            }
            // Ignore dismiss requests that have already been handled
            if (snapshot.pendingDismissRequestId <= lastHandledDismissRequestId.intValue) {
                return@collect
            }
            // The id is recorded before the planner runs, so it counts as handled even when the
            // planner returns None.
            lastHandledDismissRequestId.intValue = snapshot.pendingDismissRequestId
            when (HomeUiSessionDismissPlanner.decideAction(snapshot.openDialogs)) {
                HomeUiSessionDismissAction.Close -> closeNewDialogs()
                HomeUiSessionDismissAction.None -> Unit
            }
        }
}

/**
 * Keeps only the fields whose changes should reach the collector; changes in any other snapshot
 * field are filtered out by distinctUntilChanged.
 */
private fun HomeUiSessionSnapshot.toSessionKeys(): HomeUiSessionKeys {
    return HomeUiSessionKeys(
        openDialogs = openDialogs,
        pendingDismissRequestId = pendingDismissRequestId,
        progressDialog = progressDialog,
        dialogMenu = dialogMenu,
        contextMenu = contextMenu
    )
}

/**
 * distinctUntilChanged compares these records using data-class equality over all five fields.
 */
private data class HomeUiSessionKeys(
    val openDialogs: Set<HomeUiDialogType>,
    val pendingDismissRequestId: Int,
    val progressDialog: HomeProgressDialogType?,
    val dialogMenu: HomeDialogMenuType?,
    val contextMenu: Boolean
)

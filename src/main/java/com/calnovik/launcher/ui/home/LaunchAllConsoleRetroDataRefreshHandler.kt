/*
 * Wraps the bulk retro-data refresh in a function value. It captures the same seventeen references
 * as LaunchAllConsoleHashJobsHandler, in the same order, so one set of home-screen state can build
 * both. Each call hands that state plus the tab list to
 * HomeScreenRuntimeHost.launchAllConsoleRetroDataRefresh. The list, map and state holders are
 * passed by reference, so anything the host writes into them is seen by every other holder of
 * those same objects.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own beyond the captured references. Building it does no work, and only
 * invoke reaches the host.
 */
internal class LaunchAllConsoleRetroDataRefreshHandler(
    private val context: Context,
    private val homeSharedState: HomeSharedState,
    private val coroutineScope: CoroutineScope,
    private val contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
    private val closeNewDialogs: () -> Unit,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val contextMenuTitle: MutableState<String>,
    private val contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
    private val showSystemContextMenuActions: MutableState<Boolean>,
    private val contextMenuFocusedIndex: MutableIntState,
    private val contextMenuFocusKey: MutableState<Int>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val dismissContextMenu: MutableState<() -> Unit>,
    private val activeTaskCancelHandlers: SnapshotStateMap<String, () -> Unit>,
    private val progressDialogFocusKey: MutableIntState,
    private val callbacks: HomeSharedCallbacks,
    private val showContextMenu: MutableState<Boolean>,
) : (List<Pair<String, List<RomItem>>>) -> Unit {
    /**
     * The tabs argument is the only per-call input. Every other argument comes from the
     * constructor, so repeated calls reuse the same scope, callbacks and dialog state.
     */
    override fun invoke(tabs: List<Pair<String, List<RomItem>>>) {
        // Arguments are passed by name, so the constructor order and the host's parameter order
        // can differ without mixing values up. An empty tabs list is forwarded as is.
        HomeScreenRuntimeHost.launchAllConsoleRetroDataRefresh(
            context = context,
            homeSharedState = homeSharedState,
            coroutineScope = coroutineScope,
            contextMenuStack = contextMenuStack,
            closeNewDialogs = closeNewDialogs,
            homeDialogMenuState = homeDialogMenuState,
            contextMenuTitle = contextMenuTitle,
            contextMenuContextualOverride = contextMenuContextualOverride,
            showSystemContextMenuActions = showSystemContextMenuActions,
            contextMenuFocusedIndex = contextMenuFocusedIndex,
            contextMenuFocusKey = contextMenuFocusKey,
            progressDialogState = progressDialogState,
            dismissContextMenu = dismissContextMenu,
            activeTaskCancelHandlers = activeTaskCancelHandlers,
            progressDialogFocusKey = progressDialogFocusKey,
            callbacks = callbacks,
            showContextMenu = showContextMenu,
            tabs = tabs,
        )
    }
}

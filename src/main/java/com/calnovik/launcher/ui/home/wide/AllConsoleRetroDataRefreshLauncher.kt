/*
 * Packages the all-console retro data refresh as a function value over a list of tab keys paired
 * with their ROMs. Every dependency is captured when the object is built, including the coroutine
 * scope and the state holders behind the context menu, progress dialog and cancel handlers. Each
 * call forwards them to launchAllConsoleRetroDataRefresh. The object keeps no state of its own, so
 * every call forwards the same holders again.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.launchAllConsoleRetroDataRefresh
import androidx.compose.runtime.snapshots.SnapshotStateList
import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.roms.RomItem

import kotlinx.coroutines.CoroutineScope

/**
 * The constructor takes the same parameters in the same order as AllConsoleHashJobsLauncher, which
 * lets one set of holders build both; only the host function they call differs.
 */
internal class AllConsoleRetroDataRefreshLauncher(
    private val context: Context,
    private val homeState: HomeSharedState,
    private val coroutineScope: CoroutineScope,
    private val closeNewDialogs: () -> Unit,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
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
    private val showContextMenu: MutableState<Boolean>
) : (List<Pair<String, List<RomItem>>>) -> Unit {
    /**
     * Takes a list of tab keys, each with its ROMs, and forwards it unchanged as tabs.
     * Empty input goes through as it is.
     */
    override fun invoke(tabs: List<Pair<String, List<RomItem>>>) {
        // Named arguments keep the same-typed holders in their right places.
        // activeTaskCancelHandlers is a snapshot map, so any entries the host function adds or
        // removes are visible to Compose readers of that map.
        launchAllConsoleRetroDataRefresh(
            context = context,
            homeSharedState = homeState,
            coroutineScope = coroutineScope,
            closeNewDialogs = closeNewDialogs,
            homeDialogMenuState = homeDialogMenuState,
            contextMenuStack = contextMenuStack,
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
            tabs = tabs
        )
    }
}

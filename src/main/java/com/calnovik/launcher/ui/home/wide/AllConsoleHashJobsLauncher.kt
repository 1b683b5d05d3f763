/*
 * Wraps the all-console hash job launch as a plain function value that takes a list of tab keys,
 * each paired with that tab's ROMs. The context, coroutine scope, callbacks and every Compose
 * state holder are captured once, when the object is built, and each invoke hands all of them plus
 * the tabs to launchAllConsoleHashJobs. The holders themselves are passed rather than their
 * current values. Whatever the host function writes to them, such as the progress dialog or the
 * context menu stack, is therefore seen by every other reader of the same holders.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.launchAllConsoleHashJobs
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
 * Because this class implements the function type, an instance can be given wherever a
 * (List<Pair<String, List<RomItem>>>) -> Unit callback is expected. The holders are fixed at
 * construction, so if the caller later swaps in a new holder object instead of changing its value,
 * this instance keeps using the old one.
 */
internal class AllConsoleHashJobsLauncher(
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
     * Each pair is a tab key with that tab's ROMs. The list goes on unchanged as tabs, and
     * this class does no filtering, so empty lists or repeated keys reach launchAllConsoleHashJobs
     * as given.
     */
    override fun invoke(tabs: List<Pair<String, List<RomItem>>>) {
        // Arguments are named because many share a type, such as the several MutableState and
        // MutableIntState holders, and naming keeps them from being swapped. homeState goes in as
        // homeSharedState.
        launchAllConsoleHashJobs(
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

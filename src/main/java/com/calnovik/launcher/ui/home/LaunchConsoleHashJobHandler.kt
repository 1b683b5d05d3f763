/*
 * Turns the single-tab hash-job launch into a two-argument function value. The constructor
 * captures sixteen references: the coroutine scope, callbacks and the Compose state for the
 * context menu and progress dialog. Each call passes them, with the given tab and its ROM list, to
 * HomeScreenRuntimeHost.launchConsoleHashJob. Unlike the other handlers here, it neither captures
 * nor forwards homeSharedState.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor order differs from the all-console handlers, with callbacks third and no
 * homeSharedState. Positional construction therefore cannot be copied from those classes.
 */
internal class LaunchConsoleHashJobHandler(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val callbacks: HomeSharedCallbacks,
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
    private val showContextMenu: MutableState<Boolean>,
) : (BrowserTabState, List<RomItem>) -> Unit {
    /**
     * The tab parameter reaches the host as activeTab, and tabRoms is passed through unchanged.
     * Nothing here checks that the list belongs to that tab or is non-empty.
     */
    override fun invoke(tab: BrowserTabState, tabRoms: List<RomItem>) {
        // All arguments are named, so the host's parameter order does not matter here. The state
        // holders go through by reference, letting the host change what the dialogs display.
        HomeScreenRuntimeHost.launchConsoleHashJob(
            context = context,
            coroutineScope = coroutineScope,
            callbacks = callbacks,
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
            showContextMenu = showContextMenu,
            activeTab = tab,
            tabRoms = tabRoms,
        )
    }
}

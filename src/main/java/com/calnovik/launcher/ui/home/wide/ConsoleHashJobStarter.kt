/*
 * Turns the console hash job launch into a plain function value that takes a browser tab and that
 * tab's ROM list. The constructor captures the Android context, the coroutine scope, the shared
 * home callbacks, the close-dialogs lambda and the Compose state holders for the context menu, its
 * focus, the progress dialog, the dismiss action and the task cancel handlers. Each call passes
 * those same holder objects, along with the tab and ROMs it receives, to
 * HomeScreenRuntimeHost.launchConsoleHashJob.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.launchConsoleHashJob
import androidx.compose.runtime.snapshots.SnapshotStateList
import android.content.Context
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.roms.RomItem
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing the function type (BrowserTabState, List<RomItem>) -> Unit lets callers store and
 * pass this object wherever a two-argument lambda is expected, without carrying all sixteen
 * dependencies themselves.
 */
private class ConsoleHashJobStarter(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val homeSharedCallbacks: HomeSharedCallbacks,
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
    private val showContextMenu: MutableState<Boolean>,
) : (BrowserTabState, List<RomItem>) -> Unit {
    /**
     * Only the tab and its ROM list change from call to call; every other argument is fixed when
     * the starter is built.
     */
    override fun invoke(tab: BrowserTabState, tabRoms: List<RomItem>) {
        // Arguments are passed by name, so their order does not matter, but some names differ:
        // homeSharedCallbacks becomes callbacks, tab becomes activeTab.
        launchConsoleHashJob(
            context = context,
            coroutineScope = coroutineScope,
            callbacks = homeSharedCallbacks,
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
            showContextMenu = showContextMenu,
            activeTab = tab,
            tabRoms = tabRoms,
        )
    }
}

/*
 * Adapts the single-console retro data refresh to a (BrowserTabState, List<RomItem>) callback. The
 * object captures the context, scope, callbacks and all context menu and progress dialog state
 * holders when it is built. Each call forwards them, together with the tab and its ROMs, to
 * launchConsoleRetroDataRefresh. Nothing is filtered or checked here, so an empty ROM list reaches
 * the host function as it is.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.launchConsoleRetroDataRefresh
import androidx.compose.runtime.snapshots.SnapshotStateList
import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.roms.RomItem

import kotlinx.coroutines.CoroutineScope

/**
 * Unlike the all-console launchers, callbacks is the fourth constructor parameter rather than the
 * second to last, so arguments must be given in this order or by name.
 */
internal class ConsoleTabRetroDataRefresh(
    private val context: Context,
    private val homeState: HomeSharedState,
    private val coroutineScope: CoroutineScope,
    private val callbacks: HomeSharedCallbacks,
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
    private val showContextMenu: MutableState<Boolean>
) : (BrowserTabState, List<RomItem>) -> Unit {
    /**
     * tab becomes activeTab and tabRoms passes through unchanged. Nothing checks that the ROMs
     * belong to that tab, so the caller must keep the two in step.
     */
    override fun invoke(tab: BrowserTabState, tabRoms: List<RomItem>) {
        // dismissContextMenu is itself a state that holds a lambda, so the host function can read
        // whichever dismiss action is current when it runs, not the one present at construction.
        launchConsoleRetroDataRefresh(
            context = context,
            homeSharedState = homeState,
            coroutineScope = coroutineScope,
            callbacks = callbacks,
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
            tabRoms = tabRoms
        )
    }
}

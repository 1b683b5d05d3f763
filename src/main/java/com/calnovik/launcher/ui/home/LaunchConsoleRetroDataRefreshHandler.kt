/*
 * Turns the single-tab retro-data refresh into a function of a tab and its ROM list. It captures
 * the same references as LaunchConsoleHashJobHandler plus homeSharedState, seventeen in all. Each
 * call forwards everything, with the given tab as activeTab, to
 * HomeScreenRuntimeHost.launchConsoleRetroDataRefresh. Since Compose state holders are captured,
 * not their values, the host sees current menu and dialog state whenever the call happens.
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
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope

/**
 * homeSharedState sits second, before the coroutine scope, and callbacks fourth. This order
 * matches neither the all-console handlers nor LaunchConsoleHashJobHandler, so positional
 * constructor calls must follow this list exactly.
 */
internal class LaunchConsoleRetroDataRefreshHandler(
    private val context: Context,
    private val homeSharedState: HomeSharedState,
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
     * Both parameters go through untouched. An empty tabRoms list reaches the host without any
     * check here.
     */
    override fun invoke(tab: BrowserTabState, tabRoms: List<RomItem>) {
        // Named arguments keep each value bound to the right host parameter whatever that
        // parameter order is. A host parameter added later needs a matching field here.
        HomeScreenRuntimeHost.launchConsoleRetroDataRefresh(
            context = context,
            homeSharedState = homeSharedState,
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

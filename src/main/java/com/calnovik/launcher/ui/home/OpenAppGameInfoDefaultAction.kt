/*
 * Turns each call with an app into a call of HomeScreenRuntimeHost.openAppGameInfo, passing the
 * captured shared state, menu stack and category, menu and dialog state holders in a fixed order,
 * then the app. The host receives the live state holders, not copies of their values, so any
 * changes it makes are visible to every other reader of those holders.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedState

/**
 * Takes the same eleven constructor arguments in the same order as OpenAppGameInfoAction, so
 * either can be built from the same captured state; the two can differ only in the final flag
 * handed to the host.
 */
internal class OpenAppGameInfoDefaultAction(
    private val homeSharedState: HomeSharedState,
    private val contextMenuStack: SnapshotStateList<ContextMenuSnapshot>,
    private val activeAppCategoryId: MutableState<String?>,
    private val focusedAppCategoryId: MutableState<String?>,
    private val lastSelectedAppCategoryId: MutableState<String?>,
    private val showContextMenu: MutableState<Boolean>,
    private val contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
    private val showSystemContextMenuActions: MutableState<Boolean?>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val newDialogFocusKey: MutableIntState
) : (InstalledApp) -> Unit {
    // The trailing flag is left at its default value
    override fun invoke(app: InstalledApp) = com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.openAppGameInfo(homeSharedState, contextMenuStack, activeAppCategoryId, focusedAppCategoryId, lastSelectedAppCategoryId, showContextMenu, contextMenuContextualOverride, showSystemContextMenuActions, homeDialogMenuState, dialogMenuOrigin, newDialogFocusKey, app)
}

/*
 * Captures the shared home state, the context menu stack and the category, menu and dialog state
 * holders once, then turns each call with an app into a call of
 * HomeScreenRuntimeHost.openAppGameInfo. The captured references go to the host in a fixed order,
 * followed by the app and a true flag. The fields are Compose state holders rather than plain
 * values, so the host works on live state that other readers of those holders also see.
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

internal class OpenAppGameInfoAction(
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
    /**
     * The trailing true is passed explicitly, whereas OpenAppGameInfoDefaultAction leaves that
     * argument to the host's default.
     */
    override fun invoke(app: InstalledApp) = com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.openAppGameInfo(homeSharedState, contextMenuStack, activeAppCategoryId, focusedAppCategoryId, lastSelectedAppCategoryId, showContextMenu, contextMenuContextualOverride, showSystemContextMenuActions, homeDialogMenuState, dialogMenuOrigin, newDialogFocusKey, app, true)
}

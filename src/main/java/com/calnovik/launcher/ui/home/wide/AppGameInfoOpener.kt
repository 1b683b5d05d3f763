/*
 * Wraps openAppGameInfo from HomeScreenRuntimeHost as a single-argument callback over
 * InstalledApp, so a caller can open an app's game info by passing only the app. The constructor
 * captures the shared home state plus the category, context-menu, dialog and focus-key holders.
 * Each invocation forwards them unchanged alongside the app.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.openAppGameInfo
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedState

/**
 * Holds the state holders themselves, not their current values, so any writes openAppGameInfo
 * makes are seen by every other reader of those holders.
 */
private class AppGameInfoOpener(
    private val sharedState: HomeSharedState,
    private val activeAppCategoryId: MutableState<String?>,
    private val lastSelectedAppCategoryId: MutableState<String?>,
    private val showContextMenu: MutableState<Boolean>,
    private val contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
    private val showSystemContextMenuActions: MutableState<Boolean>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val newDialogFocusKey: MutableIntState,
) : (InstalledApp) -> Unit {
    /**
     * dismissOnSubmenuBack is always true here, the same as the ROM opener.
     */
    override fun invoke(app: InstalledApp) {
        // Named arguments keep each holder matched to its parameter whatever the order. A new
        // holder must be added both as a constructor property and here.
        openAppGameInfo(
            sharedState = sharedState,
            activeAppCategoryId = activeAppCategoryId,
            lastSelectedAppCategoryId = lastSelectedAppCategoryId,
            showContextMenu = showContextMenu,
            contextMenuContextualOverride = contextMenuContextualOverride,
            showSystemContextMenuActions = showSystemContextMenuActions,
            homeDialogMenuState = homeDialogMenuState,
            dialogMenuOrigin = dialogMenuOrigin,
            newDialogFocusKey = newDialogFocusKey,
            app = app,
            dismissOnSubmenuBack = true,
        )
    }
}

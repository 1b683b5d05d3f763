/*
 * Closes the add-tab flow through the runtime host and then closes new dialogs, but only while the
 * add-tab dialog is visible and the add-tab state reports a successful add or a successful delete.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal suspend fun addTabDismissEffect(
    isAddTabDialogVisible: Boolean,
    thisRun: HomeSharedState,
    closeNewDialogs: () -> Unit,
    callbacks: HomeSharedCallbacks,
    homeDialogMenuState: MutableState<HomeDialogMenuState>,
    showAddTabNameDialog: MutableState<Boolean>
) {
    if (!isAddTabDialogVisible) {
        return
    }
    // If neither success flag is set, the dialog stays open and no state is changed.
    if (!thisRun.addTabState.success &&
        !thisRun.addTabState.deleteSuccess
    ) {
        return
    }
    HomeScreenRuntimeHost.dismissAddTabFlow(
        callbacks = callbacks,
        homeDialogMenuState = homeDialogMenuState,
        showAddTabNameDialog = showAddTabNameDialog
    )
    closeNewDialogs()
}

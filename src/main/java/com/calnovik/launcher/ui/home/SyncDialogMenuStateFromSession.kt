/*
 * Copies a stored home dialog and menu session from HomeUiSessionStore into this screen's Compose
 * state, but only on the display that hosts the browser. It compares whether the snapshot and the
 * live state each have an overlay, and restores only when the snapshot has one and the screen has
 * none, so an open dialog is never overwritten.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.HomeUiSessionStore

internal fun syncDialogMenuStateFromSession(
    sharedState: HomeSharedState,
    homeDisplayId: Int,
    progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    homeDialogMenuState: MutableState<HomeDialogMenuState>,
    dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    platformCategorySubmenuPath: MutableState<List<String>>,
    platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    progressDialogFocusKey: MutableIntState,
    settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
    settingsReturnPlatformSubmenuPath: MutableState<List<String>>,
    settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    settingsReturnProgressDialogFocusKey: MutableIntState,
    newDialogFocusKey: MutableIntState,
) {
    // When no browser display id is set, or it differs from homeDisplayId, nothing is restored.
    val browserDisplayId = sharedState.dualDisplayState.browserDisplayId ?: return
    if (browserDisplayId != homeDisplayId) return

    // The snapshot is read once, so every field copied below comes from the same object.
    val sessionSnapshot = HomeUiSessionStore.snapshot()
    // An overlay counts as present when a progress dialog exists or the menu state is anything
    // other than Hidden; the same test is applied to the live state below.
    val sessionHasOverlay = sessionSnapshot.progressDialogState != null ||
        sessionSnapshot.homeDialogMenuState != HomeDialogMenuState.Hidden
    val composeHasOverlay = progressDialogState.value != null ||
        homeDialogMenuState.value != HomeDialogMenuState.Hidden

    // Restore the stored dialog only when this screen currently shows none.
    if (!sessionHasOverlay || composeHasOverlay) return

    dialogMenuOrigin.value = sessionSnapshot.dialogMenuOrigin
    homeDialogMenuState.value = sessionSnapshot.homeDialogMenuState
    platformCategorySubmenuPath.value = sessionSnapshot.platformCategorySubmenuPath
    platformCategoryReturnState.value = sessionSnapshot.platformCategoryReturnState
    platformCategoryReturnSubmenuPath.value = sessionSnapshot.platformCategoryReturnSubmenuPath
    progressDialogState.value = sessionSnapshot.progressDialogState
    // The restored focus key is one past the stored value, so a stored 4 becomes 5.
    progressDialogFocusKey.intValue = sessionSnapshot.progressDialogFocusKey + 1
    settingsReturnMenuState.value = sessionSnapshot.settingsReturnMenuState
    settingsReturnPlatformSubmenuPath.value = sessionSnapshot.settingsReturnPlatformSubmenuPath
    settingsReturnProgressDialogState.value = sessionSnapshot.settingsReturnProgressDialogState
    // Unlike the other two focus keys, this one is copied unchanged.
    settingsReturnProgressDialogFocusKey.intValue = sessionSnapshot.settingsReturnProgressDialogFocusKey
    newDialogFocusKey.intValue = sessionSnapshot.newDialogFocusKey + 1
}

/*
 * Dismisses the Iisu or Thor settings menu by going back to whatever was showing before it, and
 * closes the dialogs for any other menu. While settings is showing, a saved progress dialog wins
 * over a saved menu. In that case the progress dialog is restored and the menu hidden. Otherwise
 * the saved menu and its platform submenu path are restored, and if neither was saved
 * closeNewDialogs runs. In every settings case the four saved return values are then reset, so a
 * later dismissal starts with nothing saved.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState

internal class DismissSettingsOrCloseDialogsAction(
    private val closeNewDialogs: () -> Unit,
    private val settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
    private val settingsReturnProgressDialogFocusKey: MutableIntState,
    private val settingsReturnPlatformSubmenuPath: MutableState<List<String>>,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val newDialogFocusKey: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // Both saved values are captured before the resets at the end of the settings branch,
        // which would otherwise wipe them.
        val settingsReturnProgress = HomeScreenRuntimeHost.getSettingsReturnProgressDialogState(settingsReturnProgressDialogState)
        val settingsReturnMenu = HomeScreenRuntimeHost.getSettingsReturnMenuState(settingsReturnMenuState)
        // The menu state is read once for each settings variant; any other menu, Hidden included,
        // skips the restore and the resets and only closes the dialogs.
        if (HomeScreenRuntimeHost.getHomeDialogMenuState(homeDialogMenuState) == HomeDialogMenuState.IisuSettings ||
            HomeScreenRuntimeHost.getHomeDialogMenuState(homeDialogMenuState) == HomeDialogMenuState.ThorSettings
        ) {
            if (settingsReturnProgress != null) {
                HomeScreenRuntimeHost.setProgressDialogState(progressDialogState, settingsReturnProgress)
                // Taking the larger of the two incremented keys makes the new key exceed both the
                // current key and the saved one, e.g. current 2 and saved 5 give 6.
                HomeScreenRuntimeHost.setProgressDialogFocusKey(
                    progressDialogFocusKey,
                    maxOf(
                        HomeScreenRuntimeHost.getProgressDialogFocusKey(progressDialogFocusKey) + 1,
                        HomeScreenRuntimeHost.getSettingsReturnProgressDialogFocusKey(settingsReturnProgressDialogFocusKey) + 1,
                    ),
                )
                HomeScreenRuntimeHost.setHomeDialogMenuState(homeDialogMenuState, HomeDialogMenuState.Hidden)
            } else if (settingsReturnMenu != null) {
                HomeScreenRuntimeHost.setHomeDialogMenuState(homeDialogMenuState, settingsReturnMenu)
                HomeScreenRuntimeHost.setPlatformCategorySubmenuPath(
                    platformCategorySubmenuPath,
                    HomeScreenRuntimeHost.getSettingsReturnPlatformSubmenuPath(settingsReturnPlatformSubmenuPath),
                )
                HomeScreenRuntimeHost.setNewDialogFocusKey(
                    newDialogFocusKey,
                    HomeScreenRuntimeHost.getNewDialogFocusKey(newDialogFocusKey) + 1,
                )
            } else {
                closeNewDialogs()
            }
            HomeScreenRuntimeHost.setSettingsReturnMenuState(settingsReturnMenuState, null)
            HomeScreenRuntimeHost.setSettingsReturnPlatformSubmenuPath(settingsReturnPlatformSubmenuPath, emptyList())
            HomeScreenRuntimeHost.setSettingsReturnProgressDialogState(settingsReturnProgressDialogState, null)
            HomeScreenRuntimeHost.setSettingsReturnProgressDialogFocusKey(settingsReturnProgressDialogFocusKey, 0)
        } else {
            closeNewDialogs()
        }
    }
}

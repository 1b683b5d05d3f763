/*
 * Restores a saved dialog and menu state into this screen's Compose state holders, then passes all
 * of them to persistUiSessionNow. restore takes a snapshot from HomeUiSessionStore. It goes on
 * only when this display is the browser display, the snapshot holds an open dialog or menu, and
 * nothing is open here yet. It then copies the dialog, submenu path, progress dialog and
 * settings-return fields into the matching holders and bumps two focus keys. The class keeps no
 * state of its own and only writes to the holders it was given.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.persistUiSessionNow
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.HomeUiSessionStore
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * Holds references to state holders owned elsewhere, and restore writes to them directly, so the
 * caller must pass the same instances its UI reads.
 */
internal class RestoreUiSession(
    private val sharedState: HomeSharedState,
    private val homeDisplayId: Int,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    private val progressDialogFocusKey: MutableIntState,
    private val settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
    private val settingsReturnPlatformSubmenuPath: MutableState<List<String>>,
    private val settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val settingsReturnProgressDialogFocusKey: MutableIntState,
    private val newDialogFocusKey: MutableIntState,
    private val activeSection: MutableState<HomePrimarySection>,
    private val romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val activeRomCategoryId: MutableState<String>,
    private val lastSelectedRomCategoryId: MutableState<String?>,
    private val focusedRomCategoryId: MutableState<String?>,
    private val activeAppCategoryId: MutableState<String>,
    private val lastSelectedAppCategoryId: MutableState<String?>,
    private val focusedRomBrowserRomId: MutableState<String?>,
    private val focusedAppBrowserPackageName: MutableState<String?>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val quickAccessReturnKey: MutableState<String?>,
    private val quickAccessLastFocusedKey: MutableState<String?>
) {
    fun restore() {
        // Only the screen whose display id matches the browser display restores the session; with
        // browserDisplayId 1 and homeDisplayId 0, for example, this returns at once and nothing
        // changes.
        if (sharedState.dualDisplayState.browserDisplayId != homeDisplayId) return
        val snapshot = HomeUiSessionStore.snapshot()
        // A snapshot counts only when it has a progress dialog or a menu other than Hidden; one
        // that holds just an origin, paths or focus keys is ignored.
        val hadSnapshot = snapshot.progressDialogState != null ||
            snapshot.homeDialogMenuState != HomeDialogMenuState.Hidden
        val menuOpen = progressDialogState.value != null ||
            homeDialogMenuState.value != HomeDialogMenuState.Hidden
        // Only restore a saved dialog when nothing is open on this screen yet
        if (!hadSnapshot || menuOpen) return
        dialogMenuOrigin.value = snapshot.dialogMenuOrigin
        homeDialogMenuState.value = snapshot.homeDialogMenuState
        platformCategorySubmenuPath.value = snapshot.platformCategorySubmenuPath
        platformCategoryReturnState.value = snapshot.platformCategoryReturnState
        platformCategoryReturnSubmenuPath.value = snapshot.platformCategoryReturnSubmenuPath
        // Copied as saved, so it may be null while the menu is open, or set while the menu is
        // Hidden.
        progressDialogState.value = snapshot.progressDialogState
        // The restored key is one more than the saved one, so it differs from the saved value; a
        // saved 4 becomes 5.
        progressDialogFocusKey.intValue = snapshot.progressDialogFocusKey + 1
        settingsReturnMenuState.value = snapshot.settingsReturnMenuState
        settingsReturnPlatformSubmenuPath.value = snapshot.settingsReturnPlatformSubmenuPath
        settingsReturnProgressDialogState.value = snapshot.settingsReturnProgressDialogState
        // Unlike the other two focus keys, this one is copied unchanged and not incremented.
        settingsReturnProgressDialogFocusKey.intValue = snapshot.settingsReturnProgressDialogFocusKey
        // Also raised by one, so a saved 0 becomes 1.
        newDialogFocusKey.intValue = snapshot.newDialogFocusKey + 1
        // Runs after every dialog field is set, so it receives the restored values. It also
        // receives the section, category, search and focus holders, which this method leaves
        // unchanged.
        persistUiSessionNow(
            activeSection = activeSection,
            romCategoryLayoutMode = romCategoryLayoutMode,
            appCategoryLayoutMode = appCategoryLayoutMode,
            activeRomCategoryId = activeRomCategoryId,
            lastSelectedRomCategoryId = lastSelectedRomCategoryId,
            focusedRomCategoryId = focusedRomCategoryId,
            activeAppCategoryId = activeAppCategoryId,
            lastSelectedAppCategoryId = lastSelectedAppCategoryId,
            focusedRomBrowserRomId = focusedRomBrowserRomId,
            focusedAppBrowserPackageName = focusedAppBrowserPackageName,
            isSearchActive = isSearchActive,
            isEditing = isEditing,
            quickAccessReturnKey = quickAccessReturnKey,
            quickAccessLastFocusedKey = quickAccessLastFocusedKey,
            homeDialogMenuState = homeDialogMenuState,
            dialogMenuOrigin = dialogMenuOrigin,
            newDialogFocusKey = newDialogFocusKey,
            platformCategorySubmenuPath = platformCategorySubmenuPath,
            platformCategoryReturnState = platformCategoryReturnState,
            platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPath,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            settingsReturnMenuState = settingsReturnMenuState,
            settingsReturnPlatformSubmenuPath = settingsReturnPlatformSubmenuPath,
            settingsReturnProgressDialogState = settingsReturnProgressDialogState,
            settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKey
        )
    }
}

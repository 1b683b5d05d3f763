/*
 * Closes the home screen's dialog menus in one step. It hides the context menu and resets the
 * dialog, submenu-path, progress and settings-return states it holds to their empty values. It
 * then applies any app-browser layout changes queued while the dialog was open and bumps the focus
 * signal of the section the dialog came from. Last, it persists the UI session, so the saved
 * session records the already-cleared dialog state rather than the open one.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * Holds the shared Compose state holders as constructor fields and acts as a no-argument function,
 * so it can be passed wherever a plain close callback is expected. Each call writes into these
 * same holders, so anything reading them sees the dialogs as closed.
 */
internal class CloseNewDialogsAction(
    private val defaultContextMenuTitle: String,
    private val showContextMenu: MutableState<Boolean>,
    private val contextMenuTitle: MutableState<String>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
    private val settingsReturnPlatformSubmenuPath: MutableState<List<String>>,
    private val settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val settingsReturnProgressDialogFocusKey: MutableIntState,
    private val callbacks: HomeSharedCallbacks,
    private val pendingAppLayoutMode: MutableState<BrowserLayoutMode?>,
    private val pendingAppListLayout: MutableState<BrowserListLayout?>,
    private val pendingAppBrowserGridRows: MutableState<Int?>,
    private val pendingAppBrowserGridColumns: MutableState<Int?>,
    private val pendingAppBrowserCompactRows: MutableState<Int?>,
    private val pendingAppBrowserHorizontalIconSizeLevel: MutableState<Int?>,
    private val pendingAppBrowserVerticalNeighbors: MutableState<Int?>,
    private val pendingAppBrowserXmbIconSizeLevel: MutableState<Int?>,
    private val sharedState: HomeSharedState,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val quickAccessFocusSignal: MutableIntState,
    private val romCategoryFocusSignal: MutableIntState,
    private val romBrowserFocusSignal: MutableIntState,
    private val appsCategoryFocusSignal: MutableIntState,
    private val appsBrowserFocusSignal: MutableIntState,
    private val retroFocusSignal: MutableIntState,
    private val friendsFocusSignal: MutableIntState,
    private val activeSection: MutableState<HomePrimarySection>,
    private val romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val activeRomCategoryId: MutableState<String?>,
    private val lastSelectedRomCategoryId: MutableState<String?>,
    private val focusedRomCategoryId: MutableState<String?>,
    private val activeAppCategoryId: MutableState<String?>,
    private val lastSelectedAppCategoryId: MutableState<String?>,
    private val focusedAppCategoryId: MutableState<String?>,
    private val focusedRomBrowserRomId: MutableState<String?>,
    private val focusedAppBrowserPackageName: MutableState<String?>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val quickAccessReturnKey: MutableState<String?>,
    private val quickAccessLastFocusedKey: MutableState<String?>,
    private val newDialogFocusKey: MutableIntState,
    private val progressDialogFocusKey: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // Restoring the default title means the next time the context menu opens, it starts from
        // the default heading rather than the last submenu title shown.
        showContextMenu.value = false
        contextMenuTitle.value = defaultContextMenuTitle
        homeDialogMenuState.value = HomeDialogMenuState.Hidden
        // The submenu paths are reset to empty lists, while the return and progress states below
        // use null to mean that nothing is saved.
        platformCategorySubmenuPath.value = emptyList()
        platformCategoryReturnState.value = null
        platformCategoryReturnSubmenuPath.value = emptyList()
        progressDialogState.value = null
        // Clearing all settings-return fields, including the focus key reset to 0 below, leaves no
        // path back into an earlier menu or progress dialog after the close.
        settingsReturnMenuState.value = null
        settingsReturnPlatformSubmenuPath.value = emptyList()
        settingsReturnProgressDialogState.value = null
        settingsReturnProgressDialogFocusKey.intValue = 0
        // The pending values were collected while the dialog was open. The holders themselves, not
        // their current values, are handed over together with the callbacks and shared state used
        // to apply them.
        HomeScreenRuntimeHost.applyPendingAppBrowserDialogChanges(
            callbacks = callbacks,
            pendingAppLayoutMode = pendingAppLayoutMode,
            pendingAppListLayout = pendingAppListLayout,
            pendingAppBrowserGridRows = pendingAppBrowserGridRows,
            pendingAppBrowserGridColumns = pendingAppBrowserGridColumns,
            pendingAppBrowserCompactRows = pendingAppBrowserCompactRows,
            pendingAppBrowserHorizontalIconSizeLevel = pendingAppBrowserHorizontalIconSizeLevel,
            pendingAppBrowserVerticalNeighbors = pendingAppBrowserVerticalNeighbors,
            pendingAppBrowserXmbIconSizeLevel = pendingAppBrowserXmbIconSizeLevel,
            sharedState = sharedState
        )
        // Return focus to the section the dialog was opened from
        when (dialogMenuOrigin.value) {
            // Only the signal matching the origin changes. For example, with origin RomBrowser,
            // romBrowserFocusSignal goes from 3 to 4 and the other signals stay as they are. The
            // increment guarantees a new value on every close, even when the origin repeats. A
            // null origin changes no signal.
            ContextMenuOrigin.Home -> quickAccessFocusSignal.intValue++
            ContextMenuOrigin.RomCategory -> romCategoryFocusSignal.intValue++
            ContextMenuOrigin.RomBrowser -> romBrowserFocusSignal.intValue++
            ContextMenuOrigin.AppCategory -> appsCategoryFocusSignal.intValue++
            ContextMenuOrigin.AppBrowser -> appsBrowserFocusSignal.intValue++
            ContextMenuOrigin.RetroAchievements -> retroFocusSignal.intValue++
            ContextMenuOrigin.Friends -> friendsFocusSignal.intValue++
            null -> Unit
        }
        // The origin is cleared only after the when above has read it. Clearing it earlier would
        // send every close into the null branch and restore no focus.
        dialogMenuOrigin.value = null

        // Saving comes after every reset above, so the persisted menu state is Hidden, the origin
        // is null and the paths are empty. newDialogFocusKey and progressDialogFocusKey are passed
        // as they are, because this action does not change them.
        HomeScreenRuntimeHost.persistUiSessionNow(
            activeSection = activeSection,
            romCategoryLayoutMode = romCategoryLayoutMode,
            appCategoryLayoutMode = appCategoryLayoutMode,
            activeRomCategoryId = activeRomCategoryId,
            lastSelectedRomCategoryId = lastSelectedRomCategoryId,
            focusedRomCategoryId = focusedRomCategoryId,
            activeAppCategoryId = activeAppCategoryId,
            lastSelectedAppCategoryId = lastSelectedAppCategoryId,
            focusedAppCategoryId = focusedAppCategoryId,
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

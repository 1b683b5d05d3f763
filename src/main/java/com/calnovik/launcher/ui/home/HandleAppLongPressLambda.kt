/*
 * Opens the app-browser context dialog when an app is long-pressed, then saves the whole
 * home-screen UI session. The class itself is the long-press callback. It reports the app as
 * focused, marks the app browser as the dialog's origin and resolves the active category tab. It
 * then swaps in the new dialog state and bumps the dialog focus key. Last, it passes every session
 * state holder it was given to HomeScreenRuntimeHost.persistUiSessionNow.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection

/**
 * The fields hold the caller's MutableState objects themselves, not their current values. Writes
 * made in invoke therefore land in the same holders that the UI reads and that the persistence
 * call receives.
 */
internal class HandleAppLongPressLambda(
    private val allowEditing: Boolean,
    private val handleAppFocused: (InstalledApp) -> Unit,
    private val homeSharedState: com.calnovik.launcher.ui.home.shared.HomeSharedState,
    private val dialogMenuOrigin: MutableState<com.calnovik.launcher.ui.home.shared.ContextMenuOrigin>,
    private val activeAppCategoryId: MutableState<String>,
    private val showContextMenu: MutableState<Boolean>,
    private val homeDialogMenuState: MutableState<com.calnovik.launcher.ui.home.shared.HomeDialogMenuState>,
    private val newDialogFocusKey: MutableIntState,
    private val activeSection: MutableState<HomePrimarySection>,
    private val romCategoryLayoutMode: MutableState<com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode>,
    private val appCategoryLayoutMode: MutableState<com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode>,
    private val activeRomCategoryId: MutableState<String>,
    private val lastSelectedRomCategoryId: MutableState<String>,
    private val focusedRomCategoryId: MutableState<String>,
    private val lastSelectedAppCategoryId: MutableState<String>,
    private val focusedAppCategoryId: MutableState<String>,
    private val focusedRomBrowserRomId: MutableState<String>,
    private val focusedAppBrowserPackageName: MutableState<String>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val quickAccessReturnKey: MutableState<String>,
    private val quickAccessLastFocusedKey: MutableState<String>,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val platformCategoryReturnState: MutableState<com.calnovik.launcher.ui.home.shared.HomeDialogMenuState.PlatformCategory?>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
    private val settingsReturnMenuState: MutableState<com.calnovik.launcher.ui.home.shared.HomeDialogMenuState?>,
    private val settingsReturnPlatformSubmenuPath: MutableState<List<String>>,
    private val settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val settingsReturnProgressDialogFocusKey: MutableIntState,
) : (InstalledApp) -> Unit {
    override fun invoke(app: InstalledApp) {
        // When editing is not allowed, the long press is ignored completely: the app is not
        // focused, no dialog state changes and nothing is persisted.
        if (!allowEditing) {
            return
        }
        // A long press also counts as focusing the app, so the focus handler runs before any
        // dialog state is written.
        handleAppFocused(app)
        dialogMenuOrigin.value = com.calnovik.launcher.ui.home.shared.ContextMenuOrigin.AppBrowser
        // Picks the tab whose id equals the active app category id. If no tab matches, activeTab
        // is null and the dialog still opens with a null tab.
        val activeTab = homeSharedState.browserState.tabs.firstOrNull { it.id == activeAppCategoryId.value }
        // Clears the separate context-menu flag before the app-browser dialog state is set, so the
        // old menu is not left flagged open next to the new dialog.
        showContextMenu.value = false
        homeDialogMenuState.value = com.calnovik.launcher.ui.home.shared.HomeDialogMenuState.AppBrowser(
            activeTab,
            app,
        )
        // Incrementing gives every long press a new key, for example 4 becomes 5, even when the
        // same app is long-pressed twice in a row.
        newDialogFocusKey.intValue += 1
        // Runs last, so the saved session already holds the AppBrowser origin, the new dialog
        // state and the incremented focus key. Holders this method never changes are passed along
        // as well.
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
            settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKey,
        )
    }
}

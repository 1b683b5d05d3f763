/*
 * Opens the home context menu for an app, but only when editing is allowed: it reports the app
 * through the focus callback, resets the context-menu holders to a fresh top-level Home menu,
 * shows the menu, then persists the UI session. All state lives in Compose state holders supplied
 * by the caller, so this class only writes into shared holders and owns none of them. The menu
 * state must be written before the persist call so the saved session includes the newly opened
 * menu.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.persistUiSessionNow
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * Implements (InstalledApp) -> Unit so it can be passed wherever a plain app callback is expected.
 * The two active category ids are read to build the menu state, and many holders are handed to
 * persistUiSessionNow without being changed here.
 */
internal class AppFocusHandler(
    private val allowEditing: Boolean,
    private val handleAppFocused: (InstalledApp) -> Unit,
    private val defaultContextMenuTitle: String,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin>,
    private val contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
    private val previousContextMenuState: MutableState<ContextMenuSnapshot?>,
    private val showSystemContextMenuActions: MutableState<Boolean>,
    private val contextMenuTitle: MutableState<String>,
    private val contextMenuFocusedIndex: MutableIntState,
    private val contextMenuFocusKey: MutableState<Int>,
    private val activeRomCategoryId: MutableState<String?>,
    private val activeAppCategoryId: MutableState<String?>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val showContextMenu: MutableState<Boolean>,
    private val activeSection: MutableState<HomePrimarySection>,
    private val romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val lastSelectedRomCategoryId: MutableState<String?>,
    private val focusedRomCategoryId: MutableState<String?>,
    private val lastSelectedAppCategoryId: MutableState<String?>,
    private val focusedRomBrowserRomId: MutableState<String?>,
    private val focusedAppBrowserPackageName: MutableState<String?>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val quickAccessReturnKey: MutableState<String?>,
    private val quickAccessLastFocusedKey: MutableState<String?>,
    private val newDialogFocusKey: MutableIntState,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
    private val settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
    private val settingsReturnPlatformSubmenuPath: MutableState<List<String>>,
    private val settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val settingsReturnProgressDialogFocusKey: MutableIntState,
) : (InstalledApp) -> Unit {
    override fun invoke(app: InstalledApp) {
        // With editing disabled the call does nothing: the app is not reported, no menu opens and
        // nothing is persisted.
        if (!allowEditing) return
        // The focus callback runs before any menu holder changes, so it sees the state as it was
        // before the menu opens.
        handleAppFocused(app)
        dialogMenuOrigin.value = ContextMenuOrigin.Home
        // Clearing the override and the earlier snapshot and turning system actions back on makes
        // each opening start from the default menu, not from whatever a previous opening left
        // behind.
        contextMenuContextualOverride.value = null
        previousContextMenuState.value = null
        showSystemContextMenuActions.value = true
        contextMenuTitle.value = defaultContextMenuTitle
        // The focused index goes back to the first entry, and the focus key is bumped (for example
        // 4 becomes 5). Its value then differs from the previous opening even when every other
        // field matches, so readers keyed on it react again.
        contextMenuFocusedIndex.intValue = 0
        contextMenuFocusKey.value++
        homeDialogMenuState.value = HomeDialogMenuState.TopLevel(
            HomePrimarySection.Home,
            activeRomCategoryId.value,
            activeAppCategoryId.value,
            defaultContextMenuTitle,
        )
        // The TopLevel state is built from the current category ids and the default title before
        // this flag is set, so the menu is shown with its new state already in place.
        showContextMenu.value = true
        // Persisting comes last, after every menu field above is written, so the saved session
        // records the open Home menu; the holders themselves are passed, not their current values.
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
            settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKey,
        )
    }
}

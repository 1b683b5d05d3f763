/*
 * Opens the home screen's top-level context menu after a long press, then saves the UI session at
 * once. Invoking it sets the menu origin to Home and resets the title, focus and contextual
 * actions. It then builds a TopLevel menu state for the Home section from the current ROM and app
 * category ids and shows the menu. Last, it passes every session state holder to
 * HomeScreenRuntimeHost.persistUiSessionNow.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * Only eight of these holders are written here: dialogMenuOrigin, contextMenuContextualOverride,
 * showSystemContextMenuActions, contextMenuTitle, contextMenuFocusedIndex, contextMenuFocusKey,
 * homeDialogMenuState and showContextMenu. The two active category ids are read, and the rest are
 * only forwarded to the persist call.
 */
internal class LongPressTopLevelDialogAction(
    private val defaultContextMenuTitle: String,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin>,
    private val contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
    private val showSystemContextMenuActions: MutableState<Boolean>,
    private val contextMenuTitle: MutableState<String>,
    private val contextMenuFocusedIndex: MutableIntState,
    private val contextMenuFocusKey: MutableState<Int>,
    private val activeRomCategoryId: MutableState<String>,
    private val activeAppCategoryId: MutableState<String?>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val showContextMenu: MutableState<Boolean>,
    private val activeSection: MutableState<HomePrimarySection>,
    private val romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val lastSelectedRomCategoryId: MutableState<String>,
    private val focusedRomCategoryId: MutableState<String>,
    private val lastSelectedAppCategoryId: MutableState<String?>,
    private val focusedAppCategoryId: MutableState<String?>,
    private val focusedRomBrowserRomId: MutableState<String?>,
    private val focusedAppBrowserPackageName: MutableState<String?>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val quickAccessReturnKey: MutableState<String?>,
    private val quickAccessLastFocusedKey: MutableState<String?>,
    private val newDialogFocusKey: MutableIntState,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>?>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
    private val settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
    private val settingsReturnPlatformSubmenuPath: MutableState<List<String>?>,
    private val settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val settingsReturnProgressDialogFocusKey: MutableIntState
) : () -> Unit {
    override fun invoke() {
        dialogMenuOrigin.value = ContextMenuOrigin.Home
        // Drops any contextual action list left from an earlier opening, so only the standard menu
        // is built.
        contextMenuContextualOverride.value = null
        showSystemContextMenuActions.value = true
        contextMenuTitle.value = defaultContextMenuTitle
        // Focus starts on the first entry every time the menu opens this way.
        contextMenuFocusedIndex.intValue = 0
        // Bumping the key gives a new value on each long press, so code keyed on it sees a change
        // even if the index was already 0.
        contextMenuFocusKey.value = contextMenuFocusKey.value + 1
        // contextTitle repeats the default title, so the menu state and contextMenuTitle agree.
        // The category ids are captured as they are now, not as live references.
        homeDialogMenuState.value =
            HomeDialogMenuState.TopLevel(
                section = HomePrimarySection.Home,
                activeRomCategoryId = activeRomCategoryId.value,
                activeAppCategoryId = activeAppCategoryId.value,
                contextTitle = defaultContextMenuTitle
            )
        // Set only after the title, focus and menu state are in place, so the menu appears with
        // its contents already prepared.
        showContextMenu.value = true
        // The holders themselves are passed, not their values. This call runs after the updates
        // above, so whatever it reads includes the new origin and TopLevel state.
        HomeScreenRuntimeHost.persistUiSessionNow(
            activeSection,
            romCategoryLayoutMode,
            appCategoryLayoutMode,
            activeRomCategoryId,
            lastSelectedRomCategoryId,
            focusedRomCategoryId,
            activeAppCategoryId,
            lastSelectedAppCategoryId,
            focusedAppCategoryId,
            focusedRomBrowserRomId,
            focusedAppBrowserPackageName,
            isSearchActive,
            isEditing,
            quickAccessReturnKey,
            quickAccessLastFocusedKey,
            homeDialogMenuState,
            dialogMenuOrigin,
            newDialogFocusKey,
            platformCategorySubmenuPath,
            platformCategoryReturnState,
            platformCategoryReturnSubmenuPath,
            progressDialogState,
            progressDialogFocusKey,
            settingsReturnMenuState,
            settingsReturnPlatformSubmenuPath,
            settingsReturnProgressDialogState,
            settingsReturnProgressDialogFocusKey
        )
    }
}

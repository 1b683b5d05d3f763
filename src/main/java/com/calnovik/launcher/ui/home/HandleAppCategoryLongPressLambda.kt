/*
 * Opens the home context menu for an app category tab that was long-pressed. It marks the tab as
 * focused and last selected, clears the active app category, and sets the menu's origin, title,
 * focus and a top-level Apps menu state. It shows the menu and then hands the whole UI session to
 * persistUiSessionNow. Every write goes through HomeScreenRuntimeHost setters on the MutableState
 * holders passed to the constructor. The persist call comes last, so it sees the menu state
 * already written.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.R
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * Implements (BrowserTabState) -> Unit, so an instance can be passed wherever a tab callback is
 * expected. Many of the state holders are only forwarded to persistUiSessionNow and are never
 * changed here.
 */
internal class HandleAppCategoryLongPressLambda(
    private val context: Context,
    private val sharedState: HomeSharedState,
    private val focusedAppCategoryId: MutableState<String?>,
    private val lastSelectedAppCategoryId: MutableState<String?>,
    private val activeAppCategoryId: MutableState<String?>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin>,
    private val contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
    private val showSystemContextMenuActions: MutableState<Boolean>,
    private val contextMenuTitle: MutableState<String?>,
    private val contextMenuFocusedIndex: MutableIntState,
    private val contextMenuFocusKey: MutableState<Int>,
    private val activeRomCategoryId: MutableState<String?>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val showContextMenu: MutableState<Boolean>,
    private val activeSection: MutableState<HomePrimarySection>,
    private val romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val lastSelectedRomCategoryId: MutableState<String?>,
    private val focusedRomCategoryId: MutableState<String?>,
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
    private val settingsReturnProgressDialogFocusKey: MutableIntState,
) : (BrowserTabState) -> Unit {

    override fun invoke(tab: BrowserTabState) {
        HomeScreenRuntimeHost.setFocusedAppCategoryId(focusedAppCategoryId, tab.id)
        HomeScreenRuntimeHost.setLastSelectedAppCategoryId(lastSelectedAppCategoryId, tab.id)
        // The pressed tab becomes focused and last selected but is not entered, so the active app
        // category is cleared to null.
        HomeScreenRuntimeHost.setActiveAppCategoryId(activeAppCategoryId, null)
        HomeScreenRuntimeHost.setDialogMenuOrigin(dialogMenuOrigin, ContextMenuOrigin.AppCategory)
        // Clears any override left by an earlier menu, so this menu does not reuse a previous
        // contextual action list.
        HomeScreenRuntimeHost.setContextMenuContextualOverride(contextMenuContextualOverride, null)
        HomeScreenRuntimeHost.setShowSystemContextMenuActions(showSystemContextMenuActions, true)

        // The two format arguments are the tab label and the browser's filtered count, for example
        // "Games" and 12. The same string is used for both the menu title and the TopLevel state
        // below.
        val title = context.getString(
            R.string.home_context_actions_title,
            tab.label,
            sharedState.browserState.filteredCount,
        )

        HomeScreenRuntimeHost.setContextMenuTitle(contextMenuTitle, title)
        // The menu opens on its first entry.
        HomeScreenRuntimeHost.setContextMenuFocusedIndex(contextMenuFocusedIndex, 0)
        // Increments the key from its current value, for example 4 to 5. Each opening then gets a
        // new key even when the focused index was already 0.
        HomeScreenRuntimeHost.setContextMenuFocusKey(contextMenuFocusKey, HomeScreenRuntimeHost.getContextMenuFocusKey(contextMenuFocusKey) + 1)
        // Builds the top-level state for the Apps section with the currently active ROM category
        // id, read back from its holder, and the title computed above.
        HomeScreenRuntimeHost.setHomeDialogMenuState(homeDialogMenuState, HomeDialogMenuState.TopLevel(
            HomePrimarySection.Apps,
            HomeScreenRuntimeHost.getActiveRomCategoryId(activeRomCategoryId),
            null,
            title,
        ))
        // Set only after the origin, title, focus and menu state are in place, so the menu is
        // shown with all of them.
        HomeScreenRuntimeHost.setShowContextMenu(showContextMenu, true)
        // Passes every held session state to the persist call. This includes the menu state and
        // origin written just above, so the saved session reflects the open menu.
        HomeScreenRuntimeHost.persistUiSessionNow(activeSection, romCategoryLayoutMode, appCategoryLayoutMode, activeRomCategoryId, lastSelectedRomCategoryId, focusedRomCategoryId, activeAppCategoryId, lastSelectedAppCategoryId, focusedAppCategoryId, focusedRomBrowserRomId, focusedAppBrowserPackageName, isSearchActive, isEditing, quickAccessReturnKey, quickAccessLastFocusedKey, homeDialogMenuState, dialogMenuOrigin, newDialogFocusKey, platformCategorySubmenuPath, platformCategoryReturnState, platformCategoryReturnSubmenuPath, progressDialogState, progressDialogFocusKey, settingsReturnMenuState, settingsReturnPlatformSubmenuPath, settingsReturnProgressDialogState, settingsReturnProgressDialogFocusKey)
    }
}

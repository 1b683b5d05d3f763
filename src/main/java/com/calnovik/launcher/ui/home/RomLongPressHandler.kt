/*
 * Handles a long press on a ROM by opening the ROM browser's dialog for that ROM. When editing is
 * allowed, it marks the ROM as focused, records the ROM browser as the menu origin and works out
 * which category tab to use. If a tab is found, it replaces the plain context menu with a
 * RomBrowser dialog state, bumps the dialog focus key and saves the whole UI session in one call.
 * The many MutableState fields are the home screen's state holders, which this handler reads,
 * writes or passes on to the session save.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.roms.RomItem

/**
 * Holds references to state holders rather than copied values, so each invocation reads and writes
 * the current state. Most of the fields are used only to be forwarded to persistUiSessionNow.
 */
internal class RomLongPressHandler(
    private val allowEditing: Boolean,
    private val handleRomFocused: (RomItem) -> Unit,
    private val thisRun: HomeSharedState,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin>,
    private val activeRomCategoryId: MutableState<String>,
    private val focusedRomCategory: MutableState<RomCategorySelection?>,
    private val showContextMenu: MutableState<Boolean>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val newDialogFocusKey: MutableIntState,
    private val activeSection: MutableState<HomePrimarySection>,
    private val romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val lastSelectedRomCategoryId: MutableState<String>,
    private val focusedRomCategoryId: MutableState<String>,
    private val activeAppCategoryId: MutableState<String>,
    private val lastSelectedAppCategoryId: MutableState<String>,
    private val focusedAppCategoryId: MutableState<String>,
    private val focusedRomBrowserRomId: MutableState<String?>,
    private val focusedAppBrowserPackageName: MutableState<String?>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val quickAccessReturnKey: MutableState<String?>,
    private val quickAccessLastFocusedKey: MutableState<String?>,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
    private val settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
    private val settingsReturnPlatformSubmenuPath: MutableState<List<String>>,
    private val settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val settingsReturnProgressDialogFocusKey: MutableIntState,
) : (RomItem) -> Unit {
    override fun invoke(rom: RomItem) {
        // With editing disabled, the press does nothing at all, not even focusing the ROM.
        if (!allowEditing) return
        // Focus and the menu origin are both set before the category lookup, so they change even
        // when no tab matches and no dialog opens.
        handleRomFocused(rom)
        dialogMenuOrigin.value = ContextMenuOrigin.RomBrowser
        // Prefer the active category, then the ROM's own tab, then the focused category.
        val category = thisRun.browserState.tabs.firstOrNull { it.id == activeRomCategoryId.value }
            ?: thisRun.browserState.tabs.firstOrNull { it.id == rom.tabId }
            ?: focusedRomCategory.value?.id?.let { selectedId ->
                thisRun.browserState.tabs.firstOrNull { it.id == selectedId }
            }
        // For example, if the active category id matches no tab but rom.tabId does, that tab is
        // used. If all three lookups miss, category is null and nothing further happens.
        if (category != null) {
            // Hides the plain context menu so it is not left open alongside the new dialog state.
            showContextMenu.value = false
            homeDialogMenuState.value = HomeDialogMenuState.RomBrowser(category, rom)
            // Each opened dialog gets a new focus key value, for example 4 becomes 5.
            newDialogFocusKey.intValue = newDialogFocusKey.intValue + 1
            // The session is saved right after the dialog state, origin and focus key are written,
            // so it includes the newly opened dialog. The state holders themselves are passed
            // rather than their current values.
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
}

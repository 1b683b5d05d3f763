/*
 * Reacts to a ROM gaining focus in the ROM browser by opening a RomBrowser dialog menu for that
 * ROM and then saving the home UI session. The callback does nothing unless editing is allowed.
 * Otherwise it passes the ROM to handleRomFocused, marks the ROM browser as the dialog origin and
 * works out which platform tab the menu belongs to. It then replaces the dialog state, bumps the
 * dialog focus key and passes every session state holder to persistUiSessionNow. The holders are
 * shared with the caller, so each write here is visible to anything reading the same holders.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.persistUiSessionNow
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
 * Only allowEditing, handleRomFocused, sharedState and a few holders drive the logic below; most
 * of the other parameters are kept only so they can be passed unchanged to persistUiSessionNow.
 */
private class RomBrowserRomFocusHandler(
    private val allowEditing: Boolean,
    private val handleRomFocused: (RomItem) -> Unit,
    private val sharedState: HomeSharedState,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val activeRomCategoryId: MutableState<String?>,
    private val focusedRomCategory: MutableState<RomCategorySelection?>,
    private val showContextMenu: MutableState<Boolean>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    private val newDialogFocusKey: MutableIntState,
    private val activeSection: MutableState<HomePrimarySection>,
    private val romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val lastSelectedRomCategoryId: MutableState<String?>,
    private val focusedRomCategoryId: MutableState<String?>,
    private val activeAppCategoryId: MutableState<String?>,
    private val lastSelectedAppCategoryId: MutableState<String?>,
    private val focusedRomBrowserRomId: MutableState<String?>,
    private val focusedAppBrowserPackageName: MutableState<String?>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val quickAccessReturnKey: MutableState<String?>,
    private val quickAccessLastFocusedKey: MutableState<String>,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
    private val settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
    private val settingsReturnPlatformSubmenuPath: MutableState<List<String>>,
    private val settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val settingsReturnProgressDialogFocusKey: MutableIntState
) : (RomItem) -> Unit {
    override fun invoke(rom: RomItem) {
        // When editing is not allowed the method returns before any side effect, so
        // handleRomFocused is not called and no state changes.
        if (!allowEditing) return
        // This runs before the platform lookup, so handleRomFocused is still called for a ROM
        // whose tab cannot be resolved.
        handleRomFocused(rom)
        // The origin is written before the lookup, so it stays RomBrowser even when the lookup
        // below returns early and no menu opens.
        dialogMenuOrigin.value = ContextMenuOrigin.RomBrowser
        // Prefer the active category, then the ROM's own tab, then the focused category.
        val platform = sharedState.browserState.tabs.firstOrNull { it.id == activeRomCategoryId.value }
            ?: sharedState.browserState.tabs.firstOrNull { it.id == rom.tabId }
            ?: focusedRomCategory.value?.let { selection ->
                sharedState.browserState.tabs.firstOrNull { it.id == selection.id }
            }
            ?: return
        // This is reached only when some tab matched. For example, if activeRomCategoryId is null
        // but rom.tabId names an existing tab, that tab becomes the console. If nothing matches,
        // the menu state, the focus key and the saved session stay untouched.
        showContextMenu.value = false
        homeDialogMenuState.value = HomeDialogMenuState.RomBrowser(
            console = platform,
            selectedRom = rom
        )
        // Incrementing gives observers a fresh value on every call, even when the same ROM opens
        // the menu twice in a row.
        newDialogFocusKey.intValue += 1
        // The holders themselves are passed, not snapshots of their values, so the call sees the
        // dialog state and focus key written just above.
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

/*
 * Wraps the call that opens the Thor settings from a dialog in a no-argument function object. It
 * matches the Iisu action holder for holder and differs only in the host function it calls,
 * openThorSettingsFromDialogSystem. The 27 captured state holders are passed through untouched, so
 * all state changes are made by that function on holders shared with the rest of the screen. Only
 * references are kept, so each invocation works with whatever values the holders hold at that
 * moment.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.openThorSettingsFromDialogSystem
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * As a () -> Unit, an instance can be handed to any slot that expects a plain callback. It has no
 * fields beyond the holders passed in.
 */
internal class OpenThorSettingsFromDialogAction(
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
    private val settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKey: MutableIntState,
    private val settingsReturnProgressDialogFocusKey: MutableIntState,
    private val platformCategorySubmenuPath: MutableState<List<String>>,
    private val settingsReturnPlatformSubmenuPath: MutableState<List<String>>,
    private val showContextMenu: MutableState<Boolean>,
    private val newDialogFocusKey: MutableIntState,
    private val activeSection: MutableState<HomePrimarySection>,
    private val romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val activeRomCategoryId: MutableState<String?>,
    private val lastSelectedRomCategoryId: MutableState<String?>,
    private val focusedRomCategoryId: MutableState<String?>,
    private val activeAppCategoryId: MutableState<String?>,
    private val lastSelectedAppCategoryId: MutableState<String?>,
    private val focusedRomBrowserRomId: MutableState<String?>,
    private val focusedAppBrowserPackageName: MutableState<String?>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val quickAccessReturnKey: MutableState<String?>,
    private val quickAccessLastFocusedKey: MutableState<String?>,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    private val platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategoryReturnSubmenuPath: MutableState<List<String>>
) : () -> Unit {
    // The single forward is the whole behaviour, so each call is equivalent to one direct call of
    // the host function.
    override fun invoke() {
        // Named arguments guard against mix-ups: several parameters share a type, for example the
        // MutableState<String?> category and focus ids or the three MutableIntState keys, and
        // swapping two positionally would still compile. If the Iisu and Thor actions must stay
        // aligned, a change to one parameter list has to be repeated in the other.
        openThorSettingsFromDialogSystem(
            homeDialogMenuState = homeDialogMenuState,
            settingsReturnMenuState = settingsReturnMenuState,
            settingsReturnProgressDialogState = settingsReturnProgressDialogState,
            progressDialogState = progressDialogState,
            progressDialogFocusKey = progressDialogFocusKey,
            settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKey,
            platformCategorySubmenuPath = platformCategorySubmenuPath,
            settingsReturnPlatformSubmenuPath = settingsReturnPlatformSubmenuPath,
            showContextMenu = showContextMenu,
            newDialogFocusKey = newDialogFocusKey,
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
            dialogMenuOrigin = dialogMenuOrigin,
            platformCategoryReturnState = platformCategoryReturnState,
            platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPath
        )
    }
}

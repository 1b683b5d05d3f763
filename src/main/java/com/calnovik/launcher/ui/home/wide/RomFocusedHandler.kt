/*
 * Opens the home context menu for a focused ROM in the wide home layout, but only when editing is
 * allowed. Otherwise the injected handleRomFocused runs first. Then the shared Compose state
 * holders are rewritten to show a top-level Home menu with a fixed default title, and finally the
 * full set of holders is passed to persistUiSessionNow. The steps match the app category tab menu
 * handler, except that this one keeps the active app category and uses a title given at
 * construction rather than one built per item.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.persistUiSessionNow
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.roms.RomItem

/** Focuses the given ROM and opens the home context menu for it, when editing is allowed. */
internal class RomFocusedHandler(
    private val allowEditing: Boolean,
    private val handleRomFocused: (RomItem) -> Unit,
    private val defaultContextMenuTitle: String,
    private val dialogMenuOriginDelegate: MutableState<ContextMenuOrigin>,
    private val contextMenuContextualOverrideDelegate: MutableState<List<ContextMenuAction>?>,
    private val previousContextMenuStateDelegate: MutableState<ContextMenuSnapshot?>,
    private val showSystemContextMenuActionsDelegate: MutableState<Boolean>,
    private val contextMenuTitleDelegate: MutableState<String>,
    private val contextMenuFocusedIndexDelegate: MutableIntState,
    private val contextMenuFocusKeyDelegate: MutableState<Int>,
    private val activeRomCategoryIdDelegate: MutableState<String?>,
    private val activeAppCategoryIdDelegate: MutableState<String?>,
    private val homeDialogMenuStateDelegate: MutableState<HomeDialogMenuState>,
    private val showContextMenuDelegate: MutableState<Boolean>,
    private val activeSectionDelegate: MutableState<HomePrimarySection>,
    private val romCategoryLayoutModeDelegate: MutableState<RomCategoryLayoutMode>,
    private val appCategoryLayoutModeDelegate: MutableState<RomCategoryLayoutMode>,
    private val lastSelectedRomCategoryIdDelegate: MutableState<String?>,
    private val focusedRomCategoryIdDelegate: MutableState<String?>,
    private val lastSelectedAppCategoryIdDelegate: MutableState<String?>,
    private val focusedRomBrowserRomIdDelegate: MutableState<String?>,
    private val focusedAppBrowserPackageNameDelegate: MutableState<String?>,
    private val isSearchActiveDelegate: MutableState<Boolean>,
    private val isEditingDelegate: MutableState<Boolean>,
    private val quickAccessReturnKeyDelegate: MutableState<String?>,
    private val quickAccessLastFocusedKeyDelegate: MutableState<String?>,
    private val newDialogFocusKeyDelegate: MutableIntState,
    private val platformCategorySubmenuPathDelegate: MutableState<List<String>>,
    private val platformCategoryReturnStateDelegate: MutableState<HomeDialogMenuState.PlatformCategory?>,
    private val platformCategoryReturnSubmenuPathDelegate: MutableState<List<String>>,
    private val progressDialogStateDelegate: MutableState<ContextMenuProgressDialogState?>,
    private val progressDialogFocusKeyDelegate: MutableIntState,
    private val settingsReturnMenuStateDelegate: MutableState<HomeDialogMenuState?>,
    private val settingsReturnPlatformSubmenuPathDelegate: MutableState<List<String>>,
    private val settingsReturnProgressDialogStateDelegate: MutableState<ContextMenuProgressDialogState?>,
    private val settingsReturnProgressDialogFocusKeyDelegate: MutableIntState,
) : (RomItem) -> Unit {
    // With allowEditing false the method returns before handleRomFocused, so focusing a ROM then
    // changes no state here at all.
    override fun invoke(rom: RomItem) {
        if (!allowEditing) return
        // handleRomFocused runs before any menu state is written, so its effects on focus happen
        // before the menu opens.
        handleRomFocused(rom)
        // Origin Home, together with the cleared override and snapshot, opens the menu from its
        // default action list with no earlier menu to return to. System actions are turned on
        // whatever a previous menu left.
        this.dialogMenuOriginDelegate.value = ContextMenuOrigin.Home
        this.contextMenuContextualOverrideDelegate.value = null
        this.previousContextMenuStateDelegate.value = null
        this.showSystemContextMenuActionsDelegate.value = true
        // The title is the same string at every call, supplied at construction, and never derived
        // from the ROM.
        this.contextMenuTitleDelegate.value = this.defaultContextMenuTitle
        // The index resets to 0 and the key is bumped, so observers of the key always see a change
        // even when the index was already 0. At Int.MAX_VALUE the increment wraps to a value that
        // still differs.
        this.contextMenuFocusedIndexDelegate.value = 0
        this.contextMenuFocusKeyDelegate.value = this.contextMenuFocusKeyDelegate.value + 1
        // The section is always Home, while the active ROM and app category are carried over
        // unchanged, so opening the menu leaves the current category selections intact.
        this.homeDialogMenuStateDelegate.value = HomeDialogMenuState.TopLevel(
            section = HomePrimarySection.Home,
            activeRomCategoryId = this.activeRomCategoryIdDelegate.value,
            activeAppCategoryId = this.activeAppCategoryIdDelegate.value,
            contextTitle = this.defaultContextMenuTitle,
        )
        // The show flag is set only once title, focus and menu state are set, so a reader of it
        // finds the menu ready.
        this.showContextMenuDelegate.value = true
        // The holders are passed rather than their values, including ones this handler never
        // writes, such as the search and editing flags. The call therefore sees the updates above
        // together with the rest of the session.
        persistUiSessionNow(
            activeSection = this.activeSectionDelegate,
            romCategoryLayoutMode = this.romCategoryLayoutModeDelegate,
            appCategoryLayoutMode = this.appCategoryLayoutModeDelegate,
            activeRomCategoryId = this.activeRomCategoryIdDelegate,
            lastSelectedRomCategoryId = this.lastSelectedRomCategoryIdDelegate,
            focusedRomCategoryId = this.focusedRomCategoryIdDelegate,
            activeAppCategoryId = this.activeAppCategoryIdDelegate,
            lastSelectedAppCategoryId = this.lastSelectedAppCategoryIdDelegate,
            focusedRomBrowserRomId = this.focusedRomBrowserRomIdDelegate,
            focusedAppBrowserPackageName = this.focusedAppBrowserPackageNameDelegate,
            isSearchActive = this.isSearchActiveDelegate,
            isEditing = this.isEditingDelegate,
            quickAccessReturnKey = this.quickAccessReturnKeyDelegate,
            quickAccessLastFocusedKey = this.quickAccessLastFocusedKeyDelegate,
            homeDialogMenuState = this.homeDialogMenuStateDelegate,
            dialogMenuOrigin = this.dialogMenuOriginDelegate,
            newDialogFocusKey = this.newDialogFocusKeyDelegate,
            platformCategorySubmenuPath = this.platformCategorySubmenuPathDelegate,
            platformCategoryReturnState = this.platformCategoryReturnStateDelegate,
            platformCategoryReturnSubmenuPath = this.platformCategoryReturnSubmenuPathDelegate,
            progressDialogState = this.progressDialogStateDelegate,
            progressDialogFocusKey = this.progressDialogFocusKeyDelegate,
            settingsReturnMenuState = this.settingsReturnMenuStateDelegate,
            settingsReturnPlatformSubmenuPath = this.settingsReturnPlatformSubmenuPathDelegate,
            settingsReturnProgressDialogState = this.settingsReturnProgressDialogStateDelegate,
            settingsReturnProgressDialogFocusKey = this.settingsReturnProgressDialogFocusKeyDelegate,
        )
    }

}

/*
 * Opens the home context menu for an app category tab in the wide home layout when invoked with
 * that tab. It does this by writing a fixed set of Compose state holders so the menu shows as a
 * top-level Apps menu whose title is built from the tab. The holders are passed in from outside,
 * and the class writes only the ones the menu needs. All writes finish before the whole set goes
 * to persistUiSessionNow, so that call sees the menu as opened.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.persistUiSessionNow
import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.R
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/** Opens the app category context menu for the given tab. */
internal class BrowserTabContextMenuHandler(
    private val context: Context,
    private val sharedState: HomeSharedState,
    private val lastSelectedAppCategoryIdDelegate: MutableState<String?>,
    private val activeAppCategoryIdDelegate: MutableState<String?>,
    private val dialogMenuOriginDelegate: MutableState<ContextMenuOrigin>,
    private val contextMenuContextualOverrideDelegate: MutableState<List<ContextMenuAction>?>,
    private val previousContextMenuStateDelegate: MutableState<ContextMenuSnapshot?>,
    private val showSystemContextMenuActionsDelegate: MutableState<Boolean>,
    private val contextMenuTitleDelegate: MutableState<String>,
    private val contextMenuFocusedIndexDelegate: MutableIntState,
    private val contextMenuFocusKeyDelegate: MutableState<Int>,
    private val activeRomCategoryIdDelegate: MutableState<String?>,
    private val homeDialogMenuStateDelegate: MutableState<HomeDialogMenuState>,
    private val showContextMenuDelegate: MutableState<Boolean>,
    private val activeSectionDelegate: MutableState<HomePrimarySection>,
    private val romCategoryLayoutModeDelegate: MutableState<RomCategoryLayoutMode>,
    private val appCategoryLayoutModeDelegate: MutableState<RomCategoryLayoutMode>,
    private val lastSelectedRomCategoryIdDelegate: MutableState<String?>,
    private val focusedRomCategoryIdDelegate: MutableState<String?>,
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
) : (BrowserTabState) -> Unit {
    // The tab is stored as the last selected app category, but the active one is cleared, so the
    // tab is marked without being entered; the menu state below also gets a null app category.
    override fun invoke(tab: BrowserTabState) {
        this.lastSelectedAppCategoryIdDelegate.value = tab.id
        this.activeAppCategoryIdDelegate.value = null
        // The origin records that the menu came from an app category. The cleared override and
        // snapshot mean it starts from its default action list, with no earlier menu to return to.
        this.dialogMenuOriginDelegate.value = ContextMenuOrigin.AppCategory
        this.contextMenuContextualOverrideDelegate.value = null
        this.previousContextMenuStateDelegate.value = null
        // The system actions flag is turned on at each call, whatever an earlier menu left it at.
        this.showSystemContextMenuActionsDelegate.value = true
        // The title resource is formatted with two arguments: the tab label and the filtered entry
        // count from the shared browser state. For a tab labelled "Games" with 12 entries passing
        // the filter, getString receives "Games" and 12.
        val title = context.getString(R.string.home_context_actions_title, tab.label, this.sharedState.browserState.filteredCount)
        this.contextMenuTitleDelegate.value = title
        // Focus goes back to the first entry, and the key is bumped so it always holds a new
        // value, which lets observers of the key react even when the index was already 0. At
        // Int.MAX_VALUE the addition wraps to Int.MIN_VALUE, which still differs.
        this.contextMenuFocusedIndexDelegate.value = 0
        this.contextMenuFocusKeyDelegate.value = this.contextMenuFocusKeyDelegate.value + 1
        // The section is fixed to Apps whatever section is active, and the current ROM category is
        // kept. The same title string is reused, so the title holder and the menu state agree.
        this.homeDialogMenuStateDelegate.value = HomeDialogMenuState.TopLevel(
            section = HomePrimarySection.Apps,
            activeRomCategoryId = this.activeRomCategoryIdDelegate.value,
            activeAppCategoryId = null,
            contextTitle = title,
        )
        // The show flag is set only after title, focus and menu state are in place, so anything
        // reading it finds the menu already set up.
        this.showContextMenuDelegate.value = true
        // The holders themselves, not their values, are passed, including many this method never
        // writes, so the call sees each update above along with the untouched session state.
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

/*
 * Opens the app-browser dialog for an app when editing is allowed, by writing a series of shared
 * Compose state holders and then saving the UI session. The handler implements (InstalledApp) ->
 * Unit, so it can be passed wherever a per-app callback is expected. Each call runs in a fixed
 * order: it notifies the focus callback, sets the menu origin, resolves the active category tab,
 * hides the context menu, sets the dialog state, bumps the focus key, and persists. The state
 * holders it receives are shared with the rest of the home screen, and this class only writes to
 * them through the HomeScreenRuntimeHost helpers.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.readNewDialogFocusKey
import com.calnovik.launcher.ui.home.writeNewDialogFocusKey
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.persistUiSessionNow
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.readActiveAppCategoryId
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setDialogMenuOrigin
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setHomeDialogMenuState
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setShowContextMenu
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * Holds the shared state holders it writes, plus the full set that persistUiSessionNow needs, so a
 * call takes only the app.
 */
internal class AppBrowserOpenHandler(
    private val allowEditing: Boolean,
    private val handleAppFocused: (InstalledApp) -> Unit,
    private val sharedState: HomeSharedState,
    private val dialogMenuOrigin: MutableState<ContextMenuOrigin>,
    private val activeAppCategoryId: MutableState<String>,
    private val showContextMenu: MutableState<Boolean>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val newDialogFocusKey: MutableIntState,
    private val activeSection: MutableState<HomePrimarySection>,
    private val romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val activeRomCategoryId: MutableState<String>,
    private val lastSelectedRomCategoryId: MutableState<String>,
    private val focusedRomCategoryId: MutableState<String>,
    private val lastSelectedAppCategoryId: MutableState<String>,
    private val focusedRomBrowserRomId: MutableState<String>,
    private val focusedAppBrowserPackageName: MutableState<String>,
    private val isSearchActive: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val quickAccessReturnKey: MutableState<String>,
    private val quickAccessLastFocusedKey: MutableState<String>,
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
        // When editing is disabled, the whole call does nothing: no focus callback, no state
        // writes and no persistence.
        if (!allowEditing) return
        // The focus callback runs before any dialog state changes, so whatever it does happens
        // while the previous menu state is still in place.
        handleAppFocused(app)
        setDialogMenuOrigin(dialogMenuOrigin, ContextMenuOrigin.AppBrowser)
        // This looks up the browser tab whose id equals the active app category id; if no tab
        // matches, for example when the id refers to a removed category, firstOrNull yields null
        // and the dialog opens with a null category.
        val activeTab = sharedState.browserState.tabs.firstOrNull { it.id == readActiveAppCategoryId(activeAppCategoryId) }
        // The context menu is turned off before the app-browser dialog state is set, so both are
        // never requested at the same time.
        setShowContextMenu(showContextMenu, false)
        setHomeDialogMenuState(
            homeDialogMenuState,
            HomeDialogMenuState.AppBrowser(
                category = activeTab,
                selectedApp = app,
            ),
        )
        // The focus key is read and incremented by one, so 4 becomes 5, and each dialog opening
        // writes a value different from the one before it.
        val next = readNewDialogFocusKey(newDialogFocusKey) + 1
        writeNewDialogFocusKey(newDialogFocusKey, next)
        // Persistence runs last, after the origin, menu state and focus key have been written, so
        // any reads of those holders inside it see the values just set rather than the old ones.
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

/*
 * Implements the dismiss handler for the home screen's context menu as a function object. Invoking
 * it clears previews and menu state, then looks at the active section and whether a category is
 * open. Based on that, it commits any pending layout choices through HomeSharedCallbacks and
 * increments the focus counter for the pane those two values select. Every read and write of the
 * shared Compose state goes through HomeScreenRuntimeHost. Pending ROM values are read before they
 * are set to null, so the commit steps must keep running ahead of the resets at the end.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.ui.details.DetailBackgroundPreviewController
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.launcher.ui.theme.ThemePreviewController

// Closes the context menu, commits pending layout choices and bumps the matching focus signal.
internal class HomeDialogCloseAction(
    private val defaultContextMenuTitle: String,
    private val isAddTabDialogVisible: Boolean,
    private val homeDialogState: HomeDialogState,
    private val showContextMenu: MutableState<Boolean>,
    private val homeDialogMenuState: MutableState<HomeDialogMenuState>,
    private val contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
    private val showSystemContextMenuActions: MutableState<Boolean>,
    private val contextMenuTitle: MutableState<String>,
    private val activeSection: MutableState<HomePrimarySection>,
    private val activeRomCategoryId: MutableState<String?>,
    private val pendingRomCategoryLayoutMode: MutableState<RomCategoryLayoutMode?>,
    private val callbacks: HomeSharedCallbacks,
    private val romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val romCategoryFocusSignal: MutableIntState,
    private val activeAppCategoryId: MutableState<String?>,
    private val pendingAppCategoryLayoutMode: MutableState<RomCategoryLayoutMode?>,
    private val appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    private val appsCategoryFocusSignal: MutableIntState,
    private val appsBrowserFocusSignal: MutableIntState,
    private val showAddTabNameDialog: MutableState<Boolean>,
    private val pendingRomLayoutMode: MutableState<BrowserLayoutMode?>,
    private val pendingRomListLayout: MutableState<BrowserListLayout?>,
    private val romBrowserFocusSignal: MutableIntState,
    private val pendingAppLayoutMode: MutableState<BrowserLayoutMode>,
    private val pendingAppListLayout: MutableState<BrowserListLayout>,
    private val pendingAppBrowserGridRows: MutableState<Int>,
    private val pendingAppBrowserGridColumns: MutableState<Int>,
    private val pendingAppBrowserCompactRows: MutableState<Int>,
    private val pendingAppBrowserHorizontalIconSizeLevel: MutableState<Int>,
    private val pendingAppBrowserVerticalNeighbors: MutableState<Int>,
    private val pendingAppBrowserXmbIconSizeLevel: MutableState<Int>,
    private val sharedState: HomeSharedState
) : () -> Unit {
    // Order matters here: the ROM category and ROM browser branches read pending layout values
    // before the resets near the end set them to null, so moving those resets earlier would drop
    // the user's choices without any error.
    override fun invoke() {
        // Both shared preview controllers are cleared up front, before any menu state changes.
        ThemePreviewController.clearPreview()
        DetailBackgroundPreviewController.clearPreview()
        HomeScreenRuntimeHost.setShowContextMenu(
            state = showContextMenu,
            value = false
        )
        // Only a top-level menu is hidden here; any other HomeDialogMenuState is left as it is.
        if (HomeScreenRuntimeHost.getHomeDialogMenuState(homeDialogMenuState) is HomeDialogMenuState.TopLevel) {
            HomeScreenRuntimeHost.setHomeDialogMenuState(
                state = homeDialogMenuState,
                value = HomeDialogMenuState.Hidden
            )
        }
        // This write and the next two put the menu's defaults back: no contextual action override,
        // system actions shown again, and the title passed to the constructor.
        HomeScreenRuntimeHost.setContextMenuContextualOverride(
            state = contextMenuContextualOverride,
            value = null
        )
        HomeScreenRuntimeHost.setShowSystemContextMenuActions(
            state = showSystemContextMenuActions,
            value = true
        )
        HomeScreenRuntimeHost.setContextMenuTitle(
            state = contextMenuTitle,
            value = defaultContextMenuTitle
        )
        // ROM category overview case: the Roms section is active and no ROM category is open.
        if (HomeScreenRuntimeHost.getActiveSection(activeSection) == HomePrimarySection.Roms &&
            HomeScreenRuntimeHost.getActiveRomCategoryId(activeRomCategoryId) == null
        ) {
            // A pending category layout is committed only when one was chosen; the focus bump
            // below happens either way.
            HomeScreenRuntimeHost.getPendingRomCategoryLayoutMode(pendingRomCategoryLayoutMode)?.let { mode ->
                callbacks.run {
                    HomeScreenRuntimeHost.setRomCategoryLayoutMode(
                        state = romCategoryLayoutMode,
                        value = mode
                    )
                    // Each mode is split into two booleans. For example, Xmb gives false to the
                    // list callback and true to the XMB callback, List gives true and false, and
                    // any other mode gives false to both.
                    onRomCategoryLayoutChange(mode == RomCategoryLayoutMode.List)
                    onRomCategoryXmbEnabledChange(mode == RomCategoryLayoutMode.Xmb)
                }
            }
            // The signal works as a counter: going from, say, 4 to 5 changes the value, and that
            // change is what a reader of the MutableIntState can react to; the number itself
            // carries no meaning.
            val romFocusCurrent = HomeScreenRuntimeHost.getRomCategoryFocusSignal(romCategoryFocusSignal)
            HomeScreenRuntimeHost.setRomCategoryFocusSignal(
                signal = romCategoryFocusSignal,
                value = romFocusCurrent + 1
            )
        }
        if (HomeScreenRuntimeHost.getActiveSection(activeSection) == HomePrimarySection.Apps) {
            // In Apps, a null category id means the category overview gets its pending layout and
            // a focus bump. Otherwise only the app browser's focus signal is incremented, and its
            // layout is handled by applyPendingAppBrowserDialogChanges further down.
            if (HomeScreenRuntimeHost.getActiveAppCategoryId(activeAppCategoryId) == null) {
                HomeScreenRuntimeHost.getPendingAppCategoryLayoutMode(pendingAppCategoryLayoutMode)?.let { mode ->
                    callbacks.run {
                        HomeScreenRuntimeHost.setAppCategoryLayoutMode(
                            state = appCategoryLayoutMode,
                            value = mode
                        )
                        onAppCategoryLayoutChange(mode == RomCategoryLayoutMode.List)
                        onAppCategoryXmbEnabledChange(mode == RomCategoryLayoutMode.Xmb)
                    }
                }
                val appFocusCurrent = HomeScreenRuntimeHost.getAppsCategoryFocusSignal(appsCategoryFocusSignal)
                HomeScreenRuntimeHost.setAppsCategoryFocusSignal(
                    signal = appsCategoryFocusSignal,
                    value = appFocusCurrent + 1
                )
            } else {
                val appFocusCurrent = HomeScreenRuntimeHost.getAppsBrowserFocusSignal(appsBrowserFocusSignal)
                HomeScreenRuntimeHost.setAppsBrowserFocusSignal(
                    signal = appsBrowserFocusSignal,
                    value = appFocusCurrent + 1
                )
            }
        }
        // isAddTabDialogVisible is the value captured when this action was built, not one read at
        // invoke time. When it is true, the add-tab flow is dismissed instead of the dialog's
        // editing targets being cleared.
        if (isAddTabDialogVisible) {
            HomeScreenRuntimeHost.dismissAddTabFlow(
                callbacks = callbacks,
                homeDialogMenuState = homeDialogMenuState,
                showAddTabNameDialog = showAddTabNameDialog
            )
        } else {
            homeDialogState.clearEditingTargets()
        }
        // ROM browser case: a ROM category is open. The pending browser layout mode and list
        // layout are forwarded separately, each only when non-null, and the browser focus signal
        // is bumped.
        if (HomeScreenRuntimeHost.getActiveSection(activeSection) == HomePrimarySection.Roms &&
            HomeScreenRuntimeHost.getActiveRomCategoryId(activeRomCategoryId) != null
        ) {
            HomeScreenRuntimeHost.getPendingRomLayoutMode(pendingRomLayoutMode)?.let { mode ->
                callbacks.onUpdateRomBrowserLayoutMode(mode)
            }
            HomeScreenRuntimeHost.getPendingRomListLayout(pendingRomListLayout)?.let { layout ->
                callbacks.onUpdateRomBrowserListLayout(layout)
            }
            val romFocusCurrent = HomeScreenRuntimeHost.getRomBrowserFocusSignal(romBrowserFocusSignal)
            HomeScreenRuntimeHost.setRomBrowserFocusSignal(
                signal = romBrowserFocusSignal,
                value = romFocusCurrent + 1
            )
        }
        // Pending ROM values are cleared whatever the section, so a choice that no branch above
        // applied is discarded instead of being carried into the next dialog.
        HomeScreenRuntimeHost.setPendingRomLayoutMode(
            state = pendingRomLayoutMode,
            value = null
        )
        HomeScreenRuntimeHost.setPendingRomListLayout(
            state = pendingRomListLayout,
            value = null
        )
        HomeScreenRuntimeHost.setPendingRomCategoryLayoutMode(
            state = pendingRomCategoryLayoutMode,
            value = null
        )
        // The pending app browser settings are passed on as non-nullable state holders along with
        // sharedState; unlike the nullable ROM values, nothing here resets them.
        HomeScreenRuntimeHost.applyPendingAppBrowserDialogChanges(
            callbacks = callbacks,
            pendingAppLayoutMode = pendingAppLayoutMode,
            pendingAppListLayout = pendingAppListLayout,
            pendingAppBrowserGridRows = pendingAppBrowserGridRows,
            pendingAppBrowserGridColumns = pendingAppBrowserGridColumns,
            pendingAppBrowserCompactRows = pendingAppBrowserCompactRows,
            pendingAppBrowserHorizontalIconSizeLevel = pendingAppBrowserHorizontalIconSizeLevel,
            pendingAppBrowserVerticalNeighbors = pendingAppBrowserVerticalNeighbors,
            pendingAppBrowserXmbIconSizeLevel = pendingAppBrowserXmbIconSizeLevel,
            sharedState = sharedState
        )
        // Cleared last, after both the Apps category branch above and the app browser commit have
        // run.
        HomeScreenRuntimeHost.setPendingAppCategoryLayoutMode(
            state = pendingAppCategoryLayoutMode,
            value = null
        )
    }
}

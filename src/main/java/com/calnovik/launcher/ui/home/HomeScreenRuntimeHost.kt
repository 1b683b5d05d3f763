package com.calnovik.launcher.ui.home

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomeInputMode
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot
import com.calnovik.launcher.ui.home.shared.HomeUiSessionStore
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode

/**
 * The home screen's shared steps: the state reads and writes of [HomeScreenStateAccess] plus the
 * actions that several of the home screen's small handlers run the same way.
 */
internal object HomeScreenRuntimeHost : HomeScreenStateAccess {

    fun clearProgressDialog(
        state: MutableState<ContextMenuProgressDialogState?>,
        value: ContextMenuProgressDialogState?,
    ) {
        state.value = value
    }

    fun <T> updateAssetStorageLocation(state: MutableState<T>, location: T) {
        state.value = location
    }

    /**
     * Applies a ROM search: the query becomes the draft and the active filter, and the search
     * dialog and any context menu close.
     */
    fun applyRomSearch(
        callbacks: HomeSharedCallbacks,
        romSearchDraft: MutableState<String>,
        isSearchActive: MutableState<Boolean>,
        showContextMenu: MutableState<Boolean>,
        showRomSearchDialog: MutableState<Boolean>,
        contextMenuJustClosed: MutableState<Boolean>,
        value: String,
    ) {
        val query = value.trim()
        romSearchDraft.value = query
        isSearchActive.value = query.isNotEmpty()
        callbacks.onSearchQueryChange(query)
        showRomSearchDialog.value = false
        if (showContextMenu.value) {
            showContextMenu.value = false
            contextMenuJustClosed.value = true
        }
    }

    /**
     * A touch switches the home screen to touch input; any input counts as user interaction.
     */
    fun recordTouchInteraction(
        callbacks: HomeSharedCallbacks,
        interactionMode: MutableState<HomeInteractionMode>,
    ) {
        val current = interactionMode.value
        if (current.inputMode != HomeInputMode.Touch) {
            interactionMode.value = current.copy(inputMode = HomeInputMode.Touch)
        }
        callbacks.onUserInteraction()
    }

    /**
     * Raises the focus signal of the active section, so that section takes focus again.
     */
    fun requestActiveSectionFocus(
        canRequestSectionFocus: Boolean,
        activeSection: MutableState<HomePrimarySection>,
        quickAccessFocusSignal: MutableIntState,
        activeAppCategoryId: MutableState<String?>,
        appsCategoryFocusSignal: MutableIntState,
        appsBrowserFocusSignal: MutableIntState,
        activeRomCategoryId: MutableState<String?>,
        romCategoryFocusSignal: MutableIntState,
        romBrowserFocusSignal: MutableIntState,
        retroFocusSignal: MutableIntState,
        friendsFocusSignal: MutableIntState,
    ) {
        if (!canRequestSectionFocus) return
        when (activeSection.value) {
            HomePrimarySection.Home -> quickAccessFocusSignal.intValue += 1
            HomePrimarySection.Apps ->
                if (activeAppCategoryId.value == null) appsCategoryFocusSignal.intValue += 1
                else appsBrowserFocusSignal.intValue += 1
            HomePrimarySection.Roms ->
                if (activeRomCategoryId.value == null) romCategoryFocusSignal.intValue += 1
                else romBrowserFocusSignal.intValue += 1
            HomePrimarySection.RetroAchievements -> retroFocusSignal.intValue += 1
            HomePrimarySection.Friends -> friendsFocusSignal.intValue += 1
        }
    }

    /**
     * Closes the add-console flow: the name dialog and the add/edit dialog go away and the add-tab
     * state is reset.
     */
    fun dismissAddTabFlow(
        callbacks: HomeSharedCallbacks,
        homeDialogMenuState: MutableState<HomeDialogMenuState>,
        showAddTabNameDialog: MutableState<Boolean>,
    ) {
        showAddTabNameDialog.value = false
        if (homeDialogMenuState.value is HomeDialogMenuState.AddEditConsole) {
            homeDialogMenuState.value = HomeDialogMenuState.Hidden
        }
        callbacks.onAddTabClearError()
        callbacks.onAddTabAcknowledge()
    }

    /**
     * Shows [items] in the progress dialog under [title] and moves focus into it.
     */
    fun showProgressMenu(
        state: MutableState<ContextMenuProgressDialogState?>,
        focusKey: MutableIntState,
        title: String,
        items: List<ContextMenuItem>,
    ) {
        state.value = ContextMenuProgressDialogState(title = title, items = items)
        focusKey.intValue += 1
    }

    /**
     * The custom scraper query as typed, trimmed; null when nothing usable was typed.
     */
    fun resolveCustomScraperQuery(context: Context, customScraperQueryDraft: MutableState<String>): String? =
        customScraperQueryDraft.value.trim().takeIf { it.isNotEmpty() }

    /**
     * The home screen's navigation and dialog state as one snapshot, read from the state holders
     * at the time of the call.
     */
    fun currentUiSessionSnapshot(
        activeSection: State<HomePrimarySection?>,
        romCategoryLayoutMode: State<RomCategoryLayoutMode?>,
        appCategoryLayoutMode: State<RomCategoryLayoutMode?>,
        activeRomCategoryId: State<String?>,
        lastSelectedRomCategoryId: State<String?>,
        focusedRomCategoryId: State<String?>,
        activeAppCategoryId: State<String?>,
        lastSelectedAppCategoryId: State<String?>,
        focusedAppCategoryId: State<String?>,
        focusedRomBrowserRomId: State<String?>,
        focusedAppBrowserPackageName: State<String?>,
        isSearchActive: State<Boolean>,
        isEditing: State<Boolean>,
        quickAccessReturnKey: State<String?>,
        quickAccessLastFocusedKey: State<String?>,
        homeDialogMenuState: State<HomeDialogMenuState?>,
        dialogMenuOrigin: State<ContextMenuOrigin?>,
        newDialogFocusKey: State<Int>,
        platformCategorySubmenuPath: State<List<String>?>,
        platformCategoryReturnState: State<HomeDialogMenuState.PlatformCategory?>,
        platformCategoryReturnSubmenuPath: State<List<String>?>,
        progressDialogState: State<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: State<Int>,
        settingsReturnMenuState: State<HomeDialogMenuState?>,
        settingsReturnPlatformSubmenuPath: State<List<String>?>,
        settingsReturnProgressDialogState: State<ContextMenuProgressDialogState?>,
        settingsReturnProgressDialogFocusKey: State<Int>,
    ): HomeUiSessionSnapshot {
        val stored = HomeUiSessionStore.snapshot()
        return stored.copy(
            activeSection = activeSection.value,
            romCategoryLayoutMode = romCategoryLayoutMode.value,
            appCategoryLayoutMode = appCategoryLayoutMode.value,
            activeRomCategoryId = activeRomCategoryId.value,
            lastSelectedRomCategoryId = lastSelectedRomCategoryId.value,
            focusedRomCategoryId = focusedRomCategoryId.value,
            activeAppCategoryId = activeAppCategoryId.value,
            lastSelectedAppCategoryId = lastSelectedAppCategoryId.value,
            focusedAppCategoryId = focusedAppCategoryId.value,
            focusedRomBrowserRomId = focusedRomBrowserRomId.value,
            focusedAppBrowserPackageName = focusedAppBrowserPackageName.value,
            isSearchActive = isSearchActive.value,
            isEditing = isEditing.value,
            quickAccessReturnKey = quickAccessReturnKey.value,
            quickAccessFocusedKey = quickAccessLastFocusedKey.value,
            homeDialogMenuState = homeDialogMenuState.value ?: HomeDialogMenuState.Hidden,
            dialogMenuOrigin = dialogMenuOrigin.value,
            newDialogFocusKey = newDialogFocusKey.value,
            platformCategorySubmenuPath = platformCategorySubmenuPath.value.orEmpty(),
            platformCategoryReturnState = platformCategoryReturnState.value,
            platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPath.value.orEmpty(),
            progressDialogState = progressDialogState.value,
            progressDialogFocusKey = progressDialogFocusKey.value,
            settingsReturnMenuState = settingsReturnMenuState.value,
            settingsReturnPlatformSubmenuPath = settingsReturnPlatformSubmenuPath.value.orEmpty(),
            settingsReturnProgressDialogState = settingsReturnProgressDialogState.value,
            settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKey.value,
        )
    }

    /**
     * Stores the current snapshot in [HomeUiSessionStore] right away, so a display swap or a
     * recreated screen restores exactly this state.
     */
    fun persistUiSessionNow(
        activeSection: State<HomePrimarySection?>,
        romCategoryLayoutMode: State<RomCategoryLayoutMode?>,
        appCategoryLayoutMode: State<RomCategoryLayoutMode?>,
        activeRomCategoryId: State<String?>,
        lastSelectedRomCategoryId: State<String?>,
        focusedRomCategoryId: State<String?>,
        activeAppCategoryId: State<String?>,
        lastSelectedAppCategoryId: State<String?>,
        focusedAppCategoryId: State<String?>,
        focusedRomBrowserRomId: State<String?>,
        focusedAppBrowserPackageName: State<String?>,
        isSearchActive: State<Boolean>,
        isEditing: State<Boolean>,
        quickAccessReturnKey: State<String?>,
        quickAccessLastFocusedKey: State<String?>,
        homeDialogMenuState: State<HomeDialogMenuState?>,
        dialogMenuOrigin: State<ContextMenuOrigin?>,
        newDialogFocusKey: State<Int>,
        platformCategorySubmenuPath: State<List<String>?>,
        platformCategoryReturnState: State<HomeDialogMenuState.PlatformCategory?>,
        platformCategoryReturnSubmenuPath: State<List<String>?>,
        progressDialogState: State<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: State<Int>,
        settingsReturnMenuState: State<HomeDialogMenuState?>,
        settingsReturnPlatformSubmenuPath: State<List<String>?>,
        settingsReturnProgressDialogState: State<ContextMenuProgressDialogState?>,
        settingsReturnProgressDialogFocusKey: State<Int>,
    ) {
        HomeUiSessionStore.set(
            currentUiSessionSnapshot(
                activeSection, romCategoryLayoutMode, appCategoryLayoutMode, activeRomCategoryId,
                lastSelectedRomCategoryId, focusedRomCategoryId, activeAppCategoryId,
                lastSelectedAppCategoryId, focusedAppCategoryId, focusedRomBrowserRomId,
                focusedAppBrowserPackageName, isSearchActive, isEditing, quickAccessReturnKey,
                quickAccessLastFocusedKey, homeDialogMenuState, dialogMenuOrigin, newDialogFocusKey,
                platformCategorySubmenuPath, platformCategoryReturnState,
                platformCategoryReturnSubmenuPath, progressDialogState, progressDialogFocusKey,
                settingsReturnMenuState, settingsReturnPlatformSubmenuPath,
                settingsReturnProgressDialogState, settingsReturnProgressDialogFocusKey,
            ),
        )
    }

    fun openIisuSettingsFromDialogSystem(
        homeDialogMenuState: MutableState<in HomeDialogMenuState>,
        settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
        settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: MutableIntState,
        settingsReturnProgressDialogFocusKey: MutableIntState,
        platformCategorySubmenuPath: State<List<String>?>,
        settingsReturnPlatformSubmenuPath: MutableState<in List<String>>,
        showContextMenu: MutableState<Boolean>,
        newDialogFocusKey: MutableIntState,
        activeSection: State<HomePrimarySection?>,
        romCategoryLayoutMode: State<RomCategoryLayoutMode?>,
        appCategoryLayoutMode: State<RomCategoryLayoutMode?>,
        activeRomCategoryId: State<String?>,
        lastSelectedRomCategoryId: State<String?>,
        focusedRomCategoryId: State<String?>,
        activeAppCategoryId: State<String?>,
        lastSelectedAppCategoryId: State<String?>,
        focusedAppCategoryId: State<String?>,
        focusedRomBrowserRomId: State<String?>,
        focusedAppBrowserPackageName: State<String?>,
        isSearchActive: State<Boolean>,
        isEditing: State<Boolean>,
        quickAccessReturnKey: State<String?>,
        quickAccessLastFocusedKey: State<String?>,
        dialogMenuOrigin: State<ContextMenuOrigin?>,
        platformCategoryReturnState: State<HomeDialogMenuState.PlatformCategory?>,
        platformCategoryReturnSubmenuPath: State<List<String>?>,
    ) = openSettingsFromDialogSystem(
        HomeDialogMenuState.IisuSettings, homeDialogMenuState, settingsReturnMenuState,
        settingsReturnProgressDialogState, progressDialogState, progressDialogFocusKey,
        settingsReturnProgressDialogFocusKey, platformCategorySubmenuPath,
        settingsReturnPlatformSubmenuPath, showContextMenu, newDialogFocusKey, activeSection,
        romCategoryLayoutMode, appCategoryLayoutMode, activeRomCategoryId, lastSelectedRomCategoryId,
        focusedRomCategoryId, activeAppCategoryId, lastSelectedAppCategoryId, focusedAppCategoryId,
        focusedRomBrowserRomId, focusedAppBrowserPackageName, isSearchActive, isEditing,
        quickAccessReturnKey, quickAccessLastFocusedKey, dialogMenuOrigin, platformCategoryReturnState,
        platformCategoryReturnSubmenuPath,
    )

    fun openThorSettingsFromDialogSystem(
        homeDialogMenuState: MutableState<in HomeDialogMenuState>,
        settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
        settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: MutableIntState,
        settingsReturnProgressDialogFocusKey: MutableIntState,
        platformCategorySubmenuPath: State<List<String>?>,
        settingsReturnPlatformSubmenuPath: MutableState<in List<String>>,
        showContextMenu: MutableState<Boolean>,
        newDialogFocusKey: MutableIntState,
        activeSection: State<HomePrimarySection?>,
        romCategoryLayoutMode: State<RomCategoryLayoutMode?>,
        appCategoryLayoutMode: State<RomCategoryLayoutMode?>,
        activeRomCategoryId: State<String?>,
        lastSelectedRomCategoryId: State<String?>,
        focusedRomCategoryId: State<String?>,
        activeAppCategoryId: State<String?>,
        lastSelectedAppCategoryId: State<String?>,
        focusedAppCategoryId: State<String?>,
        focusedRomBrowserRomId: State<String?>,
        focusedAppBrowserPackageName: State<String?>,
        isSearchActive: State<Boolean>,
        isEditing: State<Boolean>,
        quickAccessReturnKey: State<String?>,
        quickAccessLastFocusedKey: State<String?>,
        dialogMenuOrigin: State<ContextMenuOrigin?>,
        platformCategoryReturnState: State<HomeDialogMenuState.PlatformCategory?>,
        platformCategoryReturnSubmenuPath: State<List<String>?>,
    ) = openSettingsFromDialogSystem(
        HomeDialogMenuState.ThorSettings, homeDialogMenuState, settingsReturnMenuState,
        settingsReturnProgressDialogState, progressDialogState, progressDialogFocusKey,
        settingsReturnProgressDialogFocusKey, platformCategorySubmenuPath,
        settingsReturnPlatformSubmenuPath, showContextMenu, newDialogFocusKey, activeSection,
        romCategoryLayoutMode, appCategoryLayoutMode, activeRomCategoryId, lastSelectedRomCategoryId,
        focusedRomCategoryId, activeAppCategoryId, lastSelectedAppCategoryId, focusedAppCategoryId,
        focusedRomBrowserRomId, focusedAppBrowserPackageName, isSearchActive, isEditing,
        quickAccessReturnKey, quickAccessLastFocusedKey, dialogMenuOrigin, platformCategoryReturnState,
        platformCategoryReturnSubmenuPath,
    )

    /**
     * Opens a settings dialog over whatever dialog is showing and remembers that dialog (menu,
     * platform submenu path, progress dialog and its focus key) so closing settings returns to it;
     * the session is stored at once.
     */
    private fun openSettingsFromDialogSystem(
        settings: HomeDialogMenuState,
        homeDialogMenuState: MutableState<in HomeDialogMenuState>,
        settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
        settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogState: MutableState<ContextMenuProgressDialogState?>,
        progressDialogFocusKey: MutableIntState,
        settingsReturnProgressDialogFocusKey: MutableIntState,
        platformCategorySubmenuPath: State<List<String>?>,
        settingsReturnPlatformSubmenuPath: MutableState<in List<String>>,
        showContextMenu: MutableState<Boolean>,
        newDialogFocusKey: MutableIntState,
        activeSection: State<HomePrimarySection?>,
        romCategoryLayoutMode: State<RomCategoryLayoutMode?>,
        appCategoryLayoutMode: State<RomCategoryLayoutMode?>,
        activeRomCategoryId: State<String?>,
        lastSelectedRomCategoryId: State<String?>,
        focusedRomCategoryId: State<String?>,
        activeAppCategoryId: State<String?>,
        lastSelectedAppCategoryId: State<String?>,
        focusedAppCategoryId: State<String?>,
        focusedRomBrowserRomId: State<String?>,
        focusedAppBrowserPackageName: State<String?>,
        isSearchActive: State<Boolean>,
        isEditing: State<Boolean>,
        quickAccessReturnKey: State<String?>,
        quickAccessLastFocusedKey: State<String?>,
        dialogMenuOrigin: State<ContextMenuOrigin?>,
        platformCategoryReturnState: State<HomeDialogMenuState.PlatformCategory?>,
        platformCategoryReturnSubmenuPath: State<List<String>?>,
    ) {
        val current = homeDialogMenuState.value as HomeDialogMenuState?
        val returnPath = platformCategorySubmenuPath.value.orEmpty()
        settingsReturnMenuState.value = current?.takeIf {
            it != HomeDialogMenuState.Hidden &&
                it != HomeDialogMenuState.IisuSettings &&
                it != HomeDialogMenuState.ThorSettings
        }
        settingsReturnPlatformSubmenuPath.value = returnPath
        settingsReturnProgressDialogState.value = progressDialogState.value
        settingsReturnProgressDialogFocusKey.intValue = progressDialogFocusKey.intValue
        progressDialogState.value = null
        showContextMenu.value = false
        homeDialogMenuState.value = settings
        newDialogFocusKey.intValue += 1
        HomeUiSessionStore.set(
            currentUiSessionSnapshot(
                activeSection, romCategoryLayoutMode, appCategoryLayoutMode, activeRomCategoryId,
                lastSelectedRomCategoryId, focusedRomCategoryId, activeAppCategoryId,
                lastSelectedAppCategoryId, focusedAppCategoryId, focusedRomBrowserRomId,
                focusedAppBrowserPackageName, isSearchActive, isEditing, quickAccessReturnKey,
                quickAccessLastFocusedKey, mutableStateOf(settings), dialogMenuOrigin, newDialogFocusKey,
                platformCategorySubmenuPath, platformCategoryReturnState,
                platformCategoryReturnSubmenuPath, progressDialogState, progressDialogFocusKey,
                settingsReturnMenuState, mutableStateOf(returnPath),
                settingsReturnProgressDialogState, settingsReturnProgressDialogFocusKey,
            ),
        )
    }
}

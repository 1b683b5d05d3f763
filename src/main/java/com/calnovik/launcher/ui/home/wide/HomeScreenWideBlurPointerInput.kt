/*
 * Attaches touch handling to the blurred backdrop of the wide home screen. The one suspend
 * extension on PointerInputScope takes the screen's read-only inputs and many mutable Compose
 * state holders. The holders cover dialogs, the context menu, rom and app category selection,
 * focus keys and saved return paths. It passes them unchanged into homeScreenWideBlurPointerEvents
 * inside a single awaitPointerEventScope. No holder is read or written here, so every state change
 * made in response to a touch happens in the callee through the caller's own holders. When the
 * blur is hidden the function returns at once without waiting for any event.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.HomeDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.dialog.contextMenu.legacy.ContextMenuSnapshot
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.roms.RomItem

/**
 * Being a suspend extension on PointerInputScope, this can only run inside a pointer input block,
 * for example one given to Modifier.pointerInput. Plain parameters such as blurVisible,
 * isAddTabDialogVisible, romsByTab, romTabs and defaultContextMenuTitle are values taken when the
 * block starts. A later change to them reaches this code only if the block is started again. The
 * MutableState and MutableIntState parameters are passed as holders rather than values so the
 * callee can write new dialog, menu, focus and selection state back to the caller. For example, it
 * could set showContextMenu.value to false and the caller would see that change.
 */
internal suspend fun PointerInputScope.homeScreenWideBlurPointerInput(
    blurVisible: Boolean,
    isAddTabDialogVisible: Boolean,
    sharedState: HomeSharedState,
    sharedCallbacks: HomeSharedCallbacks,
    homeDialogState: HomeDialogState,
    romsByTab: Map<String, List<RomItem>>,
    defaultContextMenuTitle: String,
    showContextMenu: MutableState<Boolean>,
    homeDialogMenuState: MutableState<HomeDialogMenuState>,
    progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    showCommandPicker: MutableState<Boolean>,
    showAddTabNameDialog: MutableState<Boolean>,
    showRomSearchDialog: MutableState<Boolean>,
    platformCategorySubmenuPath: MutableState<List<String>>,
    platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory>,
    platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    settingsReturnMenuState: MutableState<HomeDialogMenuState>,
    settingsReturnPlatformSubmenuPath: MutableState<List<String>>,
    settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    settingsReturnProgressDialogFocusKey: MutableIntState,
    dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    forceBlurDismiss: MutableState<Boolean>,
    activeSection: MutableState<HomePrimarySection?>,
    romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    activeRomCategoryId: MutableState<String?>,
    lastSelectedRomCategoryId: MutableState<String?>,
    focusedRomCategoryId: MutableState<String?>,
    activeAppCategoryId: MutableState<String?>,
    lastSelectedAppCategoryId: MutableState<String?>,
    focusedRomBrowserRomId: MutableState<String?>,
    focusedAppBrowserPackageName: MutableState<String?>,
    isSearchActive: MutableState<Boolean>,
    isEditing: MutableState<Boolean>,
    quickAccessReturnKey: MutableState<String?>,
    quickAccessLastFocusedKey: MutableState<String?>,
    newDialogFocusKey: MutableIntState,
    progressDialogFocusKey: MutableIntState,
    focusedRomCategory: MutableState<RomCategorySelection?>,
    shouldNudgeProfile: MutableState<Boolean>,
    romTabs: List<BrowserTabState>,
    context: Context,
    contextMenuTitle: MutableState<String>,
    contextMenuContextualOverride: MutableState<List<ContextMenuAction>?>,
    previousContextMenuState: MutableState<ContextMenuSnapshot?>,
    showSystemContextMenuActions: MutableState<Boolean>,
    contextMenuFocusedIndex: MutableIntState,
    contextMenuFocusKey: MutableState<Int>,
) {
    // Pointer events on the blur layer are only handled while it is shown
    if (!blurVisible) return
    // Opens one event scope for the whole call. Receiving events is left entirely to
    // homeScreenWideBlurPointerEvents. This function resumes, and then returns, only once that
    // callee returns or the coroutine is cancelled, so nothing here runs between individual
    // events.
    awaitPointerEventScope {
        // Every argument is passed by name to a parameter of the same name, in the same order as
        // this function's own parameter list. blurVisible is the only input not forwarded, because
        // it has already been checked above. A new piece of state that the blur handler needs must
        // be added both to the signature above and to this call.
        homeScreenWideBlurPointerEvents(
            isAddTabDialogVisible = isAddTabDialogVisible,
            sharedState = sharedState,
            sharedCallbacks = sharedCallbacks,
            homeDialogState = homeDialogState,
            romsByTab = romsByTab,
            defaultContextMenuTitle = defaultContextMenuTitle,
            showContextMenu = showContextMenu,
            homeDialogMenuState = homeDialogMenuState,
            progressDialogState = progressDialogState,
            showCommandPicker = showCommandPicker,
            showAddTabNameDialog = showAddTabNameDialog,
            showRomSearchDialog = showRomSearchDialog,
            platformCategorySubmenuPath = platformCategorySubmenuPath,
            platformCategoryReturnState = platformCategoryReturnState,
            platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPath,
            settingsReturnMenuState = settingsReturnMenuState,
            settingsReturnPlatformSubmenuPath = settingsReturnPlatformSubmenuPath,
            settingsReturnProgressDialogState = settingsReturnProgressDialogState,
            settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKey,
            dialogMenuOrigin = dialogMenuOrigin,
            forceBlurDismiss = forceBlurDismiss,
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
            newDialogFocusKey = newDialogFocusKey,
            progressDialogFocusKey = progressDialogFocusKey,
            focusedRomCategory = focusedRomCategory,
            shouldNudgeProfile = shouldNudgeProfile,
            romTabs = romTabs,
            context = context,
            contextMenuTitle = contextMenuTitle,
            contextMenuContextualOverride = contextMenuContextualOverride,
            previousContextMenuState = previousContextMenuState,
            showSystemContextMenuActions = showSystemContextMenuActions,
            contextMenuFocusedIndex = contextMenuFocusedIndex,
            contextMenuFocusKey = contextMenuFocusKey,
        )
    }
}

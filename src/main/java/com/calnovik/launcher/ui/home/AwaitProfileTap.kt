/*
 * Watches the pointer input for a clean press-and-release and, for each one, passes the home
 * screen's dialog, focus, section and category state holders to
 * HomeScreenRuntimeHost.handleProfileTapped. It is a suspend extension on AwaitPointerEventScope,
 * so it runs inside a pointer-input block and keeps listening until that coroutine ends. Apart
 * from reading pointer events, it changes no state itself. Every state change comes from the
 * handler, which receives each argument unchanged.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.state.RomCategorySelection
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState
import com.calnovik.launcher.ui.home.shared.ContextMenuOrigin
import com.calnovik.launcher.ui.home.shared.HomeDialogMenuState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.launcher.ui.home.shared.HomeSharedState
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.roms.RomItem

/**
 * The parameters map one for one onto handleProfileTapped's named arguments. Plain values such as
 * overlayActive, romsByTab, romTabs and defaultContextMenuTitle stay fixed for the life of this
 * call. The MutableState and MutableIntState holders are passed by reference, so the handler sees
 * their contents as they are at the moment of each tap.
 */
internal suspend fun AwaitPointerEventScope.awaitProfileTap(
    overlayActive: Boolean,
    callbacks: HomeSharedCallbacks,
    homeDialogState: HomeDialogState,
    sharedState: HomeSharedState,
    romsByTab: Map<String, List<RomItem>>,
    defaultContextMenuTitle: String,
    showContextMenu: MutableState<Boolean>,
    showCommandPicker: MutableState<Boolean>,
    showAddTabNameDialog: MutableState<Boolean>,
    showRomSearchDialog: MutableState<Boolean>,
    homeDialogMenuState: MutableState<HomeDialogMenuState?>,
    platformCategorySubmenuPath: MutableState<List<String>>,
    platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    settingsReturnMenuState: MutableState<HomeDialogMenuState?>,
    settingsReturnPlatformSubmenuPath: MutableState<List<String>>,
    settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    settingsReturnProgressDialogFocusKey: MutableIntState,
    dialogMenuOrigin: MutableState<ContextMenuOrigin>,
    forceBlurDismiss: MutableState<Boolean>,
    activeSection: MutableState<HomePrimarySection>,
    activeRomCategoryId: MutableState<String>,
    focusedRomBrowserRomId: MutableState<String?>,
    focusedRomCategory: MutableState<RomCategorySelection>,
    newDialogFocusKey: MutableIntState,
    romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    lastSelectedRomCategoryId: MutableState<String?>,
    focusedRomCategoryId: MutableState<String?>,
    activeAppCategoryId: MutableState<String?>,
    lastSelectedAppCategoryId: MutableState<String?>,
    focusedAppCategoryId: MutableState<String?>,
    focusedAppBrowserPackageName: MutableState<String?>,
    isSearchActive: MutableState<Boolean>,
    isEditing: MutableState<Boolean>,
    quickAccessReturnKey: MutableState<String?>,
    quickAccessLastFocusedKey: MutableState<String?>,
    progressDialogFocusKey: MutableIntState,
    shouldNudgeProfile: MutableState<Boolean>,
    romTabs: List<BrowserTabState>,
    context: Context,
    contextMenuTitle: MutableState<String>,
    contextMenuFocusedIndex: MutableIntState,
    contextMenuFocusKey: MutableState<Int>,
) {
    // The loop never exits normally, so each completed tap produces its own handler call. It stops
    // only when the enclosing pointer-input coroutine is cancelled or an exception propagates out
    // of a wait or out of the handler.
    while (true) {
        // Listening in the Final pass means other handlers have already seen the event in the
        // Initial and Main passes. A handler there that consumes the press therefore takes
        // priority over this profile tap.
        val down = awaitFirstDown(pass = PointerEventPass.Final)
        // If another handler has already consumed the press, it is skipped and the loop waits for
        // a fresh down. This keeps the profile action from firing on top of another element's
        // gesture.
        if (down.isConsumed) continue
        // waitForUpOrCancellation returns null when the gesture is cancelled, consumed or leaves
        // the element's bounds. In that case continue drops the gesture and starts over, so a drag
        // or aborted press is never treated as a tap.
        val up = waitForUpOrCancellation(pass = PointerEventPass.Final) ?: continue
        // This is a second guard on the release. An up that another handler has already consumed
        // is not counted as a tap, even if the wait returned it.
        if (up.isConsumed) continue
        // Only a press and release that both came through unconsumed reach this call. Once it
        // returns, the loop goes back to waiting for the next first down.
        HomeScreenRuntimeHost.handleProfileTapped(
            overlayActive = overlayActive,
            callbacks = callbacks,
            homeDialogState = homeDialogState,
            sharedState = sharedState,
            romsByTab = romsByTab,
            defaultContextMenuTitle = defaultContextMenuTitle,
            showContextMenu = showContextMenu,
            showCommandPicker = showCommandPicker,
            showAddTabNameDialog = showAddTabNameDialog,
            showRomSearchDialog = showRomSearchDialog,
            homeDialogMenuState = homeDialogMenuState,
            platformCategorySubmenuPath = platformCategorySubmenuPath,
            platformCategoryReturnState = platformCategoryReturnState,
            platformCategoryReturnSubmenuPath = platformCategoryReturnSubmenuPath,
            progressDialogState = progressDialogState,
            settingsReturnMenuState = settingsReturnMenuState,
            settingsReturnPlatformSubmenuPath = settingsReturnPlatformSubmenuPath,
            settingsReturnProgressDialogState = settingsReturnProgressDialogState,
            settingsReturnProgressDialogFocusKey = settingsReturnProgressDialogFocusKey,
            dialogMenuOrigin = dialogMenuOrigin,
            forceBlurDismiss = forceBlurDismiss,
            activeSection = activeSection,
            activeRomCategoryId = activeRomCategoryId,
            focusedRomBrowserRomId = focusedRomBrowserRomId,
            focusedRomCategory = focusedRomCategory,
            newDialogFocusKey = newDialogFocusKey,
            romCategoryLayoutMode = romCategoryLayoutMode,
            appCategoryLayoutMode = appCategoryLayoutMode,
            lastSelectedRomCategoryId = lastSelectedRomCategoryId,
            focusedRomCategoryId = focusedRomCategoryId,
            activeAppCategoryId = activeAppCategoryId,
            lastSelectedAppCategoryId = lastSelectedAppCategoryId,
            focusedAppCategoryId = focusedAppCategoryId,
            focusedAppBrowserPackageName = focusedAppBrowserPackageName,
            isSearchActive = isSearchActive,
            isEditing = isEditing,
            quickAccessReturnKey = quickAccessReturnKey,
            quickAccessLastFocusedKey = quickAccessLastFocusedKey,
            progressDialogFocusKey = progressDialogFocusKey,
            shouldNudgeProfile = shouldNudgeProfile,
            romTabs = romTabs,
            context = context,
            contextMenuTitle = contextMenuTitle,
            contextMenuFocusedIndex = contextMenuFocusedIndex,
            contextMenuFocusKey = contextMenuFocusKey,
        )
    }
}

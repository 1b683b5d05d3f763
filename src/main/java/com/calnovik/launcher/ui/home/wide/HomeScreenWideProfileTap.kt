/*
 * Turns complete, unconsumed press-and-release gestures into calls to handleProfileTapped from
 * inside a Compose pointer input scope. Pointer events are read in the Final pass and each press
 * is paired with its release. If another handler consumes either half, the gesture is dropped. The
 * mutable state holders the caller passes in reach the handler as the same objects, so whatever
 * the handler writes to them lands in the caller's dialog, menu, focus and category state. The
 * function suspends between taps and loops back to wait for the next press after each one.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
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

// Waits for unconsumed taps in the final pass and hands each one to the profile tap handler.
internal suspend fun AwaitPointerEventScope.awaitProfileTap(
    isAddTabDialogVisible: Boolean,
    sharedState: HomeSharedState,
    sharedCallbacks: HomeSharedCallbacks,
    homeDialogState: HomeDialogState,
    romsByTab: Map<String, List<RomItem>>,
    defaultContextMenuTitle: String,
    showContextMenu: MutableState<Boolean>,
    homeDialogMenuState: MutableState<HomeDialogMenuState>,
    progressDialogState: MutableState<ContextMenuProgressDialogState>,
    showCommandPicker: MutableState<Boolean>,
    showAddTabNameDialog: MutableState<Boolean>,
    showRomSearchDialog: MutableState<Boolean>,
    platformCategorySubmenuPath: MutableState<List<String>>,
    platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory>,
    platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    settingsReturnMenuState: MutableState<HomeDialogMenuState>,
    settingsReturnPlatformSubmenuPath: MutableState<List<String>>,
    settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState>,
    settingsReturnProgressDialogFocusKey: MutableIntState,
    dialogMenuOrigin: MutableState<ContextMenuOrigin>,
    forceBlurDismiss: MutableState<Boolean>,
    activeSection: MutableState<HomePrimarySection>,
    romCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    appCategoryLayoutMode: MutableState<RomCategoryLayoutMode>,
    activeRomCategoryId: MutableState<String>,
    lastSelectedRomCategoryId: MutableState<String>,
    focusedRomCategoryId: MutableState<String>,
    activeAppCategoryId: MutableState<String>,
    lastSelectedAppCategoryId: MutableState<String>,
    focusedRomBrowserRomId: MutableState<String>,
    focusedAppBrowserPackageName: MutableState<String>,
    isSearchActive: MutableState<Boolean>,
    isEditing: MutableState<Boolean>,
    quickAccessReturnKey: MutableState<String>,
    quickAccessLastFocusedKey: MutableState<String>,
    newDialogFocusKey: MutableIntState,
    progressDialogFocusKey: MutableIntState,
    focusedRomCategory: MutableState<RomCategorySelection>,
    shouldNudgeProfile: MutableState<Boolean>,
    romTabs: List<BrowserTabState>,
    context: Context,
    contextMenuTitle: MutableState<String>,
    contextMenuContextualOverride: MutableState<List<ContextMenuAction>>,
    previousContextMenuState: MutableState<ContextMenuSnapshot>,
    showSystemContextMenuActions: MutableState<Boolean>,
    contextMenuFocusedIndex: MutableIntState,
    contextMenuFocusKey: MutableState<Int>
) {
    // The loop has no exit, so it keeps listening until the coroutine running this scope is
    // cancelled, and each pass through it handles at most one tap.
    while (true) {
        // Final is the last pass of each pointer event, after Initial and Main, so handlers that
        // react earlier, such as clickable children, can consume the press before it is seen here.
        val down = awaitFirstDown(pass = PointerEventPass.Final)
        // A press another handler has already taken is not treated as a tap here, and the loop
        // goes back to waiting for the next press.
        if (down.isConsumed) continue
        // waitForUpOrCancellation returns null when the gesture is cancelled, for example when the
        // pointer leaves the bounds or a change is consumed, and the elvis continue then drops
        // that gesture. There is no time limit, so a press held for any length still counts once
        // it is released.
        val up = waitForUpOrCancellation(pass = PointerEventPass.Final) ?: continue
        // A release consumed by another handler also cancels the tap, so only gestures no other
        // handler claimed reach handleProfileTapped.
        if (up.isConsumed) continue
        
        // Arguments are positional and follow handleProfileTapped's parameter order one to one.
        // Adding, removing or reordering a parameter must be mirrored in both lists, or same-typed
        // holders, such as the many MutableState<String> ones, would silently swap.
        handleProfileTapped(
            isAddTabDialogVisible,
            sharedState,
            sharedCallbacks,
            homeDialogState,
            romsByTab,
            defaultContextMenuTitle,
            showContextMenu,
            homeDialogMenuState,
            progressDialogState,
            showCommandPicker,
            showAddTabNameDialog,
            showRomSearchDialog,
            platformCategorySubmenuPath,
            platformCategoryReturnState,
            platformCategoryReturnSubmenuPath,
            settingsReturnMenuState,
            settingsReturnPlatformSubmenuPath,
            settingsReturnProgressDialogState,
            settingsReturnProgressDialogFocusKey,
            dialogMenuOrigin,
            forceBlurDismiss,
            activeSection,
            romCategoryLayoutMode,
            appCategoryLayoutMode,
            activeRomCategoryId,
            lastSelectedRomCategoryId,
            focusedRomCategoryId,
            activeAppCategoryId,
            lastSelectedAppCategoryId,
            focusedRomBrowserRomId,
            focusedAppBrowserPackageName,
            isSearchActive,
            isEditing,
            quickAccessReturnKey,
            quickAccessLastFocusedKey,
            newDialogFocusKey,
            progressDialogFocusKey,
            focusedRomCategory,
            shouldNudgeProfile,
            romTabs,
            context,
            contextMenuTitle,
            contextMenuContextualOverride,
            previousContextMenuState,
            showSystemContextMenuActions,
            contextMenuFocusedIndex,
            contextMenuFocusKey
        )
    }
}

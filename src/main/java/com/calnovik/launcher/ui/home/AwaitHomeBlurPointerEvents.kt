/*
 * Runs a pointer-input loop for the home blur layer that sees every pointer event in the Initial
 * pass, before child composables do, and forwards mouse events to dispatchHomeBlurPointerEvent
 * along with the whole set of home-screen state holders and callbacks. The many MutableState and
 * MutableIntState arguments are passed through unchanged, so the dispatcher can read and write
 * shared dialog, menu, focus and category state directly. Only the consume flag of the returned
 * result is acted on here: when it is set, every change in the event is consumed, which hides the
 * event from handlers further down the tree.
 */
package com.calnovik.launcher.ui.home

import android.content.Context

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType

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
 * blurVisible and overlayActive are plain values read when the function is called, so a change in
 * either takes effect only when this suspend function is started again with new arguments.
 */
internal suspend fun PointerInputScope.awaitHomeBlurPointerEvents(
    blurVisible: Boolean,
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
    homeDialogMenuState: MutableState<HomeDialogMenuState>,
    platformCategorySubmenuPath: MutableState<List<String>>,
    platformCategoryReturnState: MutableState<HomeDialogMenuState.PlatformCategory?>,
    platformCategoryReturnSubmenuPath: MutableState<List<String>>,
    progressDialogState: MutableState<ContextMenuProgressDialogState?>,
    settingsReturnMenuState: MutableState<HomeDialogMenuState>,
    settingsReturnPlatformSubmenuPath: MutableState<List<String>>,
    settingsReturnProgressDialogState: MutableState<ContextMenuProgressDialogState?>,
    settingsReturnProgressDialogFocusKey: MutableIntState,
    dialogMenuOrigin: MutableState<ContextMenuOrigin?>,
    forceBlurDismiss: MutableState<Boolean>,
    activeSection: MutableState<HomePrimarySection>,
    activeRomCategoryId: MutableState<String?>,
    focusedRomBrowserRomId: MutableState<String?>,
    focusedRomCategory: MutableState<RomCategorySelection?>,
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
    // With no blur showing, the function returns at once and installs no event loop, so pointer
    // input reaches the rest of the tree untouched.
    if (!blurVisible) return
    awaitPointerEventScope {
        // Loops until the surrounding coroutine is cancelled; awaitPointerEvent throws on
        // cancellation, which is the only way out of the loop.
        while (true) {
            // The Initial pass delivers the event here before descendants get it, which is what
            // lets the consume below pre-empt their handlers.
            val event = awaitPointerEvent(PointerEventPass.Initial)
            // While an overlay is active, every event is read and dropped without being consumed,
            // so the loop keeps draining input without acting on it and children still receive it.
            if (overlayActive) continue

            // An event counts as mouse input when at least one of its changes comes from a mouse,
            // so a mixed event with a single mouse change is dispatched whole, including any touch
            // changes.
            val targetIsMouse = event.changes.any { change ->
                change.type == PointerType.Mouse
            }
            // Events made only of touch, stylus, eraser or unknown changes are skipped without
            // being consumed, so they pass through to child handlers.
            if (!targetIsMouse) continue

            // Each state holder is passed as the same object, so any writes the dispatcher makes
            // are seen by the composables reading it; the returned value decides only consumption
            // here.
            val result = dispatchHomeBlurPointerEvent(
                event = event,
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
            if (result.consume) {
                // Consuming each change marks it as handled for the Main and Final passes too, so
                // children that check isConsumed ignore this click or move.
                event.changes.forEach { change -> change.consume() }
            }
        }
    }
}

package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Toggles edit mode, then bumps the focus counter of whichever pane is showing: the ROM browser
 * when a category id is set, the category list otherwise.
 */
internal class ToggleEditingAction(
    private val clearSelectionAction: () -> Unit,
    private val isEditingState: MutableState<Boolean>,
    private val activeRomCategoryIdState: MutableState<String?>,
    private val romCategoryFocusSignal: MutableIntState,
    private val romBrowserFocusSignal: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // Both reads happen before the write below, so they see the same pre-toggle value.
        val wasEditing = HomeScreenRuntimeHost.readIsEditing(isEditingState)
        val nextIsEditing = HomeScreenRuntimeHost.readIsEditing(isEditingState)
        HomeScreenRuntimeHost.writeIsEditing(isEditingState, !nextIsEditing)
        // Leaving edit mode drops the current selection.
        if (wasEditing && nextIsEditing) {
            clearSelectionAction()
        }
        // Read after the edit flag flips. Null selects the category pane.
        val romCategoryId = HomeScreenRuntimeHost.readActiveRomCategoryId(activeRomCategoryIdState)
        if (romCategoryId == null) {
            // Counter only ever grows by one. At Int.MAX_VALUE it wraps to Int.MIN_VALUE, which
            // still differs from the old value.
            val next = HomeScreenRuntimeHost.readRomCategoryFocusSignal(romCategoryFocusSignal) + 1
            HomeScreenRuntimeHost.writeRomCategoryFocusSignal(romCategoryFocusSignal, next)
        } else {
            val next = HomeScreenRuntimeHost.readRomBrowserFocusSignal(romBrowserFocusSignal) + 1
            HomeScreenRuntimeHost.writeRomBrowserFocusSignal(romBrowserFocusSignal, next)
        }
    }
}

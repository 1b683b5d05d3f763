package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Toggles edit mode, then bumps the focus counter of whichever pane is showing. Built for the ROM
 * section it refocuses the ROM browser when a category id is set and the category list otherwise;
 * built for the apps browser it refocuses the apps browser.
 */
internal class ToggleEditingAction(
    private val clearSelectionAction: () -> Unit,
    private val isEditingState: MutableState<Boolean>,
    private val activeRomCategoryIdState: MutableState<String?>?,
    private val romCategoryFocusSignal: MutableIntState?,
    private val romBrowserFocusSignal: MutableIntState?,
    private val appsBrowserFocusSignal: MutableIntState?,
) : () -> Unit {

    constructor(
        clearSelectionAction: () -> Unit,
        isEditingState: MutableState<Boolean>,
        activeRomCategoryIdState: MutableState<String?>,
        romCategoryFocusSignal: MutableIntState,
        romBrowserFocusSignal: MutableIntState,
    ) : this(clearSelectionAction, isEditingState, activeRomCategoryIdState, romCategoryFocusSignal, romBrowserFocusSignal, null)

    constructor(
        clearSelectionAction: () -> Unit,
        isEditingState: MutableState<Boolean>,
        appsBrowserFocusSignal: MutableIntState,
    ) : this(clearSelectionAction, isEditingState, null, null, null, appsBrowserFocusSignal)

    override fun invoke() {
        // Both reads happen before the write below, so they see the same pre-toggle value.
        val wasEditing = HomeScreenRuntimeHost.readIsEditing(isEditingState)
        val nextIsEditing = HomeScreenRuntimeHost.readIsEditing(isEditingState)
        HomeScreenRuntimeHost.writeIsEditing(isEditingState, !nextIsEditing)
        // Leaving edit mode drops the current selection.
        if (wasEditing && nextIsEditing) {
            clearSelectionAction()
        }
        // Incrementing a counter signals the pane to request focus again after the toggle; only
        // the change in value matters, not the number itself.
        if (appsBrowserFocusSignal != null) {
            appsBrowserFocusSignal.intValue += 1
            return
        }
        // Read after the edit flag flips. Null selects the category pane.
        val romCategoryId = activeRomCategoryIdState?.let { HomeScreenRuntimeHost.readActiveRomCategoryId(it) }
        if (romCategoryId == null) {
            romCategoryFocusSignal?.let { it.intValue += 1 }
        } else {
            romBrowserFocusSignal?.let { it.intValue += 1 }
        }
    }
}

package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

private class EditingToggleAction(
    private val clearSelectionAction: () -> Unit,
    private val editingState: MutableState<Boolean>,
    private val activeRomCategoryId: MutableState<String?>,
    private val romCategoryFocusSignal: MutableIntState,
    private val romBrowserFocusSignal: MutableIntState
) : () -> Unit {
    /**
     * The flag is read once, so the selection check below sees the value from before the flip.
     */
    override fun invoke() {
        val wasEditing = readEditing(editingState)
        val nextEditing = !wasEditing
        writeEditing(editingState, nextEditing)
        // Leaving edit mode drops the current selection
        if (wasEditing && !nextEditing) {
            clearSelectionAction()
        }
        // With no active category the category view is on screen, so that signal is bumped;
        // otherwise the ROM browser's is.
        if (readActiveRomCategoryId(activeRomCategoryId) == null) {
            // Incrementing only changes the value so observers re-request focus; the count itself
            // carries no meaning.
            writeRomCategoryFocus(romCategoryFocusSignal, readRomCategoryFocus(romCategoryFocusSignal) + 1)
        } else {
            writeRomBrowserFocus(romBrowserFocusSignal, readRomBrowserFocus(romBrowserFocusSignal) + 1)
        }
    }
}

/*
 * Flips the edit-mode flag, clears the selection when editing ends, then bumps one of two focus
 * counters depending on whether a ROM category is open. The class is a () -> Unit, so a caller can
 * hand it out as a plain click action.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.readIsEditing
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.readRomBrowserFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.readRomCategoryFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.writeIsEditing
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.writeRomBrowserFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.writeRomCategoryFocusSignal
import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.readActiveRomCategoryId
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

private class EditingToggleAction(
    private val clearSelectionAction: () -> Unit,
    private val editingState: MutableState<Boolean>,
    private val activeRomCategoryId: MutableState<String?>,
    private val romCategoryFocusSignal: MutableIntState,
    private val romBrowserFocusSignal: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // Reads through HomeScreenRuntimeHost rather than editingState.value directly, and keeps
        // the old value so the exit case below can still be detected after the write.
        val wasEditing = readIsEditing(editingState)
        val nextEditing = !wasEditing
        writeIsEditing(editingState, nextEditing)
        // Leaving edit mode drops the current selection
        if (wasEditing && !nextEditing) {
            clearSelectionAction()
        }
        // With no active category id the category focus signal is raised, otherwise the browser
        // one; either counter goes up by one (4 becomes 5), so each toggle produces a new value.
        if (readActiveRomCategoryId(activeRomCategoryId) == null) {
            writeRomCategoryFocusSignal(romCategoryFocusSignal, readRomCategoryFocusSignal(romCategoryFocusSignal) + 1)
        } else {
            writeRomBrowserFocusSignal(romBrowserFocusSignal, readRomBrowserFocusSignal(romBrowserFocusSignal) + 1)
        }
    }
}

/*
 * Handles item activation on the data page. It focuses the item in whichever list is showing, then
 * activates it through activateSettingsItemById over itemsToRender. Expanded-group and text-input
 * changes are written straight back into the shared states.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.SettingsItem
import com.calnovik.launcher.ui.home.dialog.activateSettingsItemById

/**
 * Ignores activation while a text input is open; otherwise focuses the row
 * (on the sub-page or the main list) and activates it.
 */
internal class DataPageItemActivationHandler(
    private val flatToRender: List<String>,
    private val isDataSubPageActive: Boolean,
    private val itemsToRender: List<SettingsItem>,
    private val activeTextInputId: MutableState<String?>,
    private val subPageFocusedIndex: MutableIntState,
    private val focusedItemIndex: MutableIntState,
    private val expandedGroups: MutableState<Set<String>>,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        if (activeTextInputId.value != null) return
        // An id missing from flatToRender yields -1, so focus stays put while activation still
        // runs. For ["x","y"] and the id "y", the index is 1.
        val index = flatToRender.indexOf(itemId)
        if (index >= 0) {
            if (isDataSubPageActive) writeFocusedIndex(subPageFocusedIndex, index)
            else writeFocusedIndex(focusedItemIndex, index)
        }
        // Expanded groups are read at call time.
        activateSettingsItemById(
            id = itemId,
            items = itemsToRender,
            expandedGroups = expandedGroups.value,
            onExpandedGroupsChange = { expandedGroups.value = it },
            onActivateTextInput = { id -> writeActiveTextInputId(activeTextInputId, id) },
        )
    }
}

/*
 * Activates an Updates item by id: focus moves to its index in flatToRender, on the sub-page or
 * the main list depending on isUpdatesSubPageActive, then activateSettingsItemById runs with the
 * current expanded groups and setter callbacks.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.SettingsItem
import com.calnovik.launcher.ui.home.dialog.activateSettingsItemById

internal class UpdatesItemActivator(
    private val flatToRender: List<String>,
    private val isUpdatesSubPageActive: Boolean,
    private val itemsToRender: List<SettingsItem>,
    private val activeTextInputId: MutableState<String?>,
    private val subPageFocusedIndex: MutableIntState,
    private val focusedItemIndex: MutableIntState,
    private val expandedGroups: MutableState<Set<String>>,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        // Returns early while a text input is active, so neither focus nor activation changes.
        if (readActiveTextInputId(activeTextInputId) != null) return
        val idx = flatToRender.indexOf(itemId)
        // Unknown ids skip the focus update but are still passed on for activation.
        if (idx >= 0) {
            if (isUpdatesSubPageActive) writeFocusedIndex(subPageFocusedIndex, idx)
            else writeFocusedIndex(focusedItemIndex, idx)
        }
        activateSettingsItemById(itemId, itemsToRender, readExpandedGroups(expandedGroups), UpdatesPageExpandedGroupsSetter(expandedGroups), UpdatesSetActiveTextInputId(activeTextInputId))
    }
}

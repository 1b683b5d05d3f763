/*
 * Activates an About-page item by id: focus moves to the item's position in flat, then
 * activateSettingsItemById gets the items, the current expanded groups and setters for that shared
 * state.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.SettingsItem
import com.calnovik.launcher.ui.home.dialog.activateSettingsItemById

internal class AboutItemActivator(
    private val flat: List<String>,
    private val aboutItems: List<SettingsItem>,
    private val activeTextInputId: MutableState<String?>,
    private val focusedItemIndex: MutableIntState,
    private val expandedGroups: MutableState<Set<String>>,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        // While any text input is active, the call is ignored and focus stays where it was.
        if (readActiveTextInputId(activeTextInputId) != null) return
        val idx = flat.indexOf(itemId)
        // An id missing from flat gives indexOf -1, so focus is left unchanged, but the item is
        // still passed on for activation.
        if (idx >= 0) writeFocusedIndex(focusedItemIndex, idx)
        activateSettingsItemById(itemId, aboutItems, readExpandedGroups(expandedGroups), AboutSetExpandedGroups(expandedGroups), AboutSetActiveTextInputId(activeTextInputId))
    }
}

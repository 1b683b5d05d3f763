/*
 * Activates a general settings item when it is chosen. It does nothing while a text input is
 * active. Otherwise it moves focus to the item's position in the flat id list, then hands the item
 * to activateSettingsItemById along with callbacks that write back the expanded groups and the
 * active text input id.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.SettingsItem
import com.calnovik.launcher.ui.home.dialog.activateSettingsItemById

internal class SettingsItemActivator(
    private val flat: List<String>,
    private val generalItems: List<SettingsItem>,
    private val activeTextInputId: MutableState<String?>,
    private val focusedItemIndex: MutableIntState,
    private val expandedGroups: MutableState<Set<String>>,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        // While any text input is active, activation is ignored, so neither focus nor the expanded
        // groups change.
        if (readActiveTextInputId(activeTextInputId) != null) return
        val index = flat.indexOf(itemId)
        if (index >= 0) writeFocusedIndex(focusedItemIndex, index)
        // The current expanded set is read once here, and the updater and setter write new values
        // back into the same shared states.
        activateSettingsItemById(
            id = itemId,
            items = generalItems,
            expandedGroups = readExpandedGroups(expandedGroups),
            onExpandedGroupsChange = ExpandedGroupsUpdater(expandedGroups),
            onActivateTextInput = ActiveTextInputIdSetter(activeTextInputId),
        )
    }
}

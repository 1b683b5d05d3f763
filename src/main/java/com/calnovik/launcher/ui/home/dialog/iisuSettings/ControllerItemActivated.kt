/*
 * Activates a controller settings item by id: focus moves to the item's index in the flat id list,
 * then activateSettingsItemById gets the controller items, the current expanded groups and
 * callbacks that write both back into shared Compose state.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.SettingsItem
import com.calnovik.launcher.ui.home.dialog.activateSettingsItemById

private class ControllerItemActivated(
    private val flat: List<String>,
    private val controllerItems: List<SettingsItem>,
    private val activeTextInputId: MutableState<String?>,
    private val focusedItemIndex: MutableIntState,
    private val expandedGroups: MutableState<Set<String>>,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        if (activeTextInputId.value != null) return
        // An id absent from flat gives -1, so focus stays put but activation still runs.
        val idx = flat.indexOf(itemId)
        if (idx >= 0) focusedItemIndex.intValue = idx
        activateSettingsItemById(
            id = itemId,
            items = controllerItems,
            expandedGroups = expandedGroups.value,
            onExpandedGroupsChange = { expandedGroups.value = it },
            onActivateTextInput = { activeTextInputId.value = it },
        )
    }
}

/*
 * Focuses and activates an appearance-page item by id, but does neither while a text input is
 * open. Activation goes through activateSettingsItemById, with callbacks that write back into the
 * shared state holders.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.SettingsItem
import com.calnovik.launcher.ui.home.dialog.activateSettingsItemById

/**
 * The appearance page only honors activation while no text input is open.
 */
internal class AppearanceItemActivationHandler(
    private val flat: List<String>,
    private val appearanceItems: List<SettingsItem>,
    private val activeTextInputId: MutableState<String?>,
    private val focusedItemIndex: MutableIntState,
    private val expandedGroups: MutableState<Set<String>>,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        // Any non-null id counts as an open input.
        if (readActiveTextInputId(activeTextInputId) != null) return
        val index = flat.indexOf(itemId)
        // An id not found in flat gives -1, which leaves focus unchanged, but the id is still
        // activated. With flat of ["a","b"], the id "b" moves focus to 1.
        if (index >= 0) writeFocusedIndex(focusedItemIndex, index)
        activateSettingsItemById(
            id = itemId,
            items = appearanceItems,
            expandedGroups = readExpandedGroups(expandedGroups),
            onExpandedGroupsChange = ExpandedGroupsUpdater(expandedGroups),
            onActivateTextInput = { id -> writeActiveTextInputId(activeTextInputId, id) },
        )
    }
}

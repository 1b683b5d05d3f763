/*
 * Activates an Integrations item by id: unless a text input is active, focus moves to the item's
 * index in flatToRender on the sub-page or main list, then activateSettingsItemById runs with the
 * current expanded groups and setter callbacks.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.SettingsItem
import com.calnovik.launcher.ui.home.dialog.activateSettingsItemById

/**
 * isIntegrationsSubPageActive is fixed at construction, so a page switch needs a new instance for
 * focus to reach the right index.
 */
internal class IntegrationsItemActivator(
    private val flatToRender: List<String>,
    private val isIntegrationsSubPageActive: Boolean,
    private val itemsToRender: List<SettingsItem>,
    private val activeTextInputId: MutableState<String?>,
    private val subPageFocusedIndex: MutableIntState,
    private val focusedItemIndex: MutableIntState,
    private val expandedGroups: MutableState<Set<String>>,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        if (readActiveTextInputId(activeTextInputId) != null) return
        val idx = flatToRender.indexOf(itemId)
        // For example, the third id in flatToRender gives idx 2, which goes to subPageFocusedIndex
        // while the sub-page is active.
        if (idx >= 0) {
            if (isIntegrationsSubPageActive) writeFocusedIndex(subPageFocusedIndex, idx)
            else writeFocusedIndex(focusedItemIndex, idx)
        }
        activateSettingsItemById(itemId, itemsToRender, readExpandedGroups(expandedGroups), IntegrationsSetExpandedGroups(expandedGroups), IntegrationsSetActiveTextInputId(activeTextInputId))
    }
}

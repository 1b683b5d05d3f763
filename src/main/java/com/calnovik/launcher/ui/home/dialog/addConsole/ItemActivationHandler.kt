/*
 * Activates a dialog item by id: it requests focus first, then passes the item list, the current
 * expanded groups and state setters to activateSettingsItemById.
 */
package com.calnovik.launcher.ui.home.dialog.addConsole

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.SettingsItem
import com.calnovik.launcher.ui.home.dialog.activateSettingsItemById

internal class ItemActivationHandler(
    private val isRunningOnPresentation: Boolean,
    private val requestFocusForItemId: (String) -> Unit,
    private val resolvedItems: List<SettingsItem>,
    private val activeTextInputId: MutableState<String?>,
    private val isSystemPickerOpen: MutableState<Boolean>,
    private val expandedGroups: MutableState<Set<String>>,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        // Skips activation while a text input is active, or while the system picker is open on a
        // presentation display.
        if (activeTextInputId.value != null || (isRunningOnPresentation && isSystemPickerOpen.value)) return
        requestFocusForItemId(itemId)
        // New wrappers around the shared states let activation change the expanded groups and mark
        // a text input active.
        activateSettingsItemById(
            itemId,
            resolvedItems,
            expandedGroups.value,
            ExpandedGroupsUpdater(expandedGroups),
            ActiveTextInputSetter(activeTextInputId),
        )
    }
}

package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState

/**
 * Callback that replaces the shared expanded-group set with the given set by passing both to
 * writeExpandedGroups.
 */
internal class ExpandedGroupsUpdater(
    private val expandedGroups: MutableState<Set<String>>,
) : (Set<String>) -> Unit {
    override fun invoke(groups: Set<String>) {
        writeExpandedGroups(expandedGroups, groups)
    }
}

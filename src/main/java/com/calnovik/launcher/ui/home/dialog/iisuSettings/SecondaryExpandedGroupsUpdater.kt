/*
 * Callback that passes a new expanded-group set to writeExpandedGroups, with the same body as
 * ExpandedGroupsUpdater.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState

internal class SecondaryExpandedGroupsUpdater(
    private val expandedGroups: MutableState<Set<String>>,
) : (Set<String>) -> Unit {
    override fun invoke(groups: Set<String>) {
        writeExpandedGroups(expandedGroups, groups)
    }
}

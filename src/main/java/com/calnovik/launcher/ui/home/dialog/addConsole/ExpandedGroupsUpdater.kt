/*
 * Replaces the whole expanded-groups set in the Compose state with the set it is given.
 */
package com.calnovik.launcher.ui.home.dialog.addConsole

import androidx.compose.runtime.MutableState

internal class ExpandedGroupsUpdater(
    private val expandedGroups: MutableState<Set<String>>,
) : (Set<String>) -> Unit {
    override fun invoke(groups: Set<String>) {
        expandedGroups.value = groups
    }
}

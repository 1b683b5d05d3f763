/*
 * Replaces the whole expanded-group set in shared state with the set passed in.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState

private class SubPageExpandedGroupsChanged(
    private val expandedGroups: MutableState<Set<String>>,
) : (Set<String>) -> Unit {
    override fun invoke(it: Set<String>) { expandedGroups.value = it }
}

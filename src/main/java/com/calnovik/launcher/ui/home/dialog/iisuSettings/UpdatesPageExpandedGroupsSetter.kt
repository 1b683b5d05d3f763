/*
 * Adapts the shared expanded-group state into a set callback, forwarding each new set to
 * writeExpandedGroups.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState

/** Replaces the expanded-group set. */
internal class UpdatesPageExpandedGroupsSetter(
    private val expandedGroups: MutableState<Set<String>>,
) : (Set<String>) -> Unit {
    override fun invoke(it: Set<String>) = writeExpandedGroups(expandedGroups, it)
}

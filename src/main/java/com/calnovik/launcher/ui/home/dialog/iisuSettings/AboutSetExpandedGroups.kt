/*
 * Callback that replaces the shared expanded-group set with the set it is given.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState

internal class AboutSetExpandedGroups(
    private val expandedGroups: MutableState<Set<String>>,
) : (Set<String>) -> Unit {
    override fun invoke(it: Set<String>) = writeExpandedGroups(expandedGroups, it)
}

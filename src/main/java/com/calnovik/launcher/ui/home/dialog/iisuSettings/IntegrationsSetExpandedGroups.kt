/*
 * Callback used by IntegrationsItemActivator that replaces the shared expanded-group set with the
 * given set.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState

internal class IntegrationsSetExpandedGroups(
    private val expandedGroups: MutableState<Set<String>>,
) : (Set<String>) -> Unit {
    override fun invoke(it: Set<String>) = writeExpandedGroups(expandedGroups, it)
}

/*
 * Turns a Boolean callback into a write of the add-tab-name dialog flag via the runtime host.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class ShowAddTabNameDialogSetter(
    private val showAddTabNameDialogState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        HomeScreenRuntimeHost.writeShowAddTabNameDialog(showAddTabNameDialogState, it)
    }
}

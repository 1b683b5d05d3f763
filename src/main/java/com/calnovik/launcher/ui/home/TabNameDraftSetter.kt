/*
 * Turns a String callback into a write of the tab name draft through the runtime host.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class TabNameDraftSetter(
    private val tabNameDraftState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        HomeScreenRuntimeHost.writeTabNameDraft(tabNameDraftState, it)
    }
}

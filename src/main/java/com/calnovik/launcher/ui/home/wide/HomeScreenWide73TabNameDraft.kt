/*
 * String callback that passes each new tab name value, together with the held tabNameDraft state,
 * to writeTabNameDraft.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.writeTabNameDraft
import androidx.compose.runtime.MutableState

private class HomeScreenWide73TabNameDraft(
    private val tabNameDraft: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        writeTabNameDraft(tabNameDraft, value)
    }
}

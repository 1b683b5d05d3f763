/*
 * Clears a pending IisuSettings sub-page auto-open request by writing 0L to the request id and
 * null to the sub-page id and title.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

private class ResetIisuSettingsAutoOpen(
    private val iisuSettingsAutoOpenSubPageRequestId: MutableState<Long>,
    private val iisuSettingsAutoOpenSubPageId: MutableState<String?>,
    private val iisuSettingsAutoOpenSubPageTitle: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // Each value is written through its own host setter, in the order request id, id, title.
        HomeScreenRuntimeHost.setIisuSettingsAutoOpenSubPageRequestId(iisuSettingsAutoOpenSubPageRequestId, 0L)
        HomeScreenRuntimeHost.setIisuSettingsAutoOpenSubPageId(iisuSettingsAutoOpenSubPageId, null)
        HomeScreenRuntimeHost.setIisuSettingsAutoOpenSubPageTitle(iisuSettingsAutoOpenSubPageTitle, null)
    }
}

/*
 * Clears the pending auto-open sub-page request: it sets the request id to 0 and sets the stored
 * sub-page id and title back to null.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

internal class HomeScreenWideResetIisuSettingsAutoOpenSubPage(
    private val iisuSettingsAutoOpenSubPageRequestId: MutableState<Long>,
    private val iisuSettingsAutoOpenSubPageId: MutableState<String?>,
    private val iisuSettingsAutoOpenSubPageTitle: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // The three writes are independent, so calling this when nothing is pending just rewrites
        // the same values.
        iisuSettingsAutoOpenSubPageRequestId.value = 0L
        iisuSettingsAutoOpenSubPageId.value = null
        iisuSettingsAutoOpenSubPageTitle.value = null
    }
}

/*
 * Dismisses the custom scraper progress dialog by passing null to
 * HomeScreenRuntimeHost.setProgressDialogState as the new value of the held dialog state.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

internal class CustomScraperDismissProgressAction(
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
) : () -> Unit {
    override fun invoke() {
        HomeScreenRuntimeHost.setProgressDialogState(progressDialogState, null)
    }
}

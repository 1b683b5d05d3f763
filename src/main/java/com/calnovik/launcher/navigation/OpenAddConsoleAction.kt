/*
 * Acknowledges the add tab and clears its error through the two injected callbacks, in that order,
 * then posts HomeDialogRequest.OpenAddConsole to HomeDialogRequests.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.ui.home.HomeDialogRequest
import com.calnovik.launcher.ui.home.HomeDialogRequests

private class OpenAddConsoleAction(
    private val onAddTabAcknowledge: () -> Unit,
    private val onAddTabClearError: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onAddTabAcknowledge()
        onAddTabClearError()
        HomeDialogRequests.post(HomeDialogRequest.OpenAddConsole)
    }
}

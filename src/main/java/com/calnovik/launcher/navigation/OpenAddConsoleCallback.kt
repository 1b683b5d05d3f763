/*
 * Opens the add-console dialog: it first runs the add-tab acknowledge and clear-error callbacks,
 * then posts an OpenAddConsole request to HomeDialogRequests.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.ui.home.HomeDialogRequest
import com.calnovik.launcher.ui.home.HomeDialogRequests

internal class OpenAddConsoleCallback(
    private val onAddTabAcknowledge: () -> Unit,
    private val onAddTabClearError: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onAddTabAcknowledge()
        onAddTabClearError()
        HomeDialogRequests.post(HomeDialogRequest.OpenAddConsole)
    }
}

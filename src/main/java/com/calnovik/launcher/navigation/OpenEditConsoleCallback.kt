/*
 * Given a tab id, it runs the add-tab acknowledge and clear-error callbacks, then posts an
 * OpenEditConsole request carrying that id to HomeDialogRequests.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.ui.home.HomeDialogRequest
import com.calnovik.launcher.ui.home.HomeDialogRequests

internal class OpenEditConsoleCallback(
    private val onAddTabAcknowledge: () -> Unit,
    private val onAddTabClearError: () -> Unit
) : (String) -> Unit {
    override fun invoke(tabId: String) {
        onAddTabAcknowledge()
        onAddTabClearError()
        HomeDialogRequests.post(HomeDialogRequest.OpenEditConsole(tabId))
    }
}

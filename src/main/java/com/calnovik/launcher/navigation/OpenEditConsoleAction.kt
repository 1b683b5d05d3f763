/*
 * Works like the add-console action, but it takes a tab id and posts OpenEditConsole carrying that
 * id.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.ui.home.HomeDialogRequest
import com.calnovik.launcher.ui.home.HomeDialogRequests

private class OpenEditConsoleAction(
    private val onAddTabAcknowledge: () -> Unit,
    private val onAddTabClearError: () -> Unit
) : (String) -> Unit {
    /**
     * The id is passed unchanged into the request, and an empty string is not filtered out.
     */
    override fun invoke(tabId: String) {
        onAddTabAcknowledge()
        onAddTabClearError()
        HomeDialogRequests.post(HomeDialogRequest.OpenEditConsole(tabId))
    }
}

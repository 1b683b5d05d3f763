/*
 * Lists the dialogs the home screen can be asked to open. Two of them carry the id or key of their
 * target.
 */
package com.calnovik.launcher.ui.home

sealed interface HomeDialogRequest {
    data object OpenAddConsole : HomeDialogRequest
    data class OpenEditConsole(val tabId: String) : HomeDialogRequest
    data class OpenBackgroundTask(val taskKey: String) : HomeDialogRequest
    data object OpenScraperTask : HomeDialogRequest
    data object OpenScraperMatchSelection : HomeDialogRequest
}

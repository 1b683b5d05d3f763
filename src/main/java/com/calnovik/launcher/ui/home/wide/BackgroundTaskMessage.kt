/*
 * Returns the held background task state's message text each time it is invoked.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.notifications.BackgroundTaskState

private class BackgroundTaskMessage(
    private val state: BackgroundTaskState
) : (() -> String) {
    override fun invoke(): String = state.message
}

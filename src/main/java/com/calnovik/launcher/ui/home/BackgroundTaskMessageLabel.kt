/*
 * Function object that returns the message of its captured BackgroundTaskState on every call.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.notifications.BackgroundTaskState

internal class BackgroundTaskMessageLabel(
    private val state: BackgroundTaskState
) : () -> String {
    override fun invoke(): String {
        return state.message
    }
}

/*
 * Formats the captured task's counts as text: processed 3 and total 10 give "3/10".
 */
package com.calnovik.launcher.ui.home

import com.calnovik.notifications.BackgroundTaskState

internal class BackgroundTaskProgressLabel(
    private val state: BackgroundTaskState
) : () -> String {
    override fun invoke(): String {
        return "${state.processed}/${state.total}"
    }
}

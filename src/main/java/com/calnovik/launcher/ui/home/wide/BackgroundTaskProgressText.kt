/*
 * Formats task progress as processed over total; for example, 3 processed of 10 gives "3/10".
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.notifications.BackgroundTaskState

private class BackgroundTaskProgressText(
    private val state: BackgroundTaskState
) : (() -> String) {
    override fun invoke(): String = "${state.processed}/${state.total}"
}

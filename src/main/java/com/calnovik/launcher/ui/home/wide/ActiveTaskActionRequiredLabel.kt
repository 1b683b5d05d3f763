/*
 * Lazily supplies the localized active-task action-required string, fetched from resources on each
 * invocation.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import com.calnovik.R

private class ActiveTaskActionRequiredLabel(
    private val context: Context
) : (() -> String) {
    override fun invoke(): String {
        return context.getString(R.string.home_active_task_action_required)
    }
}

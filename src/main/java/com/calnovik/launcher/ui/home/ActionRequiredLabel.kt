/*
 * Function object that returns the localized action-required text for an active task, looked up
 * again on every call.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import com.calnovik.R

internal class ActionRequiredLabel(
    private val context: Context
) : () -> String {
    override fun invoke(): String {
        return context.getString(R.string.home_active_task_action_required)
    }
}

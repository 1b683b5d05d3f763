/*
 * Opens one fixed web page through a view intent, starting the handling app in a new task so a
 * non-Activity context also works.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri

private class HomeScreenRuntimeHostHomeScreenContentIisuSettingsCallbacks46(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://launcher-project.example/source")).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }
}

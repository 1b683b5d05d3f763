/*
 * Opens the URL string it receives through a view intent, handled by whichever app claims that
 * link.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri

private class HomeScreenRuntimeHostHomeScreenContentIisuSettingsCallbacks45(
    private val context: Context
) : (String) -> Unit {
    override fun invoke(url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // Needed when the context is not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }
}

/*
 * Opens a URL string in whatever app handles ACTION_VIEW for it.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class OpenUrlCallback(
    private val context: Context
) : (String) -> Unit {
    override fun invoke(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // This flag is required when the context is not an Activity; without it startActivity
            // would throw.
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

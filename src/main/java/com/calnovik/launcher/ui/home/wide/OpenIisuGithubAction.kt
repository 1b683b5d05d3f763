package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Builds an ACTION_VIEW intent for a fixed web address and starts it from the held context.
 */
internal class OpenIisuGithubAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://github.com/example-org/example-launcher")
            ).apply {
                // NEW_TASK lets this start from a context that is not an Activity without
                // throwing.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    }
}

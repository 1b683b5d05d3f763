/*
 * Makes a handler that calls onRunInBackground only when canRunBackgroundTaskOrExplain returns
 * true for the "onboarding_hash_consoles" tag.
 */
package com.calnovik.launcher.ui.onboarding

import com.calnovik.launcher.ui.home.shared.canRunBackgroundTaskOrExplain

@Suppress("FunctionName")
private fun HashConsolesRunInBackgroundAction(
    context: android.content.Context,
    onRunInBackground: () -> Unit,
): () -> Unit = {
    if (canRunBackgroundTaskOrExplain(context, "onboarding_hash_consoles")) {
        // If the check fails, the callback is skipped.
        onRunInBackground()
    }
}

/*
 * Calls onRunInBackground only when canRunBackgroundTaskOrExplain, given the context and the
 * "onboarding_pre_ra_data" tag, returns true; otherwise nothing is invoked.
 */
package com.calnovik.launcher.ui.onboarding

import android.content.Context
import com.calnovik.launcher.ui.home.shared.canRunBackgroundTaskOrExplain

class PreRaDataBackgroundAction(
    private val context: Context,
    private val onRunInBackground: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (canRunBackgroundTaskOrExplain(context, "onboarding_pre_ra_data")) onRunInBackground()
    }
}

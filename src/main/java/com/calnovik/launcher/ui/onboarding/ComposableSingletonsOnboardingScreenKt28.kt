/*
 * Holds a single composable that renders the onboarding_pre_ra_skip_console string resource as
 * plain text.
 */
package com.calnovik.launcher.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnovik.R

internal object ComposableSingletonsOnboardingScreenKt {
    /**
     * The RowScope receiver means this lambda can only be invoked inside a Row-style content slot.
     */
    public var `lambda-9`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.onboarding_pre_ra_skip_console),
        )
    }
}

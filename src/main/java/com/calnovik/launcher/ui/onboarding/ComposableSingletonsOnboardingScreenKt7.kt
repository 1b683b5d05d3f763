/*
 * Stores a row-scoped composable whose only output is the onboarding_home_layout_wide string
 * resource rendered as Text.
 */
package com.calnovik.launcher.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnovik.R

internal object ComposableSingletonsOnboardingScreenKt7 {
    /**
     * Reassigning this var replaces the label for any caller that reads it afterwards.
     */
    public final var `lambda-15`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.onboarding_home_layout_wide),
        )
    }
}

/*
 * Provides one composable that renders the onboarding_hash_prompt_skip string resource as text,
 * for use in a row.
 */
package com.calnovik.launcher.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnovik.R

internal object ComposableSingletonsOnboardingScreenKt3 {
    /**
     * This is a var, so assigning a new lambda changes what any later reader renders.
     */
    public final var `lambda-11`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.onboarding_hash_prompt_skip),
        )
    }
}

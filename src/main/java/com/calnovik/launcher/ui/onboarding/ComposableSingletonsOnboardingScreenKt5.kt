/*
 * Supplies a row-scoped composable that shows the onboarding_disable string resource and nothing
 * else.
 */
package com.calnovik.launcher.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnovik.R

internal object ComposableSingletonsOnboardingScreenKt5 {
    /**
     * It takes no parameters, so the same label renders every time it is invoked.
     */
    public final var `lambda-13`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.onboarding_disable),
        )
    }
}

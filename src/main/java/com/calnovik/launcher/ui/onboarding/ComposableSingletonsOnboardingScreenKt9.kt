/*
 * Provides one row-scoped composable that lays out the LightMode icon, a weighted spacer and the
 * onboarding_theme_light label from left to right in reading order.
 */
package com.calnovik.launcher.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calnovik.R

internal object ComposableSingletonsOnboardingScreenKt9 {
    /**
     * The RowScope receiver is what makes Modifier.weight available to the spacer below, so this
     * lambda must run inside a Row.
     */
    public final var `lambda-17`: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Default.LightMode, contentDescription = null)
        Spacer(modifier = Modifier.height(0.dp).weight(0.1f, false))
        Text(
            text = stringResource(R.string.onboarding_theme_light),
        )
    }
}

/*
 * Shows the localized onboarding_cancel_hash_consoles string as Text, and can be called only
 * inside a RowScope, such as a Material3 button's content.
 */
package com.calnovik.launcher.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnovik.R

@Composable
fun RowScope.CancelHashConsolesText() {
    Text(stringResource(R.string.onboarding_cancel_hash_consoles))
}

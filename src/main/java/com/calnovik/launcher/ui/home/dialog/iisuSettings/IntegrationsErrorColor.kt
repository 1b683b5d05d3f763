/*
 * Reads the error color from the nearest MaterialTheme color scheme, which only works inside
 * composition.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun IntegrationsErrorColor(): Color {
    return MaterialTheme.colorScheme.error
}

/*
 * Reads the error color from the nearest MaterialTheme color scheme, so it is callable only inside
 * composition.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun ArtifactUpdateErrorColor(): Color {
    return MaterialTheme.colorScheme.error
}

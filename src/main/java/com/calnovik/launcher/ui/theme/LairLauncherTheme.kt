/*
 * Wraps content in MaterialTheme with the baseline Material 3 dark or light color scheme; no
 * typography or shapes are passed, so those stay at Material defaults.
 */
package com.calnovik.launcher.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The launcher's Material 3 theme: the dark or the light color scheme, following the system night
 * mode unless the caller decides.
 */
@Composable
fun LairLauncherTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(),
        content = content,
    )
}

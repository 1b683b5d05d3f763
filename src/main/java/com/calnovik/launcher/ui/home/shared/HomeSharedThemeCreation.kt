/*
 * Gives a composable one HomeThemeCreationState instance that lasts while the caller stays in
 * composition.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Remembers a single [HomeThemeCreationState] across recompositions.
 */
@Composable
internal fun rememberHomeThemeCreationState(): HomeThemeCreationState {
    return remember { HomeThemeCreationState() }
}

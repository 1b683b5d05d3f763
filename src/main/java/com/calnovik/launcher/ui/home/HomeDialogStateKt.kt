/*
 * Creates one HomeDialogState per call site and keeps it across recompositions.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberHomeDialogState(): HomeDialogState {
    return remember { HomeDialogState() }
}

/*
 * Resolves the error color from the active Material 3 color scheme whenever it is invoked.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private object ApkUpdatesErrorColor {
    /**
     * Callable only from composable code.
     */
    @Composable
    operator fun invoke(): Color = MaterialTheme.colorScheme.error
}

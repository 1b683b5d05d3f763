package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.painter.Painter

// Default providers supply no painter until one is provided.
val LocalPlatformIconProvider = staticCompositionLocalOf<@Composable (String) -> Painter?> { { null } }

/**
 * Being static, a changed provider recomposes all content under it rather than only its readers.
 */
val LocalPlatformBackgroundProvider = staticCompositionLocalOf<@Composable (String) -> Painter?> { { null } }

package com.calnovik.launcher.ui.details

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon, hero and title painters may each be null independently.
 */
internal data class HeroVisualPayload(
    val appId: String,
    val appName: String,
    val fallbackIcon: ImageVector?,
    val heroPainter: Painter?,
    val titlePainter: Painter?,
    val renderPath: String
)

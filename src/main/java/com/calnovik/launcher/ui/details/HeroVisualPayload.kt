package com.calnovik.launcher.ui.details

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Private to this file; icon, hero and title painters may each be null independently.
 */
private data class HeroVisualPayload(
    val appId: String,
    val appName: String,
    val fallbackIcon: ImageVector?,
    val heroPainter: Painter?,
    val titlePainter: Painter?,
    val renderPath: String
)

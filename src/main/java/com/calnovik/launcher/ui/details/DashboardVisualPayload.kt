/*
 * Models what a dashboard detail visual shows: a fallback painter, a single image, a video URI
 * with an optional cached painter, or a slideshow of images with a fallback painter.
 */
package com.calnovik.launcher.ui.details

import android.net.Uri
import androidx.compose.ui.graphics.painter.Painter

internal sealed interface DashboardVisualPayload {
    /**
     * Fallback and Video fix this string as a constant, while Image and Slideshow take it from
     * their constructor.
     */
    val renderPath: String

    data class Fallback(
        val painter: Painter,
    ) : DashboardVisualPayload {
        override val renderPath: String = "fallback_static"
    }

    data class Image(
        val painter: Painter,
        override val renderPath: String,
    ) : DashboardVisualPayload

    data class Video(
        val uri: Uri,
        val cachedPainter: Painter?,
    ) : DashboardVisualPayload {
        override val renderPath: String = "video_live"
    }

    data class Slideshow(
        val images: List<DetailImageSource>,
        val fallbackPainter: Painter,
        override val renderPath: String,
    ) : DashboardVisualPayload
}

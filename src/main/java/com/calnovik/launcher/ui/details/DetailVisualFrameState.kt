/*
 * An immutable record of what the detail visuals last drew. Each remember call returns an updated
 * copy and leaves the receiver unchanged, so callers must keep the returned value.
 */
package com.calnovik.launcher.ui.details

import android.net.Uri
import androidx.compose.ui.graphics.painter.Painter

/**
 * The last images the detail visuals drew successfully, kept so a loading frame can show them
 * instead of a blank; [lastRenderPath] and [lastVideoUri] tell what was drawn last.
 */
data class DetailVisualFrameState(
    val lastSuccessfulBackgroundPainter: Painter? = null,
    val lastSuccessfulHeroPainter: Painter? = null,
    val lastSuccessfulTitlePainter: Painter? = null,
    val lastRenderPath: String? = null,
    val lastVideoUri: Uri? = null,
) {
    /**
     * Only the background painter and the render path change; the hero and title painters are
     * kept.
     */
    fun rememberPainter(painter: Painter, renderPath: String): DetailVisualFrameState =
        copy(lastSuccessfulBackgroundPainter = painter, lastRenderPath = renderPath)

    fun rememberUri(uri: Uri): DetailVisualFrameState = copy(lastVideoUri = uri)
}

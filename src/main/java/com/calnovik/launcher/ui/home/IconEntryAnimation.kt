/*
 * Reveals the icon's context. It marks it ready at once when a cached icon exists or no icon is
 * resolved; otherwise it waits up to 1.6 seconds for the async load. It then restarts progress at
 * 0 and animates it to 1 over 280 ms.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.AsyncImagePainter
import kotlinx.coroutines.withTimeoutOrNull

internal class IconEntryAnimation(
    private val xmbContextReady: MutableState<Boolean>,
    private val cachedIconPainter: BitmapPainter?,
    private val hasResolvedIcon: Boolean,
    private val asyncIconPainter: Painter,
    private val xmbEntryProgress: Animatable<Float, AnimationVector1D>,
) {
    suspend operator fun invoke() {
        // Ready stays false only when an icon is expected but not cached, for example
        // hasResolvedIcon true with a null cached painter.
        xmbContextReady.value = cachedIconPainter != null || !hasResolvedIcon
        if (hasResolvedIcon && cachedIconPainter == null) {
            // Wait briefly for the async icon to finish loading (or fail) before revealing
            (asyncIconPainter as? AsyncImagePainter)?.let { asyncPainter ->
                withTimeoutOrNull(1_600L) { PainterStateFlowFirst(asyncPainter)() }
            }
        }
        // Set to true whether the load succeeded, failed or timed out, or the painter was not an
        // AsyncImagePainter.
        xmbContextReady.value = true
        xmbEntryProgress.snapTo(0f)
        xmbEntryProgress.animateTo(1f, tween(durationMillis = 280))
    }
}

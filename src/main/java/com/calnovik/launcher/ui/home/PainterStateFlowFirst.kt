/*
 * Suspends until the painter's observed state reaches success or error and returns that state; it
 * keeps waiting as long as loading never ends.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.snapshotFlow
import coil.compose.AsyncImagePainter
import kotlinx.coroutines.flow.first

internal class PainterStateFlowFirst(
    private val asyncPainter: AsyncImagePainter,
) {
    suspend operator fun invoke(): AsyncImagePainter.State =
        snapshotFlow(AsyncPainterStateLambda(asyncPainter)).first(PainterLoadedPredicate())
}

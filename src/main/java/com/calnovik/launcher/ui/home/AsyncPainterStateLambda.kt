/*
 * Wraps the painter's current state in a function that snapshotFlow can read and track.
 */
package com.calnovik.launcher.ui.home

import coil.compose.AsyncImagePainter

internal class AsyncPainterStateLambda(
    private val asyncPainter: AsyncImagePainter,
) : () -> AsyncImagePainter.State {
    override fun invoke(): AsyncImagePainter.State = asyncPainter.state
}

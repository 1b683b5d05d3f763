/*
 * Accepts a painter state once loading has ended, in either success or error; every other state is
 * rejected.
 */
package com.calnovik.launcher.ui.home

import coil.compose.AsyncImagePainter

internal class PainterLoadedPredicate : (AsyncImagePainter.State) -> Boolean {
    override fun invoke(state: AsyncImagePainter.State): Boolean =
        when (state) {
            is AsyncImagePainter.State.Success, is AsyncImagePainter.State.Error -> true
            else -> false
        }
}

/*
 * Frame callback that discards the frame time, so withFrameNanos just awaits a frame.
 */
package com.calnovik.launcher.ui.home

internal object FrameTimeIgnore : (Long) -> Unit {
    override fun invoke(parameter: Long) = Unit
}

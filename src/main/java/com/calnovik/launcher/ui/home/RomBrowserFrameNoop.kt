/*
 * Frame callback ignoring its timestamp, passed to withFrameNanos to await one frame.
 */
package com.calnovik.launcher.ui.home

internal object RomBrowserFrameNoop : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = Unit
}

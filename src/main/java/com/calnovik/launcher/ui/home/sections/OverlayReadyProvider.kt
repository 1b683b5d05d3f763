/*
 * Wraps an overlay-ready state as a function that reads its current value on each call.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.MutableState

private class OverlayReadyProvider(
    private val overlayReady: MutableState<Boolean>,
) : () -> Boolean {
    override fun invoke(): Boolean = overlayReady.value
}

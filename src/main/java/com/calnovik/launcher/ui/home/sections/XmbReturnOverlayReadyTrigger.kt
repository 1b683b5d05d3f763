package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.MutableState

/**
 * Marks the XMB return overlay as ready once an XMB return is in progress.
 */
internal class XmbReturnOverlayReadyTrigger(
    private val xmbReturnInProgress: MutableState<Boolean>,
    private val xmbReturnOverlayReady: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val inFlight = xmbReturnInProgress.value
        if (!inFlight) return
        // Only writes when the flag is still false, so repeated invocations during one return
        // cause no redundant state writes.
        if (!xmbReturnOverlayReady.value) {
            xmbReturnOverlayReady.value = true
        }
    }
}

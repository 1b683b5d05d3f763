/*
 * Callback that records in shared state that the context element has been drawn. Repeated calls
 * only set true again.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

private class XmbContextDrawnMarker(
    private val xmbContextDrawn: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setXmbContextDrawn(xmbContextDrawn, true)
    }
}

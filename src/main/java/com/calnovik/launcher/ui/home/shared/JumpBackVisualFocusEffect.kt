/*
 * Sends focus gain or loss, with the tile's bounds, to onFocusBounds, and stores the last report
 * so that a loss is sent only once.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect

@Suppress("ktlint:standard:function-naming")
private suspend fun JumpBackVisualFocusEffect(
    hasVisualFocus: Boolean,
    onFocusBounds: (Boolean, Rect) -> Unit,
    currentBounds: Rect?,
    lastReportedVisualFocus: MutableState<Boolean>,
) {
    // With no measured bounds yet, nothing is reported and the stored flag stays unchanged.
    val bounds = currentBounds ?: return
    when {
        hasVisualFocus -> {
            onFocusBounds(true, bounds)
            lastReportedVisualFocus.value = true
        }
        lastReportedVisualFocus.value -> {
            onFocusBounds(false, bounds)
            lastReportedVisualFocus.value = false
        }
    }
}

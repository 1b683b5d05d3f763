/*
 * Calls onReady only if the overlay-ready state is already true; otherwise it does nothing.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.MutableState

internal suspend fun notifyOverlayReady(onReady: () -> Unit, overlayReady: MutableState<Boolean>) {
    if (overlayReady.value) {
        onReady()
    }
}

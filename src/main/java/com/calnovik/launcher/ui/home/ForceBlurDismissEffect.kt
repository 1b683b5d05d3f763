/*
 * Clears the forced blur dismissal once the overlay is inactive; while the overlay is active, the
 * flag is left as it is.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal fun forceBlurDismissEffect(
    overlayActive: Boolean,
    forceBlurDismiss: MutableState<Boolean>
) {
    if (!overlayActive) {
        writeForceBlurDismiss(forceBlurDismiss, false)
    }
}

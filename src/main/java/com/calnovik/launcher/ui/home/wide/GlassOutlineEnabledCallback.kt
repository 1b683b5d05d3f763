/*
 * Stores a new glass-outline setting in local Compose state, then forwards the same value to the
 * shared callbacks, so the UI can recompose at once.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class GlassOutlineEnabledCallback(
    private val callbacks: HomeSharedCallbacks,
    private val glassOutlineEnabled: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        glassOutlineEnabled.value = enabled
        callbacks.onSetGlassOutlineEnabled(enabled)
    }
}

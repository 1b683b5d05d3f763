/*
 * Acts as a (Boolean) -> Unit handler that writes the force-single-screen-on-internal-screen flag
 * to local state, then reports it to the shared callbacks.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ForceSingleScreenViewOnInternalScreenCallback(
    private val callbacks: HomeSharedCallbacks,
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        state.value = enabled
        callbacks.onSetForceSingleScreenViewOnInternalScreen(enabled)
    }
}

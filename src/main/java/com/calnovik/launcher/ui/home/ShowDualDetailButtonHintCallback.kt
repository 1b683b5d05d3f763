/*
 * Handles toggling the button hint in the dual detail view, storing the flag through the runtime
 * host before forwarding it to the shared callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ShowDualDetailButtonHintCallback(
    private val callbacks: HomeSharedCallbacks,
    private val showDualDetailButtonHint: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        HomeScreenRuntimeHost.setShowDualDetailButtonHint(showDualDetailButtonHint, enabled)
        callbacks.onSetDualDetailShowButtonHint(enabled)
    }
}

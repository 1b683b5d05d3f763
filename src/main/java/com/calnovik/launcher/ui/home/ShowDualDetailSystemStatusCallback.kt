/*
 * Handles toggling system status in the dual detail view, updating the Compose state through the
 * runtime host and then passing the flag to the shared callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ShowDualDetailSystemStatusCallback(
    private val callbacks: HomeSharedCallbacks,
    private val showDualDetailSystemStatus: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        HomeScreenRuntimeHost.setShowDualDetailSystemStatus(showDualDetailSystemStatus, enabled)
        callbacks.onSetDualDetailShowSystemStatus(enabled)
    }
}

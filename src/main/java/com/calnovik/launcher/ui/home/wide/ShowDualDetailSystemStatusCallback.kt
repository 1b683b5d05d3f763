/*
 * Writes the dual-detail system-status flag into Compose state, then forwards the same value to
 * onSetDualDetailShowSystemStatus on the shared callbacks.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ShowDualDetailSystemStatusCallback(
    private val callbacks: HomeSharedCallbacks,
    private val showDualDetailSystemStatus: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        showDualDetailSystemStatus.value = enabled
        callbacks.onSetDualDetailShowSystemStatus(enabled)
    }
}

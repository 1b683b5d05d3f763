/*
 * Handles toggling connected friends in the dual detail view: the runtime host updates the held
 * Compose state, then the shared callbacks receive the same boolean.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ShowDualDetailConnectedFriendsCallback(
    private val callbacks: HomeSharedCallbacks,
    private val showDualDetailConnectedFriends: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        HomeScreenRuntimeHost.setShowDualDetailConnectedFriends(showDualDetailConnectedFriends, enabled)
        callbacks.onSetDualDetailShowConnectedFriends(enabled)
    }
}

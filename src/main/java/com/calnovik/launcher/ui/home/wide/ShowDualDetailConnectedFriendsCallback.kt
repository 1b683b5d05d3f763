/*
 * Updates the dual-detail connected-friends flag in Compose state, then passes the same value on
 * to the shared callbacks; each call performs both steps in that order.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ShowDualDetailConnectedFriendsCallback(
    private val callbacks: HomeSharedCallbacks,
    private val showDualDetailConnectedFriends: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        showDualDetailConnectedFriends.value = enabled
        callbacks.onSetDualDetailShowConnectedFriends(enabled)
    }
}

/*
 * Reports a null connected-friends pill origin through the callbacks whenever the home HUD is
 * hidden or the dual-detail connected-friends flag is off, and otherwise does nothing.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal suspend fun updateHomeHudPillOrigin(
    showHomeHud: Boolean,
    callbacks: HomeSharedCallbacks,
    showDualDetailConnectedFriends: MutableState<Boolean>
) {
    if (!showHomeHud || !showDualDetailConnectedFriends.value) {
        callbacks.onConnectedFriendsPillOriginChanged(null)
    }
}

/*
 * Sends the negated connected-friends flag from the snapshot to its change callback; a current
 * value of false sends true.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

private fun ToggleDualDetailConnectedFriends(
    callbacks: IisuSettingsCallbacks,
    settings: IisuSettingsSnapshot,
) {
    callbacks.onDualDetailShowConnectedFriendsChange(!settings.showDualDetailConnectedFriends)
}

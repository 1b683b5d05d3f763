/*
 * Returns the snapshot's showDualDetailConnectedFriends flag each time this no-argument function
 * is invoked.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

internal class ShowDualDetailConnectedFriendsProvider(
    private val settings: IisuSettingsSnapshot
) : () -> Boolean {
    override fun invoke(): Boolean = settings.showDualDetailConnectedFriends
}

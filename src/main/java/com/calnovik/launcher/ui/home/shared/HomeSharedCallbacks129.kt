/*
 * Singleton callback taking a FriendGameActivity; the argument is ignored and nothing happens.
 */
package com.calnovik.launcher.ui.home.shared

internal object HomeSharedCallbacks129 : Function1<FriendGameActivity, Unit> {
    override fun invoke(value: FriendGameActivity) {}
}

/*
 * Singleton callback taking a FriendPost; invoking it discards the post and returns Unit.
 */
package com.calnovik.launcher.ui.home.shared

internal object HomeSharedCallbacks130 : Function1<FriendPost, Unit> {
    override fun invoke(value: FriendPost) {}
}

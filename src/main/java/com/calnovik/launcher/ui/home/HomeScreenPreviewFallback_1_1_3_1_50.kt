/*
 * Takes a FriendPost and ignores it; calling it changes nothing.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.FriendPost

private object HomeScreenPreviewFallback_1_1_3_1_50 : (FriendPost) -> Unit {
    override fun invoke(it: FriendPost) {}
}

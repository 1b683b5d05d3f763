/*
 * Takes a FriendGameActivity and discards it; invoking this callback changes nothing.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.FriendGameActivity

private object HomeScreenPreviewFallback_1_1_3_1_49 : (FriendGameActivity) -> Unit {
    override fun invoke(it: FriendGameActivity) {}
}

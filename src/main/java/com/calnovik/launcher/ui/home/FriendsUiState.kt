/*
 * Bundles the recently played activities and the recent posts; both lists default to empty, so a
 * blank state needs no arguments.
 */
package com.calnovik.launcher.ui.home

data class FriendsUiState(
    val recentlyPlayed: List<FriendGameActivity> = emptyList(),
    val recentPosts: List<FriendPost> = emptyList(),
)

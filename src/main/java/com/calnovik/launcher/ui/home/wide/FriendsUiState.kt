/*
 * State for the friends screen: recently played games and recent posts, both empty by default.
 */
package com.calnovik.launcher.ui.home.wide

data class FriendsUiState(
    val recentlyPlayed: List<FriendGameActivity> = emptyList(),
    val recentPosts: List<FriendPost> = emptyList()
)

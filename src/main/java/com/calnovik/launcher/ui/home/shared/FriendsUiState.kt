package com.calnovik.launcher.ui.home.shared

/**
 * Both lists default to empty, giving a valid state before any friend data loads.
 */
data class FriendsUiState(
    val recentlyPlayed: List<FriendGameActivity> = emptyList(),
    val recentPosts: List<FriendPost> = emptyList()
)

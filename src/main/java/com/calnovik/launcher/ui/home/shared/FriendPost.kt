package com.calnovik.launcher.ui.home.shared

/**
 * Optional game and media fields default to null, so a post may carry text only.
 */
data class FriendPost(
    val id: String,
    val title: String,
    val body: String,
    val timestamp: String,
    val author: FriendAvatar,
    val gameTitle: String? = null,
    val mediaRes: Int? = null,
    val mediaUrl: String? = null
)

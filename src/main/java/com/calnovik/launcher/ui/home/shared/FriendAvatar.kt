package com.calnovik.launcher.ui.home.shared

/**
 * Neither avatar source is required; both may be null.
 */
data class FriendAvatar(
    val id: String,
    val name: String,
    val avatarUrl: String? = null,
    val avatarRes: Int? = null,
)

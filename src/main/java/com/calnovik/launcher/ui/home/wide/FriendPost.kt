/*
 * A friend's post with its author and timestamp text; the game title and media are optional.
 */
package com.calnovik.launcher.ui.home.wide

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

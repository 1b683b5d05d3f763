/*
 * Describes a post with a title, a body and a timestamp kept as plain text, credited to one
 * author. The game title and the media, given as a resource or a URL, are optional.
 */
package com.calnovik.launcher.ui.home

import androidx.annotation.DrawableRes

data class FriendPost(
    val id: String,
    val title: String,
    val body: String,
    val timestamp: String,
    val author: FriendAvatar,
    val gameTitle: String? = null,
    @DrawableRes val mediaRes: Int? = null,
    val mediaUrl: String? = null,
)

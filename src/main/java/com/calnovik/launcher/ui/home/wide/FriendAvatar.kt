/*
 * A friend's id and name, with an optional avatar given by URL or resource id.
 */
package com.calnovik.launcher.ui.home.wide

data class FriendAvatar(
    val id: String,
    val name: String,
    val avatarUrl: String? = null,
    val avatarRes: Int? = null
)

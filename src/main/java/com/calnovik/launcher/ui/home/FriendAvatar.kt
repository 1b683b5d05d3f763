/*
 * Identifies a friend by id and name; the image may be a URL or a drawable resource, and both
 * default to null.
 */
package com.calnovik.launcher.ui.home

import androidx.annotation.DrawableRes

data class FriendAvatar(
    val id: String,
    val name: String,
    val avatarUrl: String? = null,
    @DrawableRes val avatarRes: Int? = null,
)

/*
 * Describes a titled game entry together with the avatars of friends attached to it. The cover may
 * come from a drawable resource or a URL, both optional, and the background colour list defaults
 * to empty.
 */
package com.calnovik.launcher.ui.home

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class FriendGameActivity(
    val id: String,
    val title: String,
    val subtitle: String,
    val friendAvatars: List<FriendAvatar>,
    @DrawableRes val coverRes: Int? = null,
    val coverUrl: String? = null,
    val backgroundColors: List<Color> = emptyList(),
)

/*
 * One game friends played, with their avatars, an optional cover by resource or URL, and
 * background colors that default to empty.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.ui.graphics.Color

data class FriendGameActivity(
    val id: String,
    val title: String,
    val subtitle: String,
    val friendAvatars: List<FriendAvatar>,
    val coverRes: Int? = null,
    val coverUrl: String? = null,
    val backgroundColors: List<Color> = emptyList()
)

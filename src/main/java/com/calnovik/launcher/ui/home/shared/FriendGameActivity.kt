package com.calnovik.launcher.ui.home.shared

import androidx.compose.ui.graphics.Color

/**
 * backgroundColors defaults to empty, so callers must handle no colors.
 */
data class FriendGameActivity(
    val id: String,
    val title: String,
    val subtitle: String,
    val friendAvatars: List<FriendAvatar>,
    val coverRes: Int? = null,
    val coverUrl: String? = null,
    val backgroundColors: List<Color> = emptyList(),
)

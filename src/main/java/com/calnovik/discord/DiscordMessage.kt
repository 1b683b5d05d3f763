package com.calnovik.discord

import unnamed.DiscordMediaAttachment

/**
 * One chat message; media holds the images and videos resolved from links in its text.
 */
data class DiscordMessage(
    val id: String = "",
    val channelId: String = "",
    val authorId: String = "",
    val authorName: String = "",
    val authorAvatarUrl: String? = null,
    val content: String = "",
    val timestampMs: Long = 0L,
    val additionalContentType: String? = null,
    val additionalContentTitle: String? = null,
    val media: List<DiscordMediaAttachment> = emptyList(),
)

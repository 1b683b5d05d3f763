package com.calnovik.discord

/**
 * A DM or guild text channel; DM channels carry the preview of their last message.
 */
data class DiscordChannel(
    val id: String = "",
    val name: String = "",
    val guildId: String? = null,
    val recipientIds: List<String> = emptyList(),
    val isDm: Boolean = false,
    val lastMessagePreview: String? = null,
    val lastMessageAuthorName: String? = null,
)

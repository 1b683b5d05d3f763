package com.calnovik.discord

/**
 * A server the user belongs to.
 */
data class DiscordGuild(
    val id: String = "",
    val name: String = "",
    val iconUrl: String? = null,
)

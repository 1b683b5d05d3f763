package com.calnovik.discord

/**
 * The signed-in Discord user.
 */
data class DiscordUser(
    val id: String = "",
    val username: String = "",
    val displayName: String? = null,
    val avatarUrl: String? = null,
)

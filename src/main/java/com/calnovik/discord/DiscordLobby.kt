package com.calnovik.discord

/**
 * A lobby the user has joined.
 */
data class DiscordLobby(
    val id: String = "",
    val secret: String? = null,
    val memberCount: Int = 0,
    val hasActiveCall: Boolean = false,
)

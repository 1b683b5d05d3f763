package com.calnovik.discord

/**
 * A member of a lobby; isInVoice is set while the member takes part in the lobby's voice call.
 */
data class DiscordLobbyMember(
    val id: String = "",
    val username: String = "",
    val displayName: String? = null,
    val avatarUrl: String? = null,
    val isInVoice: Boolean = false,
)

/*
 * Holds one friend as shown in the launcher. The online check derives its answer from the presence
 * status alone.
 */
package com.calnovik.discord

/**
 * A Discord friend with status, current activity and the preview of the last DM exchanged.
 */
data class DiscordFriend(
    val id: String = "",
    val username: String = "",
    val displayName: String? = null,
    val avatarUrl: String? = null,
    val status: DiscordPresenceStatus = DiscordPresenceStatus.Unknown,
    val activity: String? = null,
    val isIiSuActive: Boolean = false,
    val lastMessagePreview: String? = null,
    val lastMessageAuthorName: String? = null,
) {
    /**
     * Idle and Dnd count as online; Offline and Unknown do not. A friend whose status was never
     * read therefore stays offline.
     */
    val isOnline: Boolean
        get() = status == DiscordPresenceStatus.Online ||
            status == DiscordPresenceStatus.Idle ||
            status == DiscordPresenceStatus.Dnd
}

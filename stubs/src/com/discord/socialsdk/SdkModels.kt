// Stand-in for the Discord Social SDK (com.discord.socialsdk), which is not served here: no network, local state only.
package com.discord.socialsdk

/**
 * A Discord user as the SDK reports it.
 */
data class UserHandle(
    val id: Long,
    val username: String,
    val displayName: String?,
    val avatarUrl: String?,
    val status: StatusType,
)

enum class StatusType { Online, Idle, Dnd, Offline, Unknown }

enum class RelationshipType { Friend, PendingIncoming, PendingOutgoing, Blocked }

data class RelationshipHandle(
    val user: UserHandle,
    val type: RelationshipType,
)

data class GuildMinimal(
    val id: Long,
    val name: String,
)

data class GuildChannel(
    val id: Long,
    val guildId: Long,
    val name: String,
)

data class MessageHandle(
    val id: Long,
    val channelId: Long,
    val authorId: Long,
    val authorName: String,
    val content: String,
    val sentTimestampMs: Long,
)

data class ChannelHandle(
    val id: Long,
    val name: String,
    val recipientIds: List<Long>,
    val isDm: Boolean,
)

data class LobbyHandle(
    val id: Long,
    val secret: String,
    val memberIds: List<Long>,
)

data class Call(
    val lobbyId: Long,
    val participantIds: List<Long>,
)

/**
 * Rich presence of the current user.
 */
data class Activity(
    val name: String?,
    val details: String?,
    val state: String?,
)

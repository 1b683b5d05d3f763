package com.calnovik.discord

import com.calnovik.settings.DiscordIntegrationSettings

/**
 * Everything the Discord screens show: settings, SDK and connection state, the user, friends,
 * guilds, DMs, messages, lobbies and voice.
 */
data class DiscordUiState(
    val settings: DiscordIntegrationSettings = DiscordIntegrationSettings(),
    val nativeLoaded: Boolean = false,
    val sdkAvailable: Boolean = false,
    val sdkVersion: String? = null,
    val connectionState: DiscordConnectionState = DiscordConnectionState.Disabled,
    val isLoadingUser: Boolean = false,
    val isLoadingOnlineFriends: Boolean = false,
    val isLoadingGuilds: Boolean = false,
    val isLoadingDmChannels: Boolean = false,
    val isLoadingGuildChannels: Boolean = false,
    val isLoadingMessages: Boolean = false,
    val hasHydratedFriends: Boolean = false,
    val isUpdatingPresence: Boolean = false,
    val lastPresenceStatus: String? = null,
    val currentUser: DiscordUser? = null,
    val friends: List<DiscordFriend> = emptyList(),
    val onlineFriends: List<DiscordFriend> = emptyList(),
    val guilds: List<DiscordGuild> = emptyList(),
    val dmChannels: List<DiscordChannel> = emptyList(),
    val activeGuildChannels: List<DiscordChannel> = emptyList(),
    val activeMessages: List<DiscordMessage> = emptyList(),
    val activeChannelId: String? = null,
    val activeGuildId: String? = null,
    val isLoadingLobbies: Boolean = false,
    val isLoadingLobbyMembers: Boolean = false,
    val isJoiningLobbyVoice: Boolean = false,
    val lobbies: List<DiscordLobby> = emptyList(),
    val activeLobbyId: String? = null,
    val activeLobbyMembers: List<DiscordLobbyMember> = emptyList(),
    val activeLobbyVoiceParticipantIds: List<String> = emptyList(),
    val lastErrorMessage: String? = null,
)

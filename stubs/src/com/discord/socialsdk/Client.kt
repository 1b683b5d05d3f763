// Stand-in for the Discord Social SDK (com.discord.socialsdk), which is not served here: no network, local state only.
package com.discord.socialsdk

import java.util.concurrent.atomic.AtomicLong

/**
 * A local Discord client: authorizing grants a token on the spot, connecting moves the status to
 * Ready and the signed-in user is a local one. Lobbies, calls, messages and rich presence are kept
 * in memory; nothing leaves the device.
 */
class Client {

    enum class Status { Disconnected, Connecting, Connected, Ready, Reconnecting, Disconnecting }

    private val lock = Any()
    private val ids = AtomicLong(1_000_000L)

    private var status: Status = Status.Disconnected
    private var accessToken: String? = null
    private var lastError: String? = null
    private var currentUser: UserHandle? = null
    private val localUser = UserHandle(
        id = ids.incrementAndGet(),
        username = "local_user",
        displayName = "Local user",
        avatarUrl = null,
        status = StatusType.Online,
    )
    private var activity: Activity? = null
    private val relationships = mutableListOf<RelationshipHandle>()
    private val guilds = mutableListOf<GuildMinimal>()
    private val guildChannels = mutableListOf<GuildChannel>()
    private val channels = linkedMapOf<Long, ChannelHandle>()
    private val messages = linkedMapOf<Long, MutableList<MessageHandle>>()
    private val lobbies = linkedMapOf<Long, LobbyHandle>()
    private val calls = linkedMapOf<Long, Call>()
    private val statusListeners = mutableListOf<(Status, String?) -> Unit>()
    private val relationshipListeners = mutableListOf<() -> Unit>()
    private val messageListeners = mutableListOf<(Long) -> Unit>()

    fun getStatus(): Status = synchronized(lock) { status }

    fun getLastError(): String? = synchronized(lock) { lastError }

    fun setStatusChangedCallback(callback: (Status, String?) -> Unit) {
        synchronized(lock) { statusListeners += callback }
    }

    fun setRelationshipChangedCallback(callback: () -> Unit) {
        synchronized(lock) { relationshipListeners += callback }
    }

    fun setMessageCreatedCallback(callback: (channelId: Long) -> Unit) {
        synchronized(lock) { messageListeners += callback }
    }

    /**
     * Grants an authorization code for [applicationId]; an id of 0 is refused like an unknown
     * application.
     */
    fun authorize(applicationId: Long, scopes: List<String>, callback: (ClientResult, String?) -> Unit) {
        if (applicationId <= 0L) {
            callback(ClientResult.failure("Unknown application"), null)
            return
        }
        callback(ClientResult.OK, "code-$applicationId-${scopes.joinToString("+")}-${ids.incrementAndGet()}")
    }

    /**
     * Exchanges a code or refresh token for a new access/refresh token pair.
     */
    fun getToken(
        applicationId: Long,
        codeOrRefreshToken: String,
        callback: (ClientResult, accessToken: String?, refreshToken: String?) -> Unit,
    ) {
        // Any non-blank string is accepted, including one that authorize never issued or that was
        // already exchanged, where Discord's token exchange rejects unknown or used codes.
        if (applicationId <= 0L || codeOrRefreshToken.isBlank()) {
            callback(ClientResult.failure("Invalid grant"), null, null)
            return
        }
        val serial = ids.incrementAndGet()
        callback(ClientResult.OK, "access-$serial", "refresh-$serial")
    }

    fun updateToken(token: String, callback: (ClientResult) -> Unit) {
        // Any string is stored without a check, so connect then reaches Ready with whatever token
        // was given, where Discord fails the connection when the token is invalid.
        synchronized(lock) { accessToken = token }
        callback(ClientResult.OK)
    }

    /**
     * Connects with the token given to [updateToken]; without one the client stays Disconnected
     * and reports an error.
     */
    fun connect() {
        val hasToken = synchronized(lock) { accessToken != null }
        if (!hasToken) {
            setStatus(Status.Disconnected, "No access token")
            return
        }
        setStatus(Status.Connecting, null)
        synchronized(lock) { currentUser = localUser }
        setStatus(Status.Connected, null)
        setStatus(Status.Ready, null)
    }

    fun disconnect() {
        setStatus(Status.Disconnecting, null)
        synchronized(lock) {
            accessToken = null
            currentUser = null
            activity = null
            calls.clear()
        }
        setStatus(Status.Disconnected, null)
    }

    fun getCurrentUser(): UserHandle? = synchronized(lock) { currentUser.takeIf { status == Status.Ready } }

    /**
     * relationships, guilds and guildChannels are never filled by this stub, so these lookups
     * always return empty lists rather than the user's friends, servers and channels, and getUser
     * can only find the local user.
     */
    fun getRelationships(): List<RelationshipHandle> = synchronized(lock) { relationships.toList() }

    fun getUserGuilds(): List<GuildMinimal> = synchronized(lock) { guilds.toList() }

    fun getGuildChannels(guildId: Long): List<GuildChannel> =
        synchronized(lock) { guildChannels.filter { it.guildId == guildId } }

    fun getDmChannels(): List<ChannelHandle> = synchronized(lock) { channels.values.filter { it.isDm } }

    fun getChannel(channelId: Long): ChannelHandle? = synchronized(lock) { channels[channelId] }

    /**
     * Opens (or returns) the DM channel with [userId].
     */
    fun openDmChannel(userId: Long): ChannelHandle {
        synchronized(lock) {
            channels.values.firstOrNull { it.isDm && it.recipientIds == listOf(userId) }?.let { return it }
            val name = relationships.firstOrNull { it.user.id == userId }?.user?.username ?: userId.toString()
            val channel = ChannelHandle(id = userId, name = name, recipientIds = listOf(userId), isDm = true)
            channels[channel.id] = channel
            return channel
        }
    }

    /**
     * Messages of a channel, oldest first; [beforeMessageId] pages to older ones.
     */
    fun getMessages(channelId: Long, beforeMessageId: Long?, limit: Int): List<MessageHandle> =
        synchronized(lock) {
            val all = messages[channelId].orEmpty()
            val older = if (beforeMessageId == null) all else all.filter { it.id < beforeMessageId }
            older.takeLast(limit.coerceAtLeast(0))
        }

    fun sendMessage(channelId: Long, content: String, callback: (ClientResult, Long?) -> Unit) {
        val message = synchronized(lock) {
            val user = currentUser
            if (status != Status.Ready || user == null) null else {
                if (!channels.containsKey(channelId) && !lobbies.containsKey(channelId)) {
                    channels[channelId] = ChannelHandle(channelId, channelId.toString(), listOf(channelId), isDm = true)
                }
                MessageHandle(
                    id = ids.incrementAndGet(),
                    channelId = channelId,
                    authorId = user.id,
                    authorName = user.displayName ?: user.username,
                    content = content,
                    sentTimestampMs = System.currentTimeMillis(),
                ).also { messages.getOrPut(channelId) { mutableListOf() }.add(it) }
            }
        }
        if (message == null) {
            callback(ClientResult.failure("Not connected"), null)
            return
        }
        // The message is kept only in this client's memory; no recipient ever receives it, and
        // nobody else posts into the channel, so the listeners fire only for this client's own
        // sends.
        callback(ClientResult.OK, message.id)
        synchronized(lock) { messageListeners.toList() }.forEach { it(channelId) }
    }

    /**
     * Joins the lobby holding [secret], creating it when none does.
     */
    fun createOrJoinLobby(secret: String, callback: (ClientResult, Long?) -> Unit) {
        val lobby = synchronized(lock) {
            val user = currentUser
            if (status != Status.Ready || user == null) null else {
                val existing = lobbies.values.firstOrNull { it.secret == secret }
                val joined = if (existing == null) {
                    LobbyHandle(ids.incrementAndGet(), secret, listOf(user.id))
                } else {
                    existing.copy(memberIds = (existing.memberIds + user.id).distinct())
                }
                lobbies[joined.id] = joined
                joined
            }
        }
        if (lobby == null) callback(ClientResult.failure("Not connected"), null) else callback(ClientResult.OK, lobby.id)
    }

    fun leaveLobby(lobbyId: Long, callback: (ClientResult) -> Unit) {
        val left = synchronized(lock) {
            val user = currentUser
            val lobby = lobbies[lobbyId]
            if (user == null || lobby == null) false else {
                val remaining = lobby.memberIds - user.id
                if (remaining.isEmpty()) lobbies.remove(lobbyId) else lobbies[lobbyId] = lobby.copy(memberIds = remaining)
                calls.remove(lobbyId)
                true
            }
        }
        callback(if (left) ClientResult.OK else ClientResult.failure("Not in lobby"))
    }

    fun getLobbyIds(): List<Long> = synchronized(lock) {
        val userId = currentUser?.id
        lobbies.values.filter { userId != null && userId in it.memberIds }.map { it.id }
    }

    fun getLobbyHandle(lobbyId: Long): LobbyHandle? = synchronized(lock) { lobbies[lobbyId] }

    fun getUser(userId: Long): UserHandle? = synchronized(lock) {
        currentUser?.takeIf { it.id == userId }
            ?: relationships.firstOrNull { it.user.id == userId }?.user
    }

    fun startCall(lobbyId: Long): Call? = synchronized(lock) {
        val user = currentUser ?: return@synchronized null
        if (!lobbies.containsKey(lobbyId)) return@synchronized null
        val call = calls[lobbyId]?.let { it.copy(participantIds = (it.participantIds + user.id).distinct()) }
            ?: Call(lobbyId, listOf(user.id))
        calls[lobbyId] = call
        call
    }

    fun endCall(lobbyId: Long, callback: (ClientResult) -> Unit) {
        val ended = synchronized(lock) { calls.remove(lobbyId) != null }
        callback(if (ended) ClientResult.OK else ClientResult.failure("No active call"))
    }

    fun getCall(lobbyId: Long): Call? = synchronized(lock) { calls[lobbyId] }

    fun updateRichPresence(activity: Activity, callback: (ClientResult) -> Unit) {
        val accepted = synchronized(lock) {
            if (status != Status.Ready) false else {
                this.activity = activity
                true
            }
        }
        callback(if (accepted) ClientResult.OK else ClientResult.failure("Not connected"))
    }

    fun clearRichPresence() {
        synchronized(lock) { activity = null }
    }

    fun getRichPresence(): Activity? = synchronized(lock) { activity }

    /**
     * Needs the Discord app, which is never present here.
     */
    fun openConnectedGamesSettingsInDiscord(callback: (ClientResult) -> Unit) {
        callback(ClientResult.failure("Discord app not available"))
    }

    private fun setStatus(newStatus: Status, error: String?) {
        val listeners = synchronized(lock) {
            status = newStatus
            lastError = error
            statusListeners.toList()
        }
        listeners.forEach { it(newStatus, error) }
    }

    companion object {
        const val VERSION = "1.0.0-standin"

        fun getVersionString(): String = VERSION
    }
}

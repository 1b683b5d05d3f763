/*
 * Wraps the Discord Social SDK client behind static calls that take strings and numbers and return
 * booleans, or JSON that Gson builds from the discord model classes. All state lives in the
 * companion and is guarded by one lock. SDK callbacks write the latest error, the token-expiry
 * flag, the friend and message flags and the newest refresh token. The consume calls read and
 * clear these values, so callers poll instead of listening. Authorizing and refreshing both go
 * through exchangeAndConnect, and nativeDisconnect resets the token state. Each SDK callback
 * result is read from a local variable right after the call returns.
 */
package com.calnovik.discord

import com.discord.socialsdk.Activity
import com.discord.socialsdk.Client
import com.discord.socialsdk.ClientResult
import com.discord.socialsdk.RelationshipType
import com.discord.socialsdk.StatusType
import com.discord.socialsdk.UserHandle
import com.google.gson.Gson

/**
 * The launcher's bridge to the Discord Social SDK: one SDK client per process, driven through
 * native-style calls that take plain values and answer with JSON in the shape of the discord
 * models. Status changes, friend and message updates and newly issued refresh tokens are queued
 * by the SDK callbacks and handed out once by the `nativeConsume*` calls.
 */
class DiscordNativeBridge private constructor() {

    /**
     * The constructor is private and no instance is ever made, so the client and all flags exist
     * once per process.
     */
    companion object {
        private val gson = Gson()
        /**
         * Guards every field below that the SDK callbacks write; calls on the client itself run
         * outside it.
         */
        private val lock = Any()

        /**
         * True when the SDK classes are present in this build.
         */
        val isLibraryLoaded: Boolean = runCatching {
            // Checked once, when the companion is initialised. Any throwable from the lookup, not
            // only a missing class, makes this false.
            Class.forName("com.discord.socialsdk.Client")
        }.isSuccess

        /**
         * The client and its callbacks are created by the first call that touches client. Reading
         * isLibraryLoaded or calling nativeIsAvailable never creates it.
         */
        private val client: Client by lazy {
            Client().apply {
                setStatusChangedCallback { status, error ->
                    synchronized(lock) {
                        // Written on every status change. A later change that carries no error
                        // therefore clears an earlier message that was not yet consumed.
                        pendingError = error
                        // Expiry is inferred only from a disconnect that carries an error after a
                        // token was obtained. A disconnect before any token, or one without an
                        // error, leaves the flag alone.
                        if (status == Client.Status.Disconnected && error != null && hadToken) {
                            tokenExpired = true
                        }
                    }
                }
                // These are plain flags, so any number of relationship or message events between
                // two polls read as a single true.
                setRelationshipChangedCallback { synchronized(lock) { friendUpdate = true } }
                setMessageCreatedCallback { synchronized(lock) { messageUpdate = true } }
            }
        }

        /**
         * Set by a successful token exchange; cleared when consumed or on disconnect.
         */
        private var lastRefreshToken: String? = null
        private var pendingError: String? = null
        private var tokenExpired = false
        /**
         * Becomes true on the first successful exchange and false only in nativeDisconnect, so
         * expiry detection stays armed across reconnects.
         */
        private var hadToken = false
        private var friendUpdate = false
        private var messageUpdate = false

        /**
         * Reports only whether the SDK class was found; it does not create the client.
         */
        fun nativeIsAvailable(): Boolean = isLibraryLoaded

        fun nativeGetSdkVersion(): String = Client.getVersionString()

        /**
         * Authorizes [applicationId] for [scopes], exchanges the code for tokens and connects.
         */
        fun nativeStartAuthorize(applicationId: Long, scopes: Array<String>, useProvisionalAccount: Boolean): Boolean {
            // The callback stores the granted code here. An unsuccessful result leaves it null,
            // and the method then answers false without exchanging anything.
            var code: String? = null
            client.authorize(applicationId, scopes.toList()) { result, grantedCode ->
                if (result.successful) code = grantedCode
            }
            val grant = code ?: return false
            // The granted code then goes through the same exchange as a stored refresh token.
            return exchangeAndConnect(applicationId, grant)
        }

        /**
         * Resumes a session from a stored refresh token.
         */
        fun nativeRefreshToken(applicationId: Long, refreshToken: String): Boolean =
            exchangeAndConnect(applicationId, refreshToken)

        /**
         * The grant is either a fresh authorization code or a stored refresh token; both take this
         * same path.
         */
        private fun exchangeAndConnect(applicationId: Long, grant: String): Boolean {
            var accessToken: String? = null
            // Tokens are taken only from a successful result with a non-null access token. The
            // refresh token, which may be null, is queued under the lock for the caller to store.
            client.getToken(applicationId, grant) { result, access, refresh ->
                if (result.successful && access != null) {
                    accessToken = access
                    synchronized(lock) {
                        lastRefreshToken = refresh
                        hadToken = true
                    }
                }
            }
            val token = accessToken ?: return false
            var updated = false
            // If handing the access token to the client is not reported successful, the method
            // stops before connecting. The refresh token recorded above stays queued.
            client.updateToken(token) { result -> updated = result.successful }
            if (!updated) return false
            client.connect()
            // True only when the status is already Ready right after connect returns. Any other
            // status gives false, even if the connection completes later.
            return client.getStatus() == Client.Status.Ready
        }

        fun nativeConsumeLastRefreshToken(): String? = synchronized(lock) {
            // Returns the stored value and clears it in the same locked step. A second call
            // answers null until another exchange succeeds.
            lastRefreshToken.also { lastRefreshToken = null }
        }

        /**
         * Current client status with the error and token-expiry flag raised since the last call.
         */
        fun nativeConsumeConnectionSnapshotJson(): String {
            // The status is read before taking the lock. errorDetail comes from the client's last
            // error, which this call does not clear.
            val status = client.getStatus()
            val snapshot = synchronized(lock) {
                mapOf(
                    "status" to status.name,
                    "tokenExpired" to tokenExpired,
                    "error" to pendingError,
                    "errorDetail" to client.getLastError(),
                ).also {
                    // Both values are cleared after copying, so each error and expiry is reported
                    // once. After one disconnect that carries an error, the first snapshot has
                    // tokenExpired true and the next has false, unless another such disconnect
                    // happened in between.
                    tokenExpired = false
                    pendingError = null
                }
            }
            return gson.toJson(snapshot)
        }

        fun nativeConsumeFriendUpdateSignal(): Boolean = synchronized(lock) {
            friendUpdate.also { friendUpdate = false }
        }

        fun nativeConsumeMessageUpdateSignal(): Boolean = synchronized(lock) {
            messageUpdate.also { messageUpdate = false }
        }

        fun nativeGetCurrentUserJson(): String? =
            client.getCurrentUser()?.let { gson.toJson(it.toDiscordUser()) }

        /**
         * Lists every relationship of type Friend, whatever its status. Each entry carries only
         * id, names, avatar and the mapped status; activity and message previews keep their
         * defaults.
         */
        fun nativeGetOnlineFriendsJson(): String =
            gson.toJson(
                client.getRelationships()
                    .filter { it.type == RelationshipType.Friend }
                    .map { relationship -> relationship.user.toDiscordFriend() },
            )

        /**
         * Only id and name are filled in; iconUrl stays null.
         */
        fun nativeGetGuildsJson(): String =
            gson.toJson(client.getUserGuilds().map { DiscordGuild(id = it.id.toString(), name = it.name) })

        fun nativeGetGuildChannelsJson(guildId: String): String {
            // A guild id that is not a number gives an empty JSON array without calling the SDK.
            val id = guildId.toLongOrNull() ?: return "[]"
            return gson.toJson(
                client.getGuildChannels(id).map {
                    DiscordChannel(id = it.id.toString(), name = it.name, guildId = it.guildId.toString())
                },
            )
        }

        /**
         * Fetches one message per DM channel to build its preview. A channel with no messages gets
         * a null preview and a null author.
         */
        fun nativeGetDmChannelsJson(): String =
            gson.toJson(
                client.getDmChannels().map { channel ->
                    val last = client.getMessages(channel.id, null, 1).lastOrNull()
                    DiscordChannel(
                        id = channel.id.toString(),
                        name = channel.name,
                        recipientIds = channel.recipientIds.map { it.toString() },
                        isDm = true,
                        lastMessagePreview = last?.content,
                        lastMessageAuthorName = last?.authorName,
                    )
                },
            )

        /**
         * Messages of a channel (a DM channel id is the friend's user id), oldest first.
         */
        fun nativeGetMessagesJson(channelId: String, beforeMessageId: String?, limit: Int): String {
            val id = channelId.toLongOrNull() ?: return "[]"
            // A missing or non-numeric beforeMessageId becomes null, so the SDK is asked without a
            // before cursor.
            val messages = client.getMessages(id, beforeMessageId?.toLongOrNull(), limit)
            return gson.toJson(
                messages.map { message ->
                    val author = client.getUser(message.authorId)
                    DiscordMessage(
                        id = message.id.toString(),
                        channelId = message.channelId.toString(),
                        authorId = message.authorId.toString(),
                        authorName = message.authorName,
                        authorAvatarUrl = author?.avatarUrl,
                        content = message.content,
                        timestampMs = message.sentTimestampMs,
                    )
                },
            )
        }

        fun nativeSendMessage(channelId: String, content: String): Boolean {
            val id = channelId.toLongOrNull() ?: return false
            var sent = false
            // True only if the callback reported success by the time sendMessage returns.
            client.sendMessage(id, content) { result, _ -> sent = result.successful }
            return sent
        }

        /**
         * Lobby ids with no handle are dropped. A lobby counts as having a call whenever getCall
         * returns something for it.
         */
        fun nativeGetLobbiesJson(): String =
            gson.toJson(
                client.getLobbyIds().mapNotNull { id -> client.getLobbyHandle(id) }.map { lobby ->
                    DiscordLobby(
                        id = lobby.id.toString(),
                        secret = lobby.secret,
                        memberCount = lobby.memberIds.size,
                        hasActiveCall = client.getCall(lobby.id) != null,
                    )
                },
            )

        /**
         * Joins or creates the lobby for [secret] and answers its id, or null on failure.
         */
        fun nativeCreateOrJoinLobby(secret: String): String? {
            var lobbyId: Long? = null
            // Answers null unless the callback reports success with an id.
            client.createOrJoinLobby(secret) { result, id -> if (result.successful) lobbyId = id }
            return lobbyId?.toString()
        }

        fun nativeLeaveLobby(lobbyId: String): Boolean {
            val id = lobbyId.toLongOrNull() ?: return false
            return callResult { done -> client.leaveLobby(id, done) }
        }

        fun nativeGetLobbyMembersJson(lobbyId: String): String {
            val id = lobbyId.toLongOrNull() ?: return "[]"
            val lobby = client.getLobbyHandle(id) ?: return "[]"
            // Without an active call this set is empty, and every member reads as not in voice.
            val inVoice = client.getCall(id)?.participantIds.orEmpty().toSet()
            return gson.toJson(
                lobby.memberIds.map { memberId ->
                    val user = client.getUser(memberId)
                    // Unknown users keep their numeric id as username. A member 42 with no user
                    // record is listed with username "42" and a null display name and avatar.
                    DiscordLobbyMember(
                        id = memberId.toString(),
                        username = user?.username ?: memberId.toString(),
                        displayName = user?.displayName,
                        avatarUrl = user?.avatarUrl,
                        isInVoice = memberId in inVoice,
                    )
                },
            )
        }

        fun nativeGetLobbyVoiceParticipantIdsJson(lobbyId: String): String {
            val id = lobbyId.toLongOrNull() ?: return "[]"
            return gson.toJson(client.getCall(id)?.participantIds.orEmpty().map { it.toString() })
        }

        fun nativeStartLobbyVoiceCall(lobbyId: String): Boolean {
            val id = lobbyId.toLongOrNull() ?: return false
            // Success here means only that startCall returned a call object.
            return client.startCall(id) != null
        }

        fun nativeEndLobbyVoiceCall(lobbyId: String): Boolean {
            val id = lobbyId.toLongOrNull() ?: return false
            return callResult { done -> client.endCall(id, done) }
        }

        /**
         * Sends details and state with a null activity name; either value may be null.
         */
        fun nativeSetRichPresence(details: String?, state: String?): Boolean =
            callResult { done -> client.updateRichPresence(Activity(name = null, details = details, state = state), done) }

        fun nativeClearRichPresence() {
            client.clearRichPresence()
        }

        /**
         * Only the token state is reset. A pending error and the friend and message flags remain
         * for the next consume calls.
         */
        fun nativeDisconnect() {
            client.disconnect()
            synchronized(lock) {
                lastRefreshToken = null
                hadToken = false
                tokenExpired = false
            }
        }

        fun nativeOpenConnectedGamesSettingsInDiscord(): Boolean =
            callResult { done -> client.openConnectedGamesSettingsInDiscord(done) }

        /**
         * Inline, so the lambda can write the local variable. The answer is false unless the SDK
         * reported success through the callback before the call returned.
         */
        private inline fun callResult(call: (done: (ClientResult) -> Unit) -> Unit): Boolean {
            var successful = false
            call { result -> successful = result.successful }
            return successful
        }

        private fun UserHandle.toDiscordUser() = DiscordUser(
            id = id.toString(),
            username = username,
            displayName = displayName,
            avatarUrl = avatarUrl,
        )

        /**
         * Each SDK status maps to the presence value of the same name.
         */
        private fun UserHandle.toDiscordFriend() = DiscordFriend(
            id = id.toString(),
            username = username,
            displayName = displayName,
            avatarUrl = avatarUrl,
            status = when (status) {
                StatusType.Online -> DiscordPresenceStatus.Online
                StatusType.Idle -> DiscordPresenceStatus.Idle
                StatusType.Dnd -> DiscordPresenceStatus.Dnd
                StatusType.Offline -> DiscordPresenceStatus.Offline
                StatusType.Unknown -> DiscordPresenceStatus.Unknown
            },
        )
    }
}

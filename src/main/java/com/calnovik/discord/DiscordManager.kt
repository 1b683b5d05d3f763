package com.calnovik.discord

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.calnovik.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Request
import unnamed.DiscordAuthClient
import unnamed.DiscordConnectResult
import unnamed.DiscordConnectionState
import unnamed.DiscordMediaAttachment
import unnamed.DiscordMediaResolver
import unnamed.DiscordMediaType
import unnamed.DiscordPresence
import unnamed.DiscordPresenceCommand
import unnamed.DiscordPresenceRequest
import unnamed.DiscordPresenceSettings
import unnamed.DiscordTokenStore
import unnamed.DiscordUiState
import unnamed.ForegroundApp
import unnamed.LauncherNotification
import unnamed.MessagePreview
import unnamed.NotificationCenter
import unnamed.NotificationLevel
import unnamed.NotificationSource
import unnamed.PendingDiscordLogin
import unnamed.cleanDisplayName
import unnamed.isDirectMediaHost
import java.io.StringReader
import java.util.Locale
import kotlin.coroutines.coroutineContext

class DiscordManager(
    private val context: Context,
    private val tokenStore: DiscordTokenStore,
    private val authClient: DiscordAuthClient,
    dispatcher: CoroutineDispatcher
) {
    private data class CachedDiscordState(
        val cachedAtMs: Long = 0L,
        val friendsRefreshedAtMs: Long = 0L,
        val supplementalRefreshedAtMs: Long = 0L,
        val currentUser: DiscordUser? = null,
        val friends: List<DiscordFriend>? = null,
        val guilds: List<DiscordGuild>? = null,
        val dmChannels: List<DiscordChannel>? = null,
        val lobbies: List<DiscordLobby>? = null
    )

    private data class NativeConnectionSnapshot(
        val status: String? = null,
        val tokenExpired: Boolean = false,
        val error: String? = null,
        val errorDetail: String? = null
    )

    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val gson = Gson()
    private val mediaResolver = DiscordMediaResolver()

    private val prefs = context.getSharedPreferences("discord_cache", Context.MODE_PRIVATE)
    private val applicationId = "YOUR_DISCORD_APPLICATION_ID".trim().toLongOrNull() ?: 0L

    /**
     * Loaded once at construction. A cache older than DISCORD_CACHE_MAX_AGE_MS (6 hours) is
     * deleted and ignored, and unparsable JSON is treated as no cache. A cachedAtMs of 0 never
     * expires.
     */
    private val cachedState: CachedDiscordState? = run {
        val raw = prefs.getString(KEY_DISCORD_STATE_JSON, null)?.trim().orEmpty()
        if (raw.isEmpty()) return@run null
        val state = runCatching { gson.fromJson(raw, CachedDiscordState::class.java) }.getOrNull()
            ?: return@run null
        if (state.cachedAtMs > 0L && (System.currentTimeMillis() - state.cachedAtMs) > DISCORD_CACHE_MAX_AGE_MS) {
            prefs.edit().remove(KEY_DISCORD_STATE_JSON).apply()
            null
        } else {
            state
        }
    }

    private val nativeAvailable = DiscordNativeBridge.isLibraryLoaded
    private val nativeReady = nativeAvailable && runCatching {
        DiscordNativeBridge.nativeIsAvailable()
    }.getOrDefault(false)
    private val sdkVersion = if (nativeAvailable) runCatching { DiscordNativeBridge.nativeGetSdkVersion() }.getOrNull() else null

    /**
     * The UI starts with cached data but is Disabled until awaitConnected sees a user.
     */
    private val _state = MutableStateFlow(
        DiscordUiState(
            nativeAvailable = nativeAvailable,
            nativeReady = nativeReady,
            sdkVersion = sdkVersion,
            connectionState = DiscordConnectionState.Disabled,
            isFreshFriends = cachedState?.friends?.isNotEmpty() == true,
            currentUser = cachedState?.currentUser,
            relationships = cachedState?.friends ?: emptyList(),
            onlineFriends = cachedState?.friends?.filter { it.isOnline } ?: emptyList(),
            guilds = cachedState?.guilds ?: emptyList(),
            dmChannels = cachedState?.dmChannels ?: emptyList(),
            lobbies = cachedState?.lobbies ?: emptyList()
        )
    )
    val state: StateFlow<DiscordUiState> = _state.asStateFlow()
    private val _presenceRequest = MutableStateFlow(DiscordPresenceRequest(false, null, null))
    val presenceRequest: StateFlow<DiscordPresenceRequest> = _presenceRequest.asStateFlow()
    private val _pendingForegroundRefreshToken = MutableStateFlow<String?>(null)
    val pendingForegroundRefreshToken: StateFlow<String?> = _pendingForegroundRefreshToken.asStateFlow()
    /**
     * tryEmit with a one-slot buffer never suspends; an event is dropped when the buffer is full
     * and a collector is slow.
     */
    private val _events = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val events: SharedFlow<String> = _events.asSharedFlow()
    private val presenceLock = Any()
    private val presenceCache = LinkedHashMap<String, DiscordPresence>()
    private val _connectionCount = MutableStateFlow(0)
    /**
     * Older caches without per-part timestamps fall back to the overall cache time, and to 0 when
     * there is no cache at all.
     */
    private var friendsRefreshedAtMs: Long = cachedState?.friendsRefreshedAtMs ?: cachedState?.cachedAtMs ?: 0L
    private var supplementalRefreshedAtMs: Long = cachedState?.supplementalRefreshedAtMs ?: cachedState?.cachedAtMs ?: 0L

    private var loginJob: Job? = null
    private var connectJob: Job? = null
    private var messagePollingJob: Job? = null
    private var reconnectJob: Job? = null
    private var lastPresence: DiscordPresence? = null
    private var pendingLogin: PendingDiscordLogin? = null
    private var lastConnectionState: DiscordConnectionState? = null

    @Volatile
    private var lastReconnectAttemptAtMs: Long = 0L

    /**
     * Three coroutines start at once: the first connection wait, the connection monitor, and
     * message polling driven by presence-screen requests.
     */
    init {
        scope.launch { awaitConnected() }
        scope.launch { monitorConnection() }
        scope.launch { _presenceRequest.collect { updateMessagePolling() } }
    }

    /**
     * Polls the native user every 500 ms for up to 25 s. Returns true as soon as a user parses and
     * false on timeout or cancellation.
     */
    suspend fun awaitConnected(): DiscordConnectResult {
        val startedAtMs = System.currentTimeMillis()
        while (coroutineContext.isActive && System.currentTimeMillis() - startedAtMs < 25_000L) {
            persistRefreshToken()
            val user = runCatching { DiscordNativeBridge.nativeGetCurrentUserJson() }.getOrNull()
                ?.let { parseJson(DiscordUser::class.java, it) }
            if (user != null) {
                Log.i("DiscordManager", "Discord connected userId=" + user.id)
                pendingLogin = null
                val current = _state.value
                // Checked before the state update, so the "connected" notice and the loading
                // spinner show only when nothing was cached.
                val hadCachedData = current.currentUser != null ||
                    current.relationships.isNotEmpty() ||
                    current.guilds.isNotEmpty() ||
                    current.dmChannels.isNotEmpty() ||
                    current.lobbies.isNotEmpty()
                // Called again after a user is found so that a token issued during login is stored
                // before the state says Connected.
                persistRefreshToken()
                _state.update { it.copy(connectionState = DiscordConnectionState.Connected, currentUser = user) }
                _connectionCount.update { it + 1 }
                saveCache()
                if (!hadCachedData) {
                    notify("Discord connected. Friends may take a moment to appear.", NotificationLevel.Info)
                }
                refreshFriends(!hadCachedData)
                updateMessagePolling()
                return DiscordConnectResult(true)
            }
            delay(500L)
        }
        return DiscordConnectResult(false)
    }

    /**
     * Runs for the life of the scope, every 1 s while the Discord screen is open and every 5 s
     * otherwise. The snapshot is consumed, so each native status change is seen only once.
     */
    suspend fun monitorConnection() {
        var nextUserRefreshAtMs = 0L
        var nextFriendsRefreshAtMs = 0L
        while (coroutineContext.isActive) {
            persistRefreshToken()
            val snapshot = runCatching { DiscordNativeBridge.nativeConsumeConnectionSnapshotJson() }
                .getOrNull()
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
                ?.let { parseJson(NativeConnectionSnapshot::class.java, it) }
            if (snapshot != null) {
                val current = _state.value
                // A reconnect starts only when the user is authorized and no connect or reconnect
                // job is already running, so repeated snapshots do not stack reconnects.
                if (snapshot.tokenExpired && current.authState.isAuthorized &&
                    connectJob?.isActive != true && reconnectJob?.isActive != true
                ) {
                    _state.update {
                        it.copy(
                            connectionState = DiscordConnectionState.Connecting,
                            error = "Discord connection dropped. Reconnecting\u2026"
                        )
                    }
                    reconnect("token-expired", DiscordConnectionState.Connecting, true)
                } else if (snapshot.status == "Disconnected" &&
                    current.connectionState == DiscordConnectionState.Connected &&
                    current.authState.isAuthorized &&
                    connectJob?.isActive != true && reconnectJob?.isActive != true
                ) {
                    Log.w(
                        "DiscordManager",
                        "Discord client status dropped to Disconnected error=" + snapshot.error +
                            " detail=" + snapshot.errorDetail
                    )
                    _state.update {
                        it.copy(
                            connectionState = DiscordConnectionState.Connecting,
                            error = "Discord connection dropped. Reconnecting\u2026"
                        )
                    }
                    reconnect("reconnect", DiscordConnectionState.Connecting, true)
                }
            }
            val now = System.currentTimeMillis()
            val screenOpen = _presenceRequest.value.hasPresenceViewAccess
            // User info refreshes at most every 30 s and only while the client reports Ready.
            if (snapshot?.status == "Ready" && now >= nextUserRefreshAtMs && !_state.value.isLoadingUser) {
                refreshCurrentUser(false)
                nextUserRefreshAtMs = now + 30_000L
            }
            // With the screen open, friends refresh every 10 s even when fresh; when it is closed
            // they refresh only once the 60 s idle window runs out.
            if (snapshot?.status == "Ready" && now >= nextFriendsRefreshAtMs &&
                !_state.value.isRefreshingOnlineFriends && (!hasFreshFriends(now, screenOpen) || screenOpen)
            ) {
                refreshFriends(false)
                nextFriendsRefreshAtMs = now + if (screenOpen) FRESH_FRIENDS_WINDOW_MS else IDLE_FRIENDS_WINDOW_MS
            } else if (snapshot?.status == "Ready" && !_state.value.isRefreshingOnlineFriends) {
                // Between timed refreshes, a native friend-update signal forces an early refresh
                // and restarts the timer.
                if (runCatching { DiscordNativeBridge.nativeConsumeFriendUpdateSignal() }.getOrDefault(false)) {
                    refreshFriends(false)
                    nextFriendsRefreshAtMs = now + if (screenOpen) FRESH_FRIENDS_WINDOW_MS else IDLE_FRIENDS_WINDOW_MS
                }
            }
            if (snapshot?.status == "Ready" && screenOpen) {
                // Message signals are consumed only while the screen is open; one that arrives
                // while it is closed is left for the next open poll.
                if (runCatching { DiscordNativeBridge.nativeConsumeMessageUpdateSignal() }.getOrDefault(false)) {
                    refreshDmChannels(false)
                    val channelId = _state.value.selectedChannelId
                    if (!channelId.isNullOrBlank() && !_state.value.isLoadingMessages) {
                        refreshMessages(channelId, false)
                    }
                }
            }
            // Poll faster while the Discord screen is open.
            delay(if (screenOpen) 1000L else 5000L)
        }
    }

    fun refreshGuilds(showLoading: Boolean) {
        if (!nativeReady) return
        if (showLoading) {
            _state.update { it.copy(isLoadingGuilds = true) }
        }
        val guildsJson = runCatching { DiscordNativeBridge.nativeGetGuildsJson() }.getOrNull() ?: "[]"
        val guilds = parseList(DiscordGuild::class.java, guildsJson)
        supplementalRefreshedAtMs = System.currentTimeMillis()
        _state.update { it.copy(isLoadingGuilds = false, guilds = guilds) }
        saveCache()
    }

    fun refreshLobbies(showLoading: Boolean) {
        if (!nativeReady) return
        if (showLoading) {
            _state.update { it.copy(isLoadingLobbies = true) }
        }
        val lobbiesJson = runCatching { DiscordNativeBridge.nativeGetLobbiesJson() }.getOrNull() ?: "[]"
        val lobbies = parseList(DiscordLobby::class.java, lobbiesJson)
        supplementalRefreshedAtMs = System.currentTimeMillis()
        _state.update { it.copy(isLoadingLobbies = false, lobbies = lobbies) }
        saveCache()
    }

    /**
     * When not forced, attempts are throttled to one per 30 s. Nothing happens when the native
     * library is not ready or a reconnect is already running.
     */
    fun reconnect(
        reason: String,
        connectionState: DiscordConnectionState,
        force: Boolean
    ) {
        if (nativeReady) {
            if (reconnectJob?.isActive != true &&
                (force || System.currentTimeMillis() - lastReconnectAttemptAtMs >= 30_000L)
            ) {
                val job = scope.launch {
                    lastReconnectAttemptAtMs = System.currentTimeMillis()
                    Log.i("DiscordManager", "Reconnecting Discord reason=$reason")
                    _state.update { it.copy(connectionState = connectionState) }
                    awaitConnected()
                }
                // Clearing the field on completion lets the next reconnect start; it is set after
                // launch, so a very quick job may clear it before it is assigned.
                job.invokeOnCompletion { reconnectJob = null }
                reconnectJob = job
            }
        }
    }

    fun requestFriendsRefresh() {
        if (!nativeReady) return
        scope.launch { refreshFriends(true) }
    }

    /**
     * Only returns presences stored in presenceCache; anything else is built fresh each call and
     * is not stored here.
     */
    fun presenceForApp(app: ForegroundApp): DiscordPresence {
        synchronized(presenceLock) {
            val cached = presenceCache[app.id]
            if (cached != null) {
                return cached
            }
        }
        val packageName = app.packageName
        val label = runCatching {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            packageManager.getApplicationLabel(applicationInfo).toString()
        }.getOrNull()
        // A label that is blank or just the package name reads as "a game".
        val gameName = label?.let { cleanDisplayName(it) }
            ?.trim()
            ?.takeUnless { it.isBlank() || it == packageName }
        return DiscordPresence("Playing " + (gameName ?: "a game"), null)
    }

    /**
     * Malformed JSON gives an empty list rather than an error, so a bad native reply clears that
     * list in the state.
     */
    fun <T> parseList(type: Class<T>, json: String): List<T> {
        val listType = TypeToken.getParameterized(List::class.java, type).type
        return runCatching { gson.fromJson<List<T>>(json, listType) }.getOrDefault(emptyList())
    }

    fun <T> parseJson(type: Class<T>, json: String): T? {
        return runCatching { gson.fromJson(json, type) }.getOrNull()
    }

    fun notify(message: String, level: NotificationLevel) {
        if (message.isBlank()) return
        _events.tryEmit(message)
        val source = context.getString(R.string.discord_notification_source_label)
        NotificationCenter.post(
            LauncherNotification(
                source,
                context.getString(R.string.discord_notification_update_title, source),
                message,
                level,
                NotificationSource.Discord
            )
        )
    }

    /**
     * Fresh only when friends were loaded, the list is not empty and the last refresh falls inside
     * the window: 10 s with the screen open, 60 s otherwise.
     */
    fun hasFreshFriends(currentTimeMs: Long, screenOpen: Boolean): Boolean {
        val windowMs = if (screenOpen) FRESH_FRIENDS_WINDOW_MS else IDLE_FRIENDS_WINDOW_MS
        return _state.value.isFreshFriends &&
            _state.value.relationships.isNotEmpty() &&
            (currentTimeMs - friendsRefreshedAtMs) < windowMs
    }

    /**
     * Stores the whole current state with a new cachedAtMs, so each save restarts the 6 hour
     * expiry.
     */
    fun saveCache() {
        val state = _state.value
        val cache = CachedDiscordState(
            cachedAtMs = System.currentTimeMillis(),
            friendsRefreshedAtMs = friendsRefreshedAtMs,
            supplementalRefreshedAtMs = supplementalRefreshedAtMs,
            currentUser = state.currentUser,
            friends = state.relationships,
            guilds = state.guilds,
            dmChannels = state.dmChannels,
            lobbies = state.lobbies
        )
        prefs.edit()
            .putString(KEY_DISCORD_STATE_JSON, gson.toJson(cache, CachedDiscordState::class.java))
            .apply()
    }

    /**
     * The native side hands each refresh token over once; blank values are ignored and storage
     * errors are swallowed.
     */
    suspend fun persistRefreshToken() {
        val refreshToken = runCatching {
            DiscordNativeBridge.nativeConsumeLastRefreshToken()
        }.getOrNull()?.trim()?.takeUnless { it.isBlank() } ?: return

        runCatching { tokenStore.saveRefreshToken(refreshToken) }
    }

    fun refreshDmChannels(showLoading: Boolean) {
        if (!nativeReady) return

        if (showLoading) {
            _state.update { it.copy(isLoadingDmChannels = true) }
        }
        val dmChannelsJson = runCatching { DiscordNativeBridge.nativeGetDmChannelsJson() }.getOrNull() ?: "[]"
        val channels = parseList(DiscordChannel::class.java, dmChannelsJson)
        supplementalRefreshedAtMs = System.currentTimeMillis()

        _state.update { current ->
            val merged = mergeLastMessagePreviews(current.relationships, channels)
            current.copy(
                isLoadingDmChannels = false,
                relationships = merged,
                onlineFriends = merged.filter { it.isOnline },
                dmChannels = channels
            )
        }
        saveCache()
    }

    fun refreshMessages(channelId: String, showLoading: Boolean) {
        if (!nativeReady) return

        if (showLoading) {
            _state.update { it.copy(isLoadingMessages = true) }
        }
        // Fetches at most the latest 50 messages of the channel.
        val messagesJson = runCatching { DiscordNativeBridge.nativeGetMessagesJson(channelId, null, 50) }.getOrNull() ?: "[]"
        val resolver = mediaResolver
        val messages = parseList(DiscordMessage::class.java, messagesJson).map { message ->
            val urls = DiscordMediaResolver.URL_PATTERN.findAll(message.content)
                .map { it.value }
                .filter { it.isNotBlank() }
                .toList()
            var attachments: List<DiscordMediaAttachment> = emptyList()
            if (urls.isNotEmpty()) {
                val resolved = ArrayList<DiscordMediaAttachment>()
                for (rawUrl in urls) {
                    // Message text can carry HTML-escaped ampersands, which would otherwise split
                    // query parameters wrongly.
                    var url = rawUrl.replace("&amp;", "&")
                    // Discord's external image proxy keeps the original scheme and host as path segments.
                    val proxyUri = runCatching { Uri.parse(url) }.getOrNull()
                    var unwrappedUrl: String? = null
                    val proxyHost = proxyUri?.host?.lowercase(Locale.US)
                    if (proxyUri != null && proxyHost != null &&
                        proxyHost.startsWith("images-ext-") && proxyHost.endsWith("discordapp.net")
                    ) {
                        // The proxy path holds the target scheme and host as separate segments, so
                        // for .../external/abc/https/example.com/a/b.gif the scheme index is 2,
                        // the host is example.com and the path is "a/b.gif"; anything before the
                        // scheme segment is dropped.
                        val segments = proxyUri.pathSegments
                        val schemeIndex = segments.indexOfFirst { it == "https" || it == "http" }
                        // Needs at least a host segment after the scheme; otherwise the proxy URL
                        // is kept as it is.
                        if (schemeIndex >= 0 && schemeIndex + 1 < segments.size) {
                            val scheme = segments[schemeIndex]
                            val targetHost = segments[schemeIndex + 1]
                            val path = segments.drop(schemeIndex + 2).joinToString("/")
                            // The query is taken still encoded, so it is appended as it stands
                            // without a second round of encoding.
                            val query = proxyUri.encodedQuery?.takeUnless { it.isBlank() }
                            val builder = StringBuilder()
                            builder.append(scheme)
                            builder.append("://")
                            builder.append(targetHost)
                            if (!path.isBlank()) {
                                builder.append("/")
                                builder.append(path)
                            }
                            if (query != null) {
                                builder.append("?")
                                builder.append(query)
                            }
                            unwrappedUrl = builder.toString()
                        }
                    }
                    if (unwrappedUrl != null) {
                        url = unwrappedUrl
                    }
                    // The host is read again after unwrapping, so the checks below see the target
                    // host rather than the proxy host.
                    val host = runCatching { Uri.parse(url) }.getOrNull()?.host?.lowercase(Locale.US)
                    // Order matters: media.tenor.com and direct media hosts are used as they are,
                    // any other host that is not tenor.com or one of its subdomains gives nothing,
                    // and only tenor.com pages reach the network lookup below.
                    val found: List<DiscordMediaAttachment> = when {
                        host == null -> emptyList()
                        host == "media.tenor.com" -> listOfNotNull(DiscordMediaResolver.directMedia(url, rawUrl))
                        isDirectMediaHost(host) -> listOfNotNull(DiscordMediaResolver.directMedia(url, rawUrl))
                        host != "tenor.com" && !host.endsWith(".tenor.com") -> emptyList()
                        else -> resolver.cache[url] ?: run {
                            val client = resolver.httpClient
                            val pageRequest = Request.Builder()
                                .url(url)
                                .header("User-Agent", "iiSU Discord media resolver")
                                .build()
                            // Any network failure or non-success status becomes an empty page,
                            // which makes every media search below return nothing.
                            val html = runCatching {
                                client.newCall(pageRequest).execute().use { response ->
                                    if (response.isSuccessful) response.body?.string() else null
                                }
                            }.getOrNull() ?: ""
                            // Video is preferred over GIF; mp4 is tried before webm.
                            val videoUrl = DiscordMediaResolver.findMediaUrl(html, "mp4")
                                ?: DiscordMediaResolver.findMediaUrl(html, "webm")
                            // The oEmbed thumbnail is fetched only when the page has no png
                            // preview, which avoids a second request in the common case.
                            val previewUrl = DiscordMediaResolver.findMediaUrl(html, "png") ?: run {
                                val oembedUrl = Uri.Builder()
                                    .scheme("https")
                                    .authority("tenor.com")
                                    .path("oembed")
                                    .appendQueryParameter("url", url)
                                    .build()
                                    .toString()
                                val oembedRequest = Request.Builder()
                                    .url(oembedUrl)
                                    .header("User-Agent", "iiSU Discord media resolver")
                                    .build()
                                runCatching {
                                    client.newCall(oembedRequest).execute().use { response ->
                                        if (response.isSuccessful) {
                                            val body = response.body?.string() ?: ""
                                            // A body that is not a JSON object throws here and is
                                            // turned into a null preview by the surrounding
                                            // runCatching.
                                            JsonParser.parseReader(StringReader(body)).asJsonObject
                                                .get("thumbnail_url")
                                                ?.asString
                                                ?.takeUnless { it.isBlank() }
                                        } else {
                                            null
                                        }
                                    }
                                }.getOrNull()
                            }
                            val media = if (videoUrl != null) {
                                listOf(DiscordMediaAttachment(DiscordMediaType.Video, videoUrl, url, previewUrl))
                            } else {
                                val gifUrl = DiscordMediaResolver.findMediaUrl(html, "gif")
                                if (gifUrl == null) {
                                    emptyList()
                                } else {
                                    listOf(DiscordMediaAttachment(DiscordMediaType.Image, gifUrl, url, previewUrl))
                                }
                            }
                            // If another caller stored a result for the same URL first, that
                            // result wins, so every caller returns the same list.
                            resolver.cache.putIfAbsent(url, media) ?: media
                        }
                    }
                    resolved.addAll(found)
                }
                // The same media can be reached through both a proxy link and a direct link, so
                // duplicates by URL are removed.
                attachments = resolved.distinctBy { it.url }
            }
            message.copy(attachments = attachments)
        }

        _state.update { current ->
            var channels = current.dmChannels
            // The preview is only written into a channel already in the DM list; messages for any
            // other channel are stored without touching dmChannels.
            if (channels.any { it.id == channelId }) {
                // Messages are not assumed to be sorted; the newest one by timestamp feeds the
                // channel preview.
                val latest = messages.maxWithOrNull(compareBy { it.timestamp })
                val preview = if (latest != null) {
                    // Falls back from text to the title and then the type of any extra content, so
                    // a message carrying only an embed still gets a preview.
                    val text = latest.content.trim().takeIf { it.isNotEmpty() }
                        ?: latest.additionalContentTitle?.trim()?.takeIf { it.isNotEmpty() }
                        ?: latest.additionalContentType?.trim()?.takeIf { it.isNotEmpty() }
                    if (text != null) {
                        MessagePreview(text, latest.authorName.trim().takeIf { it.isNotEmpty() })
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (preview != null) {
                    channels = channels.map { channel ->
                        if (channel.id == channelId) {
                            channel.copy(
                                lastMessagePreview = preview.text,
                                lastMessageAuthorName = preview.authorName
                            )
                        } else {
                            channel
                        }
                    }
                }
            }
            // Friends are merged again so their previews match the updated channel list.
            val merged = mergeLastMessagePreviews(current.relationships, channels)
            current.copy(
                isLoadingMessages = false,
                relationships = merged,
                onlineFriends = merged.filter { it.isOnline },
                dmChannels = channels,
                recentMessages = messages,
                selectedChannelId = channelId
            )
        }
    }

    /**
     * Runs on the calling thread; the friend list is merged with the current DM previews so
     * previews survive a friends refresh.
     */
    fun refreshFriends(showLoading: Boolean) {
        if (!nativeReady) return

        if (showLoading) {
            _state.update { it.copy(isRefreshingOnlineFriends = true) }
        }
        val onlineJson = runCatching { DiscordNativeBridge.nativeGetOnlineFriendsJson() }.getOrNull() ?: "[]"
        val friends = mergeLastMessagePreviews(
            parseList(DiscordFriend::class.java, onlineJson),
            _state.value.dmChannels
        )
        val onlineFriends = friends.filter { it.isOnline }
        friendsRefreshedAtMs = System.currentTimeMillis()

        _state.update {
            it.copy(
                isRefreshingOnlineFriends = false,
                isFreshFriends = true,
                relationships = friends,
                onlineFriends = onlineFriends
            )
        }
        saveCache()
    }

    suspend fun refreshCurrentUser(showLoading: Boolean) {
        if (!nativeReady) return

        if (showLoading) {
            _state.update { it.copy(isLoadingUser = true) }
        }
        val userJson = runCatching { DiscordNativeBridge.nativeGetCurrentUserJson() }.getOrNull()
        val user = userJson?.let { parseJson(DiscordUser::class.java, it) }

        if (user != null) {
            _state.update {
                it.copy(
                    connectionState = DiscordConnectionState.Connected,
                    isLoadingUser = false,
                    currentUser = user
                )
            }
            saveCache()
            return
        }
        _state.update { it.copy(isLoadingUser = false) }
    }

    /**
     * Text is cleaned before sending. A native failure is reported only through presenceStatus and
     * only when showStatus is set.
     */
    fun updateRichPresence(details: String?, state: String?, showStatus: Boolean) {
        if (!nativeReady) return

        if (showStatus) {
            _state.update { it.copy(isUpdatingPresence = true, presenceStatus = null, error = null) }
        }
        val formattedDetails = formatPresenceText(details)
        val formattedState = formatPresenceText(state)
        val result = runCatching {
            DiscordNativeBridge.nativeSetRichPresence(formattedDetails, formattedState)
        }

        if (showStatus) {
            _state.update {
                it.copy(
                    isUpdatingPresence = false,
                    presenceStatus = if (result.isSuccess) "Presence update sent" else "Presence update failed"
                )
            }
        }
    }

    /**
     * Friends always refresh on open. Guilds, DMs and lobbies are skipped while disconnected, or
     * when all three are non-empty and were refreshed within the last 45 s.
     */
    fun onScreenOpened(command: DiscordPresenceCommand?, token: String?) {
        _presenceRequest.value = DiscordPresenceRequest(true, command, token)

        scope.launch { refreshFriends(false) }

        val now = System.currentTimeMillis()
        val state = _state.value
        if (state.connectionState != DiscordConnectionState.Connected ||
            (now - supplementalRefreshedAtMs < DISCORD_SUPPLEMENTAL_REFRESH_AFTER_RESUME_MS &&
                state.guilds.isNotEmpty() &&
                state.dmChannels.isNotEmpty() &&
                state.lobbies.isNotEmpty())
        ) {
            return
        }

        scope.launch {
            refreshGuilds(false)
            refreshDmChannels(false)
            refreshLobbies(false)
        }
    }

    /**
     * At most one polling job runs, and only while the screen is open, Discord is connected and a
     * channel is selected. In any other case the running job is cancelled.
     */
    fun updateMessagePolling() {
        if (_presenceRequest.value.hasPresenceViewAccess) {
            if (_state.value.connectionState == DiscordConnectionState.Connected) {
                val channelId = _state.value.selectedChannelId
                if (!channelId.isNullOrBlank()) {
                    if (messagePollingJob != null) return
                    val job = scope.launch {
                        refreshMessages(channelId, true)
                    }
                    job.invokeOnCompletion { messagePollingJob = null }
                    messagePollingJob = job
                    return
                }
            }
        }
        messagePollingJob?.cancel(null)
        messagePollingJob = null
    }

    companion object {
        /**
         * Previews are matched by friend id against channel id. A friend with no matching
         * non-blank preview has its preview and author cleared rather than kept.
         */
        fun mergeLastMessagePreviews(
            friends: List<DiscordFriend>,
            channels: List<DiscordChannel>
        ): List<DiscordFriend> {
            if (friends.isEmpty()) return friends
            val previewsByChannelId = channels.mapNotNull { channel ->
                val preview = channel.lastMessagePreview?.trim()?.takeIf { it.isNotEmpty() }
                if (preview != null) channel.id to (preview to channel.lastMessageAuthorName) else null
            }.toMap()
            return friends.map { friend ->
                val preview = previewsByChannelId[friend.id]
                friend.copy(
                    lastMessagePreview = preview?.first,
                    lastMessageAuthorName = preview?.second
                )
            }
        }

        fun launcherPresence(settings: DiscordPresenceSettings): DiscordPresence? {
            if (!settings.showBrowsingStatus) return null
            return DiscordPresence("Browsing iiSU Launcher", null)
        }

        /**
         * Only the game part after "Playing" or "Looking for" is cleaned, so the prefix and a
         * trailing " games" keep their case. For example, "Looking for X games" keeps "Looking
         * for" and " games" around the cleaned X.
         */
        fun formatPresenceText(text: String?): String? {
            val trimmed = text?.trim()?.takeUnless { it.isBlank() } ?: return null
            val playing = Regex("^(Playing\\s+)(.+)$", RegexOption.IGNORE_CASE).matchEntire(trimmed)
            if (playing != null) {
                return (playing.groupValues[1] + cleanDisplayName(playing.groupValues[2])).trim()
            }
            val lookingFor = Regex("^(Looking\\s+for\\s+)(.+?)(\\s+games)?$", RegexOption.IGNORE_CASE).matchEntire(trimmed)
            if (lookingFor != null) {
                return (lookingFor.groupValues[1] + cleanDisplayName(lookingFor.groupValues[2]) +
                    lookingFor.groupValues[3]).trim()
            }
            return cleanDisplayName(trimmed)
        }
    }
}

private const val KEY_DISCORD_STATE_JSON = "discord_state_json"
private val FRESH_FRIENDS_WINDOW_MS = 10_000L
private val IDLE_FRIENDS_WINDOW_MS = 60_000L
private val DISCORD_SUPPLEMENTAL_REFRESH_AFTER_RESUME_MS = 45_000L
private val DISCORD_CACHE_MAX_AGE_MS = 6L * 60L * 60L * 1000L

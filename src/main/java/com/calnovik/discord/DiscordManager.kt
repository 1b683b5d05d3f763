/*
 * Keeps a Discord session for the launcher and publishes it as Kotlin flows: UI state, overlay
 * state, the pill origin, the presence request and toast events. Data comes from
 * DiscordNativeBridge as JSON strings, is parsed with Gson, merged into _uiState through update
 * calls, and most list loads then write the whole state to SharedPreferences, which the next
 * construction reloads if it is under six hours old. Control runs through coroutines on one
 * supervisor scope: sign-in, reconnect and auto-connect all end in awaitConnected, and
 * monitorConnection polls the native snapshot to reconnect and refresh lists. The job fields,
 * refresh timestamps and last sent presence are plain mutable fields shared by those coroutines,
 * while the per-package presence cache is guarded by presenceLock. Opening the overlay through
 * onScreenOpened is what enables fast monitoring and per-channel message polling, and hideOverlay
 * turns both off again.
 */
package com.calnovik.discord

import android.content.Context
import android.net.Uri
import android.util.Log
import com.calnovik.R
import com.calnovik.launcher.dualdisplay.DisplaySide
import com.calnovik.launcher.dualdisplay.ProcessState
import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot
import com.calnovik.settings.DiscordIntegrationSettings
import com.calnovik.settings.LauncherSettings
import com.calnovik.settings.LauncherTabConfig
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.StringReader
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Request
import unnamed.DiscordAuthClient
import unnamed.DiscordConnectResult
import unnamed.DiscordMediaAttachment
import unnamed.DiscordMediaResolver
import unnamed.DiscordMediaType
import unnamed.DiscordPresence
import unnamed.DiscordPresenceCommand
import unnamed.DiscordPresenceRequest
import unnamed.DiscordPresenceSettings
import unnamed.DiscordTokenStore
import unnamed.ForegroundApp
import unnamed.LauncherNotification
import unnamed.MessagePreview
import unnamed.NotificationCenter
import unnamed.NotificationLevel
import unnamed.NotificationSource
import unnamed.PendingDiscordLogin
import unnamed.cleanDisplayName
import unnamed.isDirectMediaHost

/**
 * Runs the Discord session through the Social SDK bridge: sign-in and session refresh, the
 * connection monitor, friends, guilds, DMs and messages (cached in SharedPreferences), media
 * previews of chat links, lobbies and voice, rich presence (manual, per launch and automatic from
 * the settings and the app in front) and the Discord overlay.
 */
class DiscordManager(
    private val context: Context,
    private val tokenStore: DiscordTokenStore,
    private val authClient: DiscordAuthClient,
    dispatcher: CoroutineDispatcher
) {
    /**
     * Shape of the JSON stored under KEY_DISCORD_STATE_JSON. The lists are nullable, and the
     * readers at construction map a null list to an empty one. A cachedAtMs of 0 turns off the age
     * check when the cache is loaded.
     */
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

    /**
     * Parsed from nativeConsumeConnectionSnapshotJson. Only status ("Ready" or "Disconnected") and
     * tokenExpired drive behaviour; error and errorDetail are only logged.
     */
    private data class NativeConnectionSnapshot(
        val status: String? = null,
        val tokenExpired: Boolean = false,
        val error: String? = null,
        val errorDetail: String? = null
    )

    /**
     * The Discord options and tabs that decide what automatic presence shows.
     */
    data class AutoPresenceConfig(
        val discordEnabled: Boolean,
        val richPresenceEnabled: Boolean,
        val showCurrentConsoleCategory: Boolean,
        val showCurrentRomApp: Boolean,
        val showBrowsingIiSu: Boolean,
        val tabConfigs: List<LauncherTabConfig>,
    )

    /**
     * Everything automatic presence is computed from.
     */
    internal data class AutoPresenceInputs(
        val config: AutoPresenceConfig,
        val processState: ProcessState,
        val snapshot: HomeUiSessionSnapshot,
        val connectionState: DiscordConnectionState,
    )

    /**
     * Presence recorded for a launched app; it holds while that app is in front on its display.
     */
    private data class LaunchPresence(
        val display: DisplaySide,
        val packageName: String,
        val presence: DiscordPresence,
    )

    /**
     * SupervisorJob keeps one failing child, such as a login coroutine that throws, from
     * cancelling the monitor, polling and launcher collectors that share this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val gson = Gson()
    /**
     * Holds the resolved-media cache and the HTTP client that loadMessages uses for chat-link
     * previews.
     */
    private val mediaResolver = DiscordMediaResolver()

    /**
     * All cached Discord data lives under a single key in this private preferences file, so it is
     * saved and removed as one unit.
     */
    private val prefs = context.getSharedPreferences("discord_cache", Context.MODE_PRIVATE)
    /**
     * A value that does not parse as a Long becomes 0, and every caller treats applicationId <= 0
     * as "not configured": computeConnectionState, login and maybeAutoConnect all stop there.
     */
    internal val applicationId = "YOUR_DISCORD_APPLICATION_ID".trim().toLongOrNull() ?: 0L

    /**
     * Read once during construction. A blank or unparseable entry gives null. An entry older than
     * DISCORD_CACHE_MAX_AGE_MS is deleted from prefs and ignored; for example, one saved 7 h ago
     * exceeds the 6 h limit.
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

    /**
     * If the native library loaded but nativeIsAvailable throws, the SDK counts as unavailable.
     * Almost every loader and action returns early on !sdkAvailable.
     */
    private val nativeLoaded = DiscordNativeBridge.isLibraryLoaded
    internal val sdkAvailable = nativeLoaded && runCatching {
        DiscordNativeBridge.nativeIsAvailable()
    }.getOrDefault(false)
    /**
     * Null when the library is not loaded or the version call throws; it is only carried into the
     * UI state.
     */
    private val sdkVersion = if (nativeLoaded) runCatching { DiscordNativeBridge.nativeGetSdkVersion() }.getOrNull() else null

    /**
     * The UI starts with cached data but is Disabled until the settings are applied and
     * awaitConnected sees a user.
     */
    internal val _uiState = MutableStateFlow(
        DiscordUiState(
            nativeLoaded = nativeLoaded,
            sdkAvailable = sdkAvailable,
            sdkVersion = sdkVersion,
            connectionState = DiscordConnectionState.Disabled,
            hasHydratedFriends = cachedState?.friends?.isNotEmpty() == true,
            currentUser = cachedState?.currentUser,
            friends = cachedState?.friends ?: emptyList(),
            onlineFriends = cachedState?.friends?.filter { it.isOnline } ?: emptyList(),
            guilds = cachedState?.guilds ?: emptyList(),
            dmChannels = cachedState?.dmChannels ?: emptyList(),
            lobbies = cachedState?.lobbies ?: emptyList()
        )
    )
    val uiState: StateFlow<DiscordUiState> = _uiState.asStateFlow()

    /**
     * The default DiscordOverlayState is the hidden overlay; hideOverlay resets to it.
     */
    private val _overlayState = MutableStateFlow(DiscordOverlayState())
    val overlayState: StateFlow<DiscordOverlayState> = _overlayState.asStateFlow()

    /**
     * Starts as a zero rectangle until updateConnectedFriendsPillOrigin supplies a real one;
     * showOverlayFromConnectedFriendsPill opens the overlay from this origin.
     */
    private val _connectedFriendsPillOrigin = MutableStateFlow(DiscordOverlayOrigin(0f, 0f, 0f, 0f))
    val connectedFriendsPillOrigin: StateFlow<DiscordOverlayOrigin> = _connectedFriendsPillOrigin.asStateFlow()

    /**
     * The first flag, hasPresenceViewAccess, is true between onScreenOpened and hideOverlay. It
     * speeds monitorConnection to 1 s and is required for message polling.
     */
    private val _presenceRequest = MutableStateFlow(DiscordPresenceRequest(false, null, null))
    val presenceRequest: StateFlow<DiscordPresenceRequest> = _presenceRequest.asStateFlow()

    /**
     * notify uses tryEmit into a one-slot buffer with no replay, so a toast emitted while nobody
     * collects is never delivered later.
     */
    private val _events = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val toastEvents: SharedFlow<String> = _events.asSharedFlow()

    /**
     * presenceCache maps a package name to the presence recorded at its launch. It is a plain
     * LinkedHashMap, so every read and write holds presenceLock. _presenceTick exists only to be
     * bumped so the combine in bindLauncherState recomputes automatic presence.
     */
    private val presenceLock = Any()
    private val presenceCache = LinkedHashMap<String, DiscordPresence>()
    private val _presenceTick = MutableStateFlow(0)
    /**
     * Restored from the cache, or 0 with no cache. A value of 0 makes hasFreshFriends report stale
     * friends and keeps onScreenOpened from skipping the supplemental loads.
     */
    private var friendsRefreshedAtMs: Long = cachedState?.friendsRefreshedAtMs ?: cachedState?.cachedAtMs ?: 0L
    private var supplementalRefreshedAtMs: Long = cachedState?.supplementalRefreshedAtMs ?: cachedState?.cachedAtMs ?: 0L

    /**
     * reconnectJob and messagePollingJob reset themselves to null on completion; the other jobs
     * are only checked with isActive.
     */
    private var loginJob: Job? = null
    private var connectJob: Job? = null
    private var monitorJob: Job? = null
    private var messagePollingJob: Job? = null
    private var reconnectJob: Job? = null
    private var launcherStateJob: Job? = null
    /**
     * lastPresence is the formatted presence last sent, which updateAutoPresence compares against
     * to skip identical sends. launchPresence lasts only while its app stays in front.
     */
    private var lastPresence: DiscordPresence? = null
    private var launchPresence: LaunchPresence? = null
    private var pendingLogin: PendingDiscordLogin? = null

    /**
     * Written inside the reconnect coroutine and read by reconnect callers, which may run on
     * another thread.
     */
    @Volatile
    private var lastReconnectAttemptAtMs: Long = 0L

    /**
     * The default settings are applied at once (connection state, polling, auto-connect from a
     * stored session); message polling follows the overlay.
     */
    init {
        // StateFlow.collect delivers the current value first, so polling is evaluated once at
        // startup and again on every open or close of the screen.
        scope.launch { applySettings(_uiState.value.settings) }
        scope.launch { _presenceRequest.collect { updateMessagePolling() } }
    }

    /**
     * Follows the launcher: Discord settings, the process state (app in front per display) and the
     * home session, which together drive the connection and automatic presence.
     */
    internal fun bindLauncherState(
        settings: Flow<LauncherSettings>,
        processState: Flow<ProcessState>,
        homeSession: Flow<HomeUiSessionSnapshot>,
    ) {
        // Cancelling the earlier binding also cancels both of its child collectors, so only one
        // set of launcher collectors is ever active.
        launcherStateJob?.cancel()
        launcherStateJob = scope.launch {
            // With collectLatest, a new settings value cancels an applySettings call still running
            // for the old one.
            launch {
                DiscordIntegrationFlow(settings)
                    .distinctUntilChanged()
                    .collectLatest { applySettings(it) }
            }
            // combine emits only after all five flows have produced a value, then again on any
            // change. collectLatest drops a presence update that is still running when newer
            // inputs arrive.
            launch {
                combine(
                    AutoPresenceConfigFlow(settings).distinctUntilChanged(),
                    processState,
                    homeSession,
                    ConnectionStateFlow(uiState).distinctUntilChanged(),
                    _presenceTick,
                ) { config, process, snapshot, connection, tick ->
                    buildAutoPresenceInputs(config, process, snapshot, connection, tick)
                }.collectLatest { applyAutoPresence(it) }
            }
        }
    }

    /**
     * The checks run in order. Disabled wins over a missing SDK, which wins over a missing
     * application ID. Coming out of any of those three states yields Disconnected. Otherwise the
     * current state is kept: with everything configured, Connected stays Connected, while
     * re-enabling the integration from Disabled gives Disconnected.
     */
    internal fun computeConnectionState(
        settings: DiscordIntegrationSettings,
        sdkAvailable: Boolean,
        current: DiscordConnectionState,
    ): DiscordConnectionState = when {
        !settings.enabled -> DiscordConnectionState.Disabled
        !sdkAvailable -> DiscordConnectionState.SdkUnavailable
        applicationId <= 0L -> DiscordConnectionState.NotConfigured
        current == DiscordConnectionState.Disabled ||
            current == DiscordConnectionState.SdkUnavailable ||
            current == DiscordConnectionState.NotConfigured -> DiscordConnectionState.Disconnected
        else -> current
    }

    /**
     * The connection monitor runs only while the integration is enabled and the SDK is there.
     */
    internal fun updatePolling(settings: DiscordIntegrationSettings) {
        // The monitor is started only if none is already running. Turning the integration off
        // cancels both the monitor and message polling, and this method never restarts message
        // polling.
        if (settings.enabled && sdkAvailable) {
            if (monitorJob?.isActive != true) {
                monitorJob = scope.launch { monitorConnection() }
            }
        } else {
            monitorJob?.cancel()
            monitorJob = null
            messagePollingJob?.cancel()
            messagePollingJob = null
        }
    }

    /**
     * With auto-connect on, a stored session is resumed while disconnected.
     */
    internal fun maybeAutoConnect(settings: DiscordIntegrationSettings) {
        // A resume is tried only from Disconnected, with no login or connect already running and a
        // stored refresh token. The || on the next check means awaitConnected is skipped when
        // refreshSession already failed.
        if (!settings.enabled || !settings.autoConnect || !sdkAvailable || applicationId <= 0L) return
        if (_uiState.value.connectionState != DiscordConnectionState.Disconnected) return
        if (connectJob?.isActive == true || loginJob?.isActive == true) return
        val refreshToken = tokenStore.loadRefreshToken() ?: return
        connectJob = scope.launch {
            _uiState.update { it.copy(connectionState = DiscordConnectionState.Connecting, lastErrorMessage = null) }
            val resumed = authClient.refreshSession(applicationId, refreshToken)
            if (!resumed || !awaitConnected().connected) {
                _uiState.update {
                    it.copy(
                        connectionState = DiscordConnectionState.Disconnected,
                        lastErrorMessage = "Discord session could not be resumed. Connect again."
                    )
                }
            }
        }
    }

    /**
     * Starts the Discord sign-in; the connection is then awaited in the background.
     */
    fun login() {
        // A second call while sign-in is still running is ignored.
        if (loginJob?.isActive == true) return
        loginJob = scope.launch {
            val settings = _uiState.value.settings
            if (!settings.enabled) {
                _uiState.update {
                    it.copy(connectionState = DiscordConnectionState.Error, lastErrorMessage = "Discord integration is disabled.")
                }
                return@launch
            }
            if (!sdkAvailable) {
                _uiState.update { it.copy(connectionState = DiscordConnectionState.SdkUnavailable) }
                return@launch
            }
            if (applicationId <= 0L) {
                _uiState.update {
                    it.copy(
                        connectionState = DiscordConnectionState.Error,
                        lastErrorMessage = "Discord Application ID is not configured in this build."
                    )
                }
                return@launch
            }
            _uiState.update { it.copy(connectionState = DiscordConnectionState.Authorizing, lastErrorMessage = null) }
            // pendingLogin is set before authorizing starts. It is cleared if authorizing fails to
            // start, if the connection never arrives, or by awaitConnected once a user appears.
            pendingLogin = PendingDiscordLogin(System.currentTimeMillis(), DEFAULT_SCOPES)
            val started = authClient.startAuthorize(applicationId, DEFAULT_SCOPES)
            if (!started) {
                pendingLogin = null
                _uiState.update {
                    it.copy(connectionState = DiscordConnectionState.Error, lastErrorMessage = "Authorize failed to start.")
                }
                return@launch
            }
            Log.i("DiscordManager", "Authorize started; awaiting Discord connection")
            // From here awaitConnected decides the outcome, waiting up to 25 s.
            _uiState.update { it.copy(connectionState = DiscordConnectionState.Connecting) }
            if (!awaitConnected().connected) {
                pendingLogin = null
                _uiState.update {
                    it.copy(
                        connectionState = DiscordConnectionState.Error,
                        lastErrorMessage = "Discord did not finish connecting."
                    )
                }
            }
        }
    }

    /**
     * Ends the session and forgets the stored token and every cached Discord list.
     */
    fun disconnect() {
        // These cancellations happen at once on the caller's thread; the native teardown below
        // runs later in the scope. monitorJob is not cancelled, so monitoring continues while the
        // integration stays enabled.
        loginJob?.cancel()
        connectJob?.cancel()
        reconnectJob?.cancel()
        messagePollingJob?.cancel()
        messagePollingJob = null
        pendingLogin = null
        lastPresence = null
        launchPresence = null
        // Each teardown step is wrapped on its own, so a failing native disconnect still clears
        // the token. The UI state is rebuilt from defaults, keeping only settings and SDK info,
        // and computeConnectionState turns Disconnected into Disabled, SdkUnavailable or
        // NotConfigured where that applies.
        scope.launch {
            runCatching { DiscordNativeBridge.nativeDisconnect() }
            runCatching { tokenStore.clearRefreshToken() }
            prefs.edit().remove(KEY_DISCORD_STATE_JSON).apply()
            friendsRefreshedAtMs = 0L
            supplementalRefreshedAtMs = 0L
            _uiState.update { current ->
                DiscordUiState(
                    settings = current.settings,
                    nativeLoaded = current.nativeLoaded,
                    sdkAvailable = current.sdkAvailable,
                    sdkVersion = current.sdkVersion,
                    connectionState = computeConnectionState(
                        current.settings,
                        sdkAvailable,
                        DiscordConnectionState.Disconnected
                    )
                )
            }
        }
    }

    /**
     * Polls the native user every 500 ms for up to 25 s; connected as soon as a user parses.
     */
    suspend fun awaitConnected(): DiscordConnectResult {
        // The loop polls about 50 times (25 s at 500 ms) and ends early if the coroutine is
        // cancelled, which returns false. Each pass saves any refresh token the SDK has produced.
        val startedAtMs = System.currentTimeMillis()
        while (coroutineContext.isActive && System.currentTimeMillis() - startedAtMs < 25_000L) {
            persistRefreshToken()
            val user = runCatching { DiscordNativeBridge.nativeGetCurrentUserJson() }.getOrNull()
                ?.let { parseJson(DiscordUser::class.java, it) }
            if (user != null) {
                Log.i("DiscordManager", "Discord connected userId=" + user.id)
                pendingLogin = null
                val current = _uiState.value
                // This is measured before currentUser is set below, so it reflects only data
                // restored from the cache. With no cached data a notice is posted and friends load
                // with the spinner shown.
                val hadCachedData = current.currentUser != null ||
                    current.friends.isNotEmpty() ||
                    current.guilds.isNotEmpty() ||
                    current.dmChannels.isNotEmpty() ||
                    current.lobbies.isNotEmpty()
                persistRefreshToken()
                _uiState.update {
                    it.copy(connectionState = DiscordConnectionState.Connected, currentUser = user, lastErrorMessage = null)
                }
                saveCache()
                if (!hadCachedData) {
                    notify("Discord connected. Friends may take a moment to appear.", NotificationLevel.Info)
                }
                loadFriends(!hadCachedData)
                updateMessagePolling()
                return DiscordConnectResult(true)
            }
            delay(500L)
        }
        return DiscordConnectResult(false)
    }

    /**
     * Runs while polling is on, every 1 s while the Discord overlay is open and every 5 s
     * otherwise. Token expiry and errors in the snapshot are consumed, so each is seen only once.
     */
    suspend fun monitorConnection() {
        // Both schedules start at 0, so the first Ready snapshot refreshes the user and friends at
        // once.
        var nextUserRefreshAtMs = 0L
        var nextFriendsRefreshAtMs = 0L
        while (coroutineContext.isActive) {
            persistRefreshToken()
            // The native side hands each snapshot out once. An empty or unparseable one counts as
            // no snapshot for this pass, and then none of the Ready-based refreshes below run.
            val snapshot = runCatching { DiscordNativeBridge.nativeConsumeConnectionSnapshotJson() }
                .getOrNull()
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
                ?.let { parseJson(NativeConnectionSnapshot::class.java, it) }
            if (snapshot != null) {
                val current = _uiState.value
                // "Authorized" here means only that a refresh token is stored.
                val authorized = tokenStore.loadRefreshToken() != null
                // An expired token forces a reconnect that skips the 30 s throttle. A Disconnected
                // status triggers a reconnect only when the UI believes it is Connected. Neither
                // path starts while a connect or reconnect job is active.
                if (snapshot.tokenExpired && authorized &&
                    connectJob?.isActive != true && reconnectJob?.isActive != true
                ) {
                    _uiState.update {
                        it.copy(
                            connectionState = DiscordConnectionState.Connecting,
                            lastErrorMessage = "Discord connection dropped. Reconnecting\u2026"
                        )
                    }
                    reconnect("token-expired", DiscordConnectionState.Connecting, true)
                } else if (snapshot.status == "Disconnected" &&
                    current.connectionState == DiscordConnectionState.Connected &&
                    authorized &&
                    connectJob?.isActive != true && reconnectJob?.isActive != true
                ) {
                    Log.w(
                        "DiscordManager",
                        "Discord client status dropped to Disconnected error=" + snapshot.error +
                            " detail=" + snapshot.errorDetail
                    )
                    _uiState.update {
                        it.copy(
                            connectionState = DiscordConnectionState.Connecting,
                            lastErrorMessage = "Discord connection dropped. Reconnecting\u2026"
                        )
                    }
                    reconnect("reconnect", DiscordConnectionState.Connecting, true)
                }
            }
            // The user is refreshed every 30 s while Ready. Friends reload when they are stale, or
            // every 10 s while the screen is open. For example, with the screen closed and friends
            // loaded 20 s ago, they are still fresh under the 60 s window, so they reload only if
            // the native friend-update signal was set.
            val now = System.currentTimeMillis()
            val screenOpen = _presenceRequest.value.hasPresenceViewAccess
            if (snapshot?.status == "Ready" && now >= nextUserRefreshAtMs && !_uiState.value.isLoadingUser) {
                refreshCurrentUser(false)
                nextUserRefreshAtMs = now + 30_000L
            }
            if (snapshot?.status == "Ready" && now >= nextFriendsRefreshAtMs &&
                !_uiState.value.isLoadingOnlineFriends && (!hasFreshFriends(now, screenOpen) || screenOpen)
            ) {
                loadFriends(false)
                nextFriendsRefreshAtMs = now + if (screenOpen) FRESH_FRIENDS_WINDOW_MS else IDLE_FRIENDS_WINDOW_MS
            } else if (snapshot?.status == "Ready" && !_uiState.value.isLoadingOnlineFriends) {
                // The friend signal is consumed only on passes that skip the scheduled reload, so
                // a signal raised just before a scheduled reload is read on a later pass.
                if (runCatching { DiscordNativeBridge.nativeConsumeFriendUpdateSignal() }.getOrDefault(false)) {
                    loadFriends(false)
                    nextFriendsRefreshAtMs = now + if (screenOpen) FRESH_FRIENDS_WINDOW_MS else IDLE_FRIENDS_WINDOW_MS
                }
            }
            // Message signals are read only while the screen is open. They reload the DM list and,
            // unless a load is already running, the latest page of the active channel.
            if (snapshot?.status == "Ready" && screenOpen) {
                if (runCatching { DiscordNativeBridge.nativeConsumeMessageUpdateSignal() }.getOrDefault(false)) {
                    loadDmChannels(false)
                    val channelId = _uiState.value.activeChannelId
                    if (!channelId.isNullOrBlank() && !_uiState.value.isLoadingMessages) {
                        loadMessages(channelId, null, MESSAGE_PAGE_SIZE, false)
                    }
                }
            }
            // Poll faster while the Discord screen is open.
            delay(if (screenOpen) 1000L else 5000L)
        }
    }

    /**
     * When not forced, attempts are throttled to one per 30 s. Nothing happens when the SDK is
     * not available or a reconnect is already running.
     */
    fun reconnect(
        reason: String,
        connectionState: DiscordConnectionState,
        force: Boolean
    ) {
        // Without force, a new attempt needs 30 s since the last one started. For example, a call
        // 20 s after an attempt is dropped and one at 31 s runs. With no stored token, the job
        // only waits for a connection, and on failure it drops to Disconnected.
        if (sdkAvailable) {
            if (reconnectJob?.isActive != true &&
                (force || System.currentTimeMillis() - lastReconnectAttemptAtMs >= 30_000L)
            ) {
                val job = scope.launch {
                    // The time is stamped when the job starts, not when the caller asks, so the
                    // throttle counts from the actual attempt.
                    lastReconnectAttemptAtMs = System.currentTimeMillis()
                    Log.i("DiscordManager", "Reconnecting Discord reason=$reason")
                    _uiState.update { it.copy(connectionState = connectionState) }
                    tokenStore.loadRefreshToken()?.let { token -> authClient.refreshSession(applicationId, token) }
                    if (!awaitConnected().connected) {
                        _uiState.update { it.copy(connectionState = DiscordConnectionState.Disconnected) }
                    }
                }
                job.invokeOnCompletion { reconnectJob = null }
                reconnectJob = job
            }
        }
    }

    /**
     * Replaces the whole overlay state, then marks the Discord screen open, with the section id as
     * the command and no token.
     */
    fun showOverlay(origin: DiscordOverlayOrigin? = null, openToSectionId: String? = null) {
        _overlayState.value = DiscordOverlayState(
            isVisible = true,
            origin = origin,
            openToSectionId = openToSectionId,
        )
        onScreenOpened(DiscordPresenceCommand(openToSectionId), null)
    }

    fun showOverlayFromConnectedFriendsPill() {
        showOverlay(origin = _connectedFriendsPillOrigin.value)
    }

    /**
     * Clearing the presence request makes the init collector stop message polling and slows
     * monitorConnection to 5 s.
     */
    fun hideOverlay() {
        _overlayState.value = DiscordOverlayState()
        _presenceRequest.value = DiscordPresenceRequest(false, null, null)
    }

    /**
     * A null origin keeps the last known one.
     */
    fun updateConnectedFriendsPillOrigin(origin: DiscordOverlayOrigin?) {
        if (origin != null) {
            _connectedFriendsPillOrigin.value = origin
        }
    }

    /**
     * The refreshes run one after another in a single coroutine, each with its loading flag. The
     * active guild, channel and lobby are reloaded only when their ids are set and not blank.
     */
    fun refreshAll() {
        scope.launch {
            refreshCurrentUser(true)
            loadFriends(true)
            loadDmChannels(true)
            loadGuilds(true)
            loadLobbies(true)
            _uiState.value.activeGuildId?.takeIf { it.isNotBlank() }?.let { loadGuildChannels(it) }
            _uiState.value.activeChannelId?.takeIf { it.isNotBlank() }?.let {
                loadMessages(it, null, MESSAGE_PAGE_SIZE, true)
            }
            _uiState.value.activeLobbyId?.takeIf { it.isNotBlank() }?.let {
                loadLobbyMembers(it)
                loadLobbyVoiceParticipantIds(it)
            }
        }
    }

    fun refreshGuilds() {
        scope.launch { loadGuilds(true) }
    }

    fun refreshDmChannels() {
        scope.launch { loadDmChannels(true) }
    }

    fun refreshLobbies() {
        scope.launch { loadLobbies(true) }
    }

    fun requestFriendsRefresh() {
        if (!sdkAvailable) return
        scope.launch { loadFriends(true) }
    }

    /**
     * A blank secret does nothing. A null lobby id from the native call means failure. On success
     * the lobby list is reloaded first, then the returned lobby becomes active and its members and
     * voice participants load.
     */
    fun createOrJoinLobby(secret: String) {
        val trimmed = secret.trim()
        if (trimmed.isEmpty()) return
        scope.launch {
            if (!sdkAvailable) return@launch
            _uiState.update { it.copy(isLoadingLobbies = true, lastErrorMessage = null) }
            val lobbyId = runCatching { DiscordNativeBridge.nativeCreateOrJoinLobby(trimmed) }.getOrNull()
            if (lobbyId == null) {
                _uiState.update { it.copy(isLoadingLobbies = false, lastErrorMessage = "Could not join the lobby.") }
                return@launch
            }
            loadLobbies(false)
            _uiState.update { it.copy(activeLobbyId = lobbyId) }
            loadLobbyMembers(lobbyId)
            loadLobbyVoiceParticipantIds(lobbyId)
        }
    }

    /**
     * Reopening the lobby already active keeps its lists. Switching clears them first so the
     * previous lobby's members are not shown while the new ones load.
     */
    fun openLobby(lobbyId: String) {
        _uiState.update {
            if (it.activeLobbyId == lobbyId) {
                it
            } else {
                it.copy(activeLobbyId = lobbyId, activeLobbyMembers = emptyList(), activeLobbyVoiceParticipantIds = emptyList())
            }
        }
        scope.launch {
            loadLobbyMembers(lobbyId)
            loadLobbyVoiceParticipantIds(lobbyId)
        }
    }

    fun closeLobby() {
        _uiState.update {
            it.copy(activeLobbyId = null, activeLobbyMembers = emptyList(), activeLobbyVoiceParticipantIds = emptyList())
        }
    }

    /**
     * The lobby is closed and the list reloaded even when leaving failed; the failure shows only
     * as lastErrorMessage.
     */
    fun leaveLobby(lobbyId: String) {
        scope.launch {
            if (!sdkAvailable) return@launch
            val left = runCatching { DiscordNativeBridge.nativeLeaveLobby(lobbyId) }.getOrDefault(false)
            if (!left) {
                _uiState.update { it.copy(lastErrorMessage = "Could not leave the lobby.") }
            }
            if (_uiState.value.activeLobbyId == lobbyId) {
                closeLobby()
            }
            loadLobbies(false)
        }
    }

    fun refreshLobbyMembers(lobbyId: String) {
        scope.launch { loadLobbyMembers(lobbyId) }
    }

    fun refreshLobbyVoiceParticipantIds(lobbyId: String) {
        scope.launch { loadLobbyVoiceParticipantIds(lobbyId) }
    }

    /**
     * Members and voice participants reload whether or not the call started, so the UI shows what
     * the SDK reports.
     */
    fun startLobbyVoiceCall(lobbyId: String) {
        scope.launch {
            if (!sdkAvailable) return@launch
            _uiState.update { it.copy(isJoiningLobbyVoice = true, lastErrorMessage = null) }
            val started = runCatching { DiscordNativeBridge.nativeStartLobbyVoiceCall(lobbyId) }.getOrDefault(false)
            _uiState.update {
                it.copy(
                    isJoiningLobbyVoice = false,
                    lastErrorMessage = if (started) null else "Could not join the voice call."
                )
            }
            loadLobbyVoiceParticipantIds(lobbyId)
            loadLobbyMembers(lobbyId)
        }
    }

    fun endLobbyVoiceCall(lobbyId: String) {
        scope.launch {
            if (!sdkAvailable) return@launch
            runCatching { DiscordNativeBridge.nativeEndLobbyVoiceCall(lobbyId) }
            loadLobbyVoiceParticipantIds(lobbyId)
            loadLobbyMembers(lobbyId)
        }
    }

    /**
     * Switching guilds clears the old channel list before the new one loads; reopening the same
     * guild keeps it.
     */
    fun openGuild(guildId: String) {
        _uiState.update {
            if (it.activeGuildId == guildId) it else it.copy(activeGuildId = guildId, activeGuildChannels = emptyList())
        }
        scope.launch { loadGuildChannels(guildId) }
    }

    fun refreshGuildChannels(guildId: String) {
        scope.launch { loadGuildChannels(guildId) }
    }

    /**
     * Polling may start before the first load ends; its loop skips a pass while isLoadingMessages
     * is set.
     */
    fun openChannel(channelId: String) {
        _uiState.update {
            if (it.activeChannelId == channelId) it else it.copy(activeChannelId = channelId, activeMessages = emptyList())
        }
        scope.launch { loadMessages(channelId, null, MESSAGE_PAGE_SIZE, true) }
        updateMessagePolling()
    }

    /**
     * Without beforeMessageId the latest messages replace the shown ones; with it, older messages
     * are added in front.
     */
    fun refreshMessages(
        channelId: String,
        beforeMessageId: String? = null,
        limit: Int = MESSAGE_PAGE_SIZE,
        markLoading: Boolean = true,
    ) {
        scope.launch { loadMessages(channelId, beforeMessageId, limit, markLoading) }
    }

    /**
     * Blank text is not sent. After a successful send, the latest page and the DM list reload so
     * the channel preview shows the new message.
     */
    fun sendMessage(channelId: String, content: String) {
        val text = content.trim()
        if (text.isEmpty()) return
        scope.launch {
            if (!sdkAvailable) return@launch
            val sent = runCatching { DiscordNativeBridge.nativeSendMessage(channelId, text) }.getOrDefault(false)
            if (!sent) {
                _uiState.update { it.copy(lastErrorMessage = "Message could not be sent.") }
                return@launch
            }
            loadMessages(channelId, null, MESSAGE_PAGE_SIZE, false)
            loadDmChannels(false)
        }
    }

    /**
     * lastPresence stores the formatted text, the same form updateAutoPresence compares against,
     * so an automatic update with the same text is not sent again.
     */
    fun setRichPresence(details: String?, state: String?) {
        scope.launch {
            updateRichPresence(details, state, true)
            lastPresence = DiscordPresence(formatPresenceText(details), formatPresenceText(state))
        }
    }

    fun clearRichPresence() {
        scope.launch {
            if (!sdkAvailable) return@launch
            runCatching { DiscordNativeBridge.nativeClearRichPresence() }
            lastPresence = null
            launchPresence = null
            _uiState.update { it.copy(lastPresenceStatus = "Presence cleared") }
        }
    }

    /**
     * When the settings screen cannot be opened, a warning notice is posted instead.
     */
    fun openDiscordSocialExperience() {
        scope.launch {
            if (!openConnectedGamesSettingsOrFalse()) {
                notify(
                    "Discord Social Experience settings are available after connecting Discord.",
                    NotificationLevel.Warning
                )
            }
        }
    }

    /**
     * Shows [details]/[state] as presence for [launchedPkg] started on [fromDisplay]; automatic
     * presence keeps it while that app stays in front there.
     */
    fun recordLaunchPresence(
        fromDisplay: DisplaySide,
        launchedPkg: String,
        details: String,
        state: String? = null,
    ) {
        // The formatted presence is also cached under the package name, so presenceForApp returns
        // it later for that package. Bumping _presenceTick recomputes automatic presence. It is
        // sent right away only when enabled, rich presence is on and the state is Connected.
        val presence = DiscordPresence(formatPresenceText(details), formatPresenceText(state))
        launchPresence = LaunchPresence(fromDisplay, launchedPkg, presence)
        synchronized(presenceLock) { presenceCache[launchedPkg] = presence }
        _presenceTick.update { it + 1 }
        val current = _uiState.value
        if (current.settings.enabled && current.settings.richPresenceEnabled &&
            current.connectionState == DiscordConnectionState.Connected
        ) {
            scope.launch {
                updateRichPresence(details, state, false)
                lastPresence = presence
            }
        }
    }

    /**
     * Presence follows what is in front: a recorded launch, another app ("Playing ..."), the
     * console tab being browsed, or the launcher itself, as the settings allow. Nothing is sent
     * while disconnected or when the presence did not change.
     */
    internal suspend fun updateAutoPresence(inputs: AutoPresenceInputs) {
        // Disabled or not connected: nothing happens. Rich presence off: a presence sent earlier
        // is cleared once, and the method returns.
        val config = inputs.config
        if (!config.discordEnabled || inputs.connectionState != DiscordConnectionState.Connected) return
        if (!config.richPresenceEnabled) {
            if (lastPresence != null) {
                runCatching { DiscordNativeBridge.nativeClearRichPresence() }
                lastPresence = null
            }
            return
        }
        val process = inputs.processState
        val launched = launchPresence
        // A recorded launch counts only while its package is top on the display it was launched
        // from.
        val launchedStillInFront = launched != null && when (launched.display) {
            DisplaySide.INTERNAL -> process.currentTopPkgInternal == launched.packageName
            DisplaySide.EXTERNAL -> process.currentTopPkgExternal == launched.packageName
        }
        // Only the internal display is checked for another app, and the launcher's own package is
        // excluded.
        val foregroundPackage = process.currentTopPkgInternal
            ?.takeUnless { it == context.packageName }
        // Priority runs: launch record, then any other foreground app ("Playing ..."), both only
        // with showCurrentRomApp. Next comes the tab matching activeRomCategoryId ("Browsing
        // <label>") with showCurrentConsoleCategory. Last is the launcher status, or null when
        // that is off. For example, with showCurrentRomApp off, a launched app still in front
        // falls through to the category.
        val presence: DiscordPresence? = when {
            launchedStillInFront && config.showCurrentRomApp -> launched?.presence
            foregroundPackage != null && config.showCurrentRomApp ->
                presenceForApp(ForegroundApp(foregroundPackage, foregroundPackage))
            else -> {
                val categoryId = inputs.snapshot.activeRomCategoryId
                val category = categoryId?.let { id -> config.tabConfigs.firstOrNull { it.id == id } }
                when {
                    category != null && config.showCurrentConsoleCategory ->
                        DiscordPresence(formatPresenceText("Browsing ${category.label}"), null)
                    else -> launcherPresence(DiscordPresenceSettings(showBrowsingStatus = config.showBrowsingIiSu))
                }
            }
        }
        // The launch record is dropped once its app leaves the front, even if it was not shown
        // because of settings.
        if (!launchedStillInFront && launched != null) {
            launchPresence = null
        }
        // DiscordPresence equality decides this, so unchanged text causes no native call.
        if (presence == lastPresence) return
        if (presence == null) {
            runCatching { DiscordNativeBridge.nativeClearRichPresence() }
        } else {
            updateRichPresence(presence.details, presence.state, false)
        }
        lastPresence = presence
    }

    /**
     * The cache lookup uses app.id while recordLaunchPresence stores by package name, so a hit
     * needs both to match. Without a cache hit, the label comes from PackageManager and is
     * cleaned. If it is missing, blank or equal to the package name, the result is "Playing a
     * game".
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
        val gameName = label?.let { cleanDisplayName(it) }
            ?.trim()
            ?.takeUnless { it.isBlank() || it == packageName }
        return DiscordPresence("Playing " + (gameName ?: "a game"), null)
    }

    /**
     * Malformed JSON or a JSON null both give an empty list, which is why every loader can default
     * a failed native call to "[]".
     */
    fun <T> parseList(type: Class<T>, json: String): List<T> {
        val listType = TypeToken.getParameterized(List::class.java, type).type
        return runCatching { gson.fromJson<List<T>>(json, listType) }.getOrNull() ?: emptyList()
    }

    fun <T> parseJson(type: Class<T>, json: String): T? {
        return runCatching { gson.fromJson(json, type) }.getOrNull()
    }

    /**
     * Blank messages are ignored. A message goes both to toastEvents and, as a Discord-sourced
     * notification, to NotificationCenter.
     */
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
     * For example, with the screen open the window is 10 s: friends loaded 8 s ago are fresh and
     * at 12 s they are stale. An empty or never-loaded list is always stale.
     */
    fun hasFreshFriends(currentTimeMs: Long, screenOpen: Boolean): Boolean {
        val windowMs = if (screenOpen) FRESH_FRIENDS_WINDOW_MS else IDLE_FRIENDS_WINDOW_MS
        return _uiState.value.hasHydratedFriends &&
            _uiState.value.friends.isNotEmpty() &&
            (currentTimeMs - friendsRefreshedAtMs) < windowMs
    }

    /**
     * cachedAtMs is stamped on every save, so the six-hour limit counts from the latest save, not
     * the first.
     */
    fun saveCache() {
        val state = _uiState.value
        val cache = CachedDiscordState(
            cachedAtMs = System.currentTimeMillis(),
            friendsRefreshedAtMs = friendsRefreshedAtMs,
            supplementalRefreshedAtMs = supplementalRefreshedAtMs,
            currentUser = state.currentUser,
            friends = state.friends,
            guilds = state.guilds,
            dmChannels = state.dmChannels,
            lobbies = state.lobbies
        )
        prefs.edit()
            .putString(KEY_DISCORD_STATE_JSON, gson.toJson(cache, CachedDiscordState::class.java))
            .apply()
    }

    /**
     * The native side hands each new refresh token out once. Blank or missing tokens are skipped,
     * and a failed save is swallowed.
     */
    suspend fun persistRefreshToken() {
        val refreshToken = runCatching {
            DiscordNativeBridge.nativeConsumeLastRefreshToken()
        }.getOrNull()?.trim()?.takeUnless { it.isBlank() } ?: return

        runCatching { tokenStore.saveRefreshToken(refreshToken) }
    }

    /**
     * A failed native call becomes "[]", so the shown guilds are replaced by an empty list. Any of
     * the guild, DM or lobby loads moves supplementalRefreshedAtMs, which onScreenOpened checks.
     */
    private fun loadGuilds(showLoading: Boolean) {
        if (!sdkAvailable) return
        if (showLoading) {
            _uiState.update { it.copy(isLoadingGuilds = true) }
        }
        val guildsJson = runCatching { DiscordNativeBridge.nativeGetGuildsJson() }.getOrNull() ?: "[]"
        val guilds = parseList(DiscordGuild::class.java, guildsJson)
        supplementalRefreshedAtMs = System.currentTimeMillis()
        _uiState.update { it.copy(isLoadingGuilds = false, guilds = guilds) }
        saveCache()
    }

    /**
     * The result is applied only if the guild is still active when it arrives; the loading flag is
     * cleared either way.
     */
    private fun loadGuildChannels(guildId: String) {
        if (!sdkAvailable) return
        _uiState.update { it.copy(isLoadingGuildChannels = true) }
        val channelsJson = runCatching { DiscordNativeBridge.nativeGetGuildChannelsJson(guildId) }.getOrNull() ?: "[]"
        val channels = parseList(DiscordChannel::class.java, channelsJson)
        _uiState.update {
            if (it.activeGuildId == guildId) {
                it.copy(isLoadingGuildChannels = false, activeGuildChannels = channels)
            } else {
                it.copy(isLoadingGuildChannels = false)
            }
        }
    }

    private fun loadLobbies(showLoading: Boolean) {
        if (!sdkAvailable) return
        if (showLoading) {
            _uiState.update { it.copy(isLoadingLobbies = true) }
        }
        val lobbiesJson = runCatching { DiscordNativeBridge.nativeGetLobbiesJson() }.getOrNull() ?: "[]"
        val lobbies = parseList(DiscordLobby::class.java, lobbiesJson)
        supplementalRefreshedAtMs = System.currentTimeMillis()
        _uiState.update { it.copy(isLoadingLobbies = false, lobbies = lobbies) }
        saveCache()
    }

    /**
     * As with guild channels, members are applied only if this lobby is still active.
     */
    private fun loadLobbyMembers(lobbyId: String) {
        if (!sdkAvailable) return
        _uiState.update { it.copy(isLoadingLobbyMembers = true) }
        val membersJson = runCatching { DiscordNativeBridge.nativeGetLobbyMembersJson(lobbyId) }.getOrNull() ?: "[]"
        val members = parseList(DiscordLobbyMember::class.java, membersJson)
        _uiState.update {
            if (it.activeLobbyId == lobbyId) {
                it.copy(isLoadingLobbyMembers = false, activeLobbyMembers = members)
            } else {
                it.copy(isLoadingLobbyMembers = false)
            }
        }
    }

    /**
     * No loading flag is used here; ids for a lobby that is no longer active are dropped.
     */
    private fun loadLobbyVoiceParticipantIds(lobbyId: String) {
        if (!sdkAvailable) return
        val idsJson = runCatching { DiscordNativeBridge.nativeGetLobbyVoiceParticipantIdsJson(lobbyId) }.getOrNull() ?: "[]"
        val ids = parseList(String::class.java, idsJson)
        _uiState.update {
            if (it.activeLobbyId == lobbyId) it.copy(activeLobbyVoiceParticipantIds = ids) else it
        }
    }

    /**
     * Friends are re-merged with the new channels so their last-message previews stay in step with
     * the DM list.
     */
    private fun loadDmChannels(showLoading: Boolean) {
        if (!sdkAvailable) return

        if (showLoading) {
            _uiState.update { it.copy(isLoadingDmChannels = true) }
        }
        val dmChannelsJson = runCatching { DiscordNativeBridge.nativeGetDmChannelsJson() }.getOrNull() ?: "[]"
        val channels = parseList(DiscordChannel::class.java, dmChannelsJson)
        supplementalRefreshedAtMs = System.currentTimeMillis()

        _uiState.update { current ->
            val merged = mergeLastMessagePreviews(current.friends, channels)
            current.copy(
                isLoadingDmChannels = false,
                friends = merged,
                onlineFriends = merged.filter { it.isOnline },
                dmChannels = channels
            )
        }
        saveCache()
    }

    private fun loadMessages(channelId: String, beforeMessageId: String?, limit: Int, showLoading: Boolean) {
        if (!sdkAvailable) return

        if (showLoading) {
            _uiState.update { it.copy(isLoadingMessages = true) }
        }
        val messagesJson = runCatching {
            DiscordNativeBridge.nativeGetMessagesJson(channelId, beforeMessageId, limit)
        }.getOrNull() ?: "[]"
        val resolver = mediaResolver
        // Each message's text is scanned for URLs with the resolver's pattern, and each URL may
        // yield media attachments.
        val fetched = parseList(DiscordMessage::class.java, messagesJson).map { message ->
            val urls = DiscordMediaResolver.URL_PATTERN.findAll(message.content)
                .map { it.value }
                .filter { it.isNotBlank() }
                .toList()
            var attachments: List<DiscordMediaAttachment> = emptyList()
            if (urls.isNotEmpty()) {
                val resolved = ArrayList<DiscordMediaAttachment>()
                for (rawUrl in urls) {
                    // Chat text may carry HTML-escaped ampersands; the original rawUrl is kept and
                    // passed along with the unescaped one.
                    var url = rawUrl.replace("&amp;", "&")
                    // Discord's external image proxy keeps the original scheme and host as path segments.
                    val proxyUri = runCatching { Uri.parse(url) }.getOrNull()
                    var unwrappedUrl: String? = null
                    val proxyHost = proxyUri?.host?.lowercase(Locale.US)
                    if (proxyUri != null && proxyHost != null &&
                        proxyHost.startsWith("images-ext-") && proxyHost.endsWith("discordapp.net")
                    ) {
                        val segments = proxyUri.pathSegments
                        val schemeIndex = segments.indexOfFirst { it == "https" || it == "http" }
                        if (schemeIndex >= 0 && schemeIndex + 1 < segments.size) {
                            val scheme = segments[schemeIndex]
                            val targetHost = segments[schemeIndex + 1]
                            val path = segments.drop(schemeIndex + 2).joinToString("/")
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
                    // media.tenor.com and direct media hosts become a single direct attachment.
                    // Other hosts, except tenor.com and its subdomains, give nothing. Only
                    // tenor.com pages are fetched and scraped.
                    val host = runCatching { Uri.parse(url) }.getOrNull()?.host?.lowercase(Locale.US)
                    val found: List<DiscordMediaAttachment> = when {
                        host == null -> emptyList()
                        host == "media.tenor.com" -> listOfNotNull(DiscordMediaResolver.directMedia(url, rawUrl))
                        isDirectMediaHost(host) -> listOfNotNull(DiscordMediaResolver.directMedia(url, rawUrl))
                        host != "tenor.com" && !host.endsWith(".tenor.com") -> emptyList()
                        else -> resolver.cache[url] ?: run {
                            val client = resolver.httpClient
                            val pageRequest = runCatching {
                                Request.Builder()
                                    .url(url)
                                    .header("User-Agent", "iiSU Discord media resolver")
                                    .build()
                            }.getOrNull() ?: return@run emptyList<DiscordMediaAttachment>()
                            val html = runCatching {
                                client.newCall(pageRequest).execute().use { response ->
                                    if (response.isSuccessful) response.body?.string() else null
                                }
                            }.getOrNull() ?: ""
                            // An mp4 is preferred over a webm. The preview is a png from the page,
                            // and failing that the thumbnail_url from the oEmbed endpoint; any
                            // failure there leaves it null.
                            val videoUrl = DiscordMediaResolver.findMediaUrl(html, "mp4")
                                ?: DiscordMediaResolver.findMediaUrl(html, "webm")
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
                            // A video gives a Video attachment; otherwise a gif found on the page
                            // gives an Image; with neither, the URL yields nothing.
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
                            // putIfAbsent returns the entry already present, so if two loads
                            // resolve the same URL at once both use the first stored result.
                            resolver.cache.putIfAbsent(url, media) ?: media
                        }
                    }
                    resolved.addAll(found)
                }
                // Several links that resolve to the same media URL produce one attachment.
                attachments = resolved.distinctBy { it.url }
            }
            message.copy(media = attachments)
        }

        _uiState.update { current ->
            // Older pages are added in front of the messages already shown for the same channel.
            val messages = if (beforeMessageId != null && current.activeChannelId == channelId) {
                (fetched + current.activeMessages).distinctBy { it.id }
            } else {
                fetched
            }
            var channels = current.dmChannels
            if (channels.any { it.id == channelId }) {
                // The preview comes from the newest message by timestamp. Its text is the content,
                // else the additional content title, else its type, and a blank author is stored
                // as null. It is written only when this channel is in the DM list.
                val latest = messages.maxWithOrNull(compareBy { it.timestampMs })
                val preview = if (latest != null) {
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
            val merged = mergeLastMessagePreviews(current.friends, channels)
            // If the user switched to another channel while this one loaded, only the DM previews
            // are applied and the visible messages are kept.
            if (current.activeChannelId != null && current.activeChannelId != channelId) {
                current.copy(
                    isLoadingMessages = false,
                    friends = merged,
                    onlineFriends = merged.filter { it.isOnline },
                    dmChannels = channels
                )
            } else {
                current.copy(
                    isLoadingMessages = false,
                    friends = merged,
                    onlineFriends = merged.filter { it.isOnline },
                    dmChannels = channels,
                    activeMessages = messages,
                    activeChannelId = channelId
                )
            }
        }
    }

    /**
     * The friend list comes from the native online-friends JSON, with previews from the current DM
     * channels merged in. The refresh time is recorded and the friends are marked hydrated even
     * when the list is empty.
     */
    private fun loadFriends(showLoading: Boolean) {
        if (!sdkAvailable) return

        if (showLoading) {
            _uiState.update { it.copy(isLoadingOnlineFriends = true) }
        }
        val onlineJson = runCatching { DiscordNativeBridge.nativeGetOnlineFriendsJson() }.getOrNull() ?: "[]"
        val friends = mergeLastMessagePreviews(
            parseList(DiscordFriend::class.java, onlineJson),
            _uiState.value.dmChannels
        )
        val onlineFriends = friends.filter { it.isOnline }
        friendsRefreshedAtMs = System.currentTimeMillis()

        _uiState.update {
            it.copy(
                isLoadingOnlineFriends = false,
                hasHydratedFriends = true,
                friends = friends,
                onlineFriends = onlineFriends
            )
        }
        saveCache()
    }

    /**
     * A parsed user also forces Connected. If no user parses, only the loading flag is cleared and
     * the connection state is left as it was.
     */
    suspend fun refreshCurrentUser(showLoading: Boolean) {
        if (!sdkAvailable) return

        if (showLoading) {
            _uiState.update { it.copy(isLoadingUser = true) }
        }
        val userJson = runCatching { DiscordNativeBridge.nativeGetCurrentUserJson() }.getOrNull()
        val user = userJson?.let { parseJson(DiscordUser::class.java, it) }

        if (user != null) {
            _uiState.update {
                it.copy(
                    connectionState = DiscordConnectionState.Connected,
                    isLoadingUser = false,
                    currentUser = user
                )
            }
            saveCache()
            return
        }
        _uiState.update { it.copy(isLoadingUser = false) }
    }

    /**
     * Text is cleaned before sending. The outcome is reported through lastPresenceStatus only
     * when showStatus is set.
     */
    fun updateRichPresence(details: String?, state: String?, showStatus: Boolean) {
        // With no SDK, nothing is sent and no status is shown, even when showStatus is set.
        if (!sdkAvailable) return

        if (showStatus) {
            _uiState.update { it.copy(isUpdatingPresence = true, lastPresenceStatus = null, lastErrorMessage = null) }
        }
        val formattedDetails = formatPresenceText(details)
        val formattedState = formatPresenceText(state)
        val sent = runCatching {
            DiscordNativeBridge.nativeSetRichPresence(formattedDetails, formattedState)
        }.getOrDefault(false)

        if (showStatus) {
            _uiState.update {
                it.copy(
                    isUpdatingPresence = false,
                    lastPresenceStatus = if (sent) "Presence update sent" else "Presence update failed"
                )
            }
        }
    }

    /**
     * Friends always reload when the screen opens. Guilds, DMs and lobbies reload only when
     * connected and unless all three are non-empty and were refreshed within 45 s. For example, a
     * refresh 30 s ago with all lists filled is skipped, while an empty lobby list forces the
     * load.
     */
    fun onScreenOpened(command: DiscordPresenceCommand?, token: String?) {
        _presenceRequest.value = DiscordPresenceRequest(true, command, token)

        scope.launch { loadFriends(false) }

        val now = System.currentTimeMillis()
        val state = _uiState.value
        if (state.connectionState != DiscordConnectionState.Connected ||
            (now - supplementalRefreshedAtMs < DISCORD_SUPPLEMENTAL_REFRESH_AFTER_RESUME_MS &&
                state.guilds.isNotEmpty() &&
                state.dmChannels.isNotEmpty() &&
                state.lobbies.isNotEmpty())
        ) {
            return
        }

        scope.launch {
            loadGuilds(false)
            loadDmChannels(false)
            loadLobbies(false)
        }
    }

    /**
     * At most one polling job runs, and only while the screen is open, Discord is connected and a
     * channel is selected; it refreshes the channel every 4 s. In any other case the running job
     * is cancelled.
     */
    fun updateMessagePolling() {
        // The loop also stops by itself once the channel is cleared, the screen closes or the
        // connection drops. invokeOnCompletion then clears the field so a later call can start a
        // new job.
        if (_presenceRequest.value.hasPresenceViewAccess) {
            if (_uiState.value.connectionState == DiscordConnectionState.Connected) {
                val channelId = _uiState.value.activeChannelId
                if (!channelId.isNullOrBlank()) {
                    if (messagePollingJob?.isActive == true) return
                    val job = scope.launch {
                        while (coroutineContext.isActive) {
                            val activeChannelId = _uiState.value.activeChannelId
                            if (activeChannelId.isNullOrBlank() ||
                                !_presenceRequest.value.hasPresenceViewAccess ||
                                _uiState.value.connectionState != DiscordConnectionState.Connected
                            ) {
                                break
                            }
                            if (!_uiState.value.isLoadingMessages) {
                                loadMessages(activeChannelId, null, MESSAGE_PAGE_SIZE, false)
                            }
                            delay(MESSAGE_POLL_INTERVAL_MS)
                        }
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
         * Passed to startAuthorize and recorded in pendingLogin.
         */
        val DEFAULT_SCOPES = listOf("openid", "sdk.social_layer")

        /**
         * A DM channel's id is matched to a friend's id. A friend with no matching non-blank
         * preview gets both preview fields reset to null. For example, a channel with preview "hi"
         * by "Ann" fills those fields for the friend with the same id.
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

        /**
         * Null means no presence; updateAutoPresence then clears whatever was sent.
         */
        fun launcherPresence(settings: DiscordPresenceSettings): DiscordPresence? {
            if (!settings.showBrowsingStatus) return null
            return DiscordPresence("Browsing iiSU Launcher", null)
        }

        /**
         * Null or blank input gives null. For "Playing X" only X is cleaned and the prefix is kept
         * as typed. In "Looking for Racing games" the lazy middle group takes "Racing", so only
         * that is cleaned and " games" is appended unchanged. Any other text is cleaned as a
         * whole.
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

/**
 * Single preferences key holding the whole cached state written by saveCache.
 */
private const val KEY_DISCORD_STATE_JSON = "discord_state_json"
/**
 * Page size for every latest-messages load and the default for refreshMessages.
 */
private const val MESSAGE_PAGE_SIZE = 50
/**
 * Spacing of message polling passes while a channel is open on the Discord screen.
 */
private const val MESSAGE_POLL_INTERVAL_MS = 4_000L
/**
 * Friends count as fresh for 10 s while the Discord screen is open and for 60 s otherwise;
 * monitorConnection also uses these as its reload spacing.
 */
private val FRESH_FRIENDS_WINDOW_MS = 10_000L
private val IDLE_FRIENDS_WINDOW_MS = 60_000L
/**
 * Guild, DM and lobby loads done within 45 s are not repeated when the screen opens.
 */
private val DISCORD_SUPPLEMENTAL_REFRESH_AFTER_RESUME_MS = 45_000L
/**
 * 6 × 60 × 60 × 1000 = 21,600,000 ms; older cached state is discarded at construction.
 */
private val DISCORD_CACHE_MAX_AGE_MS = 6L * 60L * 60L * 1000L

/*
 * Runs one of several DiscordManager jobs, chosen by an integer id. Ids 0 to 2 watch settings,
 * session, foreground, chat-channel and overlay flows with collectLatest, so a newer emission
 * cancels the handler still running. Id 3 checks the settings, starts native authorization and
 * launches a session loop. Id 4 only probes authorization. Id 5 refreshes every cached list. Id 6
 * polls messages. Ids 3, 5 and 6 read and update the shared _state flow.
 */
package unnamed

import android.util.Log
import com.calnovik.discord.DiscordChannel
import com.calnovik.discord.DiscordManager
import com.calnovik.discord.DiscordNativeBridge
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Bodies of the Discord manager's background tasks, selected by [taskId].
 */
internal suspend fun DiscordManager.runTask(taskId: Int) {
    // Any id outside 0 to 6, including negative ones, falls through to restoreSession.
    when (taskId) {
        0 -> {
            // distinctUntilChanged drops repeated equal discord settings, and collectLatest
            // cancels an unfinished onDiscordSettingsChanged when a newer value arrives.
            settingsRepository.settings
                .map { it.discord }
                .distinctUntilChanged()
                .collectLatest { onDiscordSettingsChanged(it) }
        }

        1 -> {
            // combine emits nothing until all five sources have emitted once, then rebuilds
            // PresenceInputs whenever any of them changes. Only the settings and channel-id
            // sources are deduplicated here.
            combine(
                settingsRepository.settings.map { it.discord }.distinctUntilChanged(),
                sessionRepository.state,
                AppForeground.state,
                _chatState.map { it.activeChannelId }.distinctUntilChanged(),
                overlayState
            ) { discord, session, foreground, chatChannelId, overlay ->
                PresenceInputs(discord, session, foreground, chatChannelId, overlay)
            }.collectLatest { updatePresence(it) }
        }

        2 -> {
            // This is the same combination as task 1 but without the foreground state, so
            // foreground changes never restart onMessageRefreshInputsChanged.
            combine(
                settingsRepository.settings.map { it.discord }.distinctUntilChanged(),
                sessionRepository.state,
                _chatState.map { it.activeChannelId }.distinctUntilChanged(),
                overlayState
            ) { discord, session, chatChannelId, overlay ->
                MessageRefreshInputs(discord, session, chatChannelId, overlay)
            }.collectLatest { onMessageRefreshInputsChanged(it) }
        }

        3 -> {
            val state = _state
            val setError = ConnectionState.Error
            // The checks run in order: disabled first, then a missing application id. Each one
            // sets Error with its own message and returns before any native call.
            if (!state.value.settings.enabled) {
                state.update { it.copy(connectionState = setError, lastErrorMessage = "Discord integration is disabled.") }
                return
            }
            // A zero or negative id counts as not configured.
            if (applicationId <= 0L) {
                state.update {
                    it.copy(
                        connectionState = setError,
                        lastErrorMessage = "Discord Application ID is not configured in this build."
                    )
                }
                return
            }
            // The previous error is cleared before the native authorize call, which runs on the IO
            // dispatcher.
            state.update { it.copy(connectionState = ConnectionState.Authorizing, lastErrorMessage = null) }
            val authStarted = withContext(Dispatchers.IO) { DiscordNativeBridge.nativeAuthorize() }
            if (!authStarted) {
                state.update { it.copy(connectionState = setError, lastErrorMessage = "Authorize failed to start.") }
            } else {
                Log.i("DiscordManager", "Authorize started; awaiting Discord connection…")
                state.update { it.copy(connectionState = ConnectionState.Connecting) }
                // Any connect job is cancelled and the session job is replaced, so only the loop
                // launched here keeps running for the login path.
                activeConnectJob?.cancel()
                activeConnectJob = null
                activeSessionJob?.cancel()
                activeSessionJob = scope.launch {
                    startSessionLoop("login")
                }
            }
        }

        4 -> {
            // Only a failed start is acted on, by sending a warning. Success leaves the state
            // unchanged.
            val authorized2 = withContext(Dispatchers.IO) { DiscordNativeBridge.nativeAuthorize() }
            if (!authorized2) {
                notifyUser(
                    "Discord Social Experience settings are available after connecting Discord.",
                    NotificationSeverity.Warning
                )
            }
        }

        5 -> {
            // These refreshes run one after another, each with the true flag, before the guild
            // channels are read.
            fetchCurrentUser(true)
            refreshOnlineFriends(true)
            refreshDmChannels(true)
            refreshGuilds(true)
            refreshRelationships(true)
            val state = _state
            // The guild id is taken once, so the fetched channel list is stored together with the
            // id it was fetched for.
            val snapshotGuildId = state.value.activeGuildId
            if (!snapshotGuildId.isNullOrBlank() && nativeReady) {
                state.update { it.copy(isLoadingGuildChannels = true) }
                // If the native call throws or returns null, the result is "[]". The channel list
                // then becomes empty and the loading flag is still cleared.
                val channelsJson2 = runCatching {
                    DiscordNativeBridge.nativeGetGuildChannelsJson(snapshotGuildId)
                }.getOrNull() ?: "[]"
                val channels2 = parseList(DiscordChannel::class.java, channelsJson2)
                state.update {
                    it.copy(
                        activeGuildId = snapshotGuildId,
                        activeGuildChannels = channels2,
                        isLoadingGuildChannels = false,
                    )
                }
            }
            // activeChannelId is read again after the updates above, so a channel chosen during
            // the refreshes is the one used.
            val channelId = state.value.activeChannelId
            if (!channelId.isNullOrBlank()) {
                refreshMessages(channelId, true)
            }
        }

        6 -> {
            val state = _state
            // The loop stops when the channel is cleared, the presence request goes inactive or
            // the connection leaves Connected. While a load is in progress it rechecks every 500
            // ms; otherwise it refreshes and waits 4000 ms.
            while (coroutineContext.isActive) {
                val channelId = state.value.activeChannelId
                if (channelId.isNullOrBlank()) break
                if (!_presenceRequestState.value.isActive) break
                if (state.value.connectionState != ConnectionState.Connected) break
                if (state.value.isLoadingMessages) {
                    delay(500)
                    continue
                }
                refreshMessages(channelId, false)
                delay(4000)
            }
        }

        else -> {
            restoreSession()
        }
    }
}

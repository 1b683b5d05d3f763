/*
 * Gives the UI layer the state streams and actions of DiscordManager through an Android ViewModel.
 * Each property holds the manager's own flow reference, so collectors observe the manager's
 * streams rather than a copy kept here. Each method forwards its arguments unchanged to the
 * manager method of the same name, and the expression-bodied ones return that method's result. The
 * view model keeps no state of its own and imposes no call order, so any ordering or threading
 * rules belong to the manager.
 */
package com.calnovik.discord

import androidx.lifecycle.ViewModel
import com.calnovik.launcher.dualdisplay.DisplaySide
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class DiscordViewModel @Inject constructor(
    private val manager: DiscordManager,
) : ViewModel() {

    val uiState: StateFlow<DiscordUiState> = manager.uiState
    val overlayState: StateFlow<DiscordOverlayState> = manager.overlayState
    val connectedFriendsPillOrigin: StateFlow<DiscordOverlayOrigin> = manager.connectedFriendsPillOrigin
    /**
     * Typed as a plain Flow, unlike the StateFlow properties above, so callers get no current
     * value to read and can only collect emissions.
     */
    val toastEvents: Flow<String> = manager.toastEvents

    /**
     * Both parameters default to null, so a bare call passes null origin and null section id to
     * the manager.
     */
    fun showOverlay(origin: DiscordOverlayOrigin? = null, openToSectionId: String? = null) {
        manager.showOverlay(origin, openToSectionId)
    }

    fun showOverlayFromConnectedFriendsPill() {
        manager.showOverlayFromConnectedFriendsPill()
    }

    fun hideOverlay() {
        manager.hideOverlay()
    }

    /**
     * Takes a nullable origin even though connectedFriendsPillOrigin exposes a non-null one, so
     * handling null is left to the manager.
     */
    fun updateConnectedFriendsPillOrigin(origin: DiscordOverlayOrigin?) {
        manager.updateConnectedFriendsPillOrigin(origin)
    }

    fun login() = manager.login()

    fun disconnect() = manager.disconnect()

    fun refreshAll() = manager.refreshAll()

    fun refreshGuilds() = manager.refreshGuilds()

    fun refreshDmChannels() = manager.refreshDmChannels()

    fun refreshLobbies() = manager.refreshLobbies()

    fun createOrJoinLobby(secret: String) = manager.createOrJoinLobby(secret)

    fun openLobby(lobbyId: String) = manager.openLobby(lobbyId)

    fun closeLobby() = manager.closeLobby()

    fun leaveLobby(lobbyId: String) = manager.leaveLobby(lobbyId)

    fun refreshLobbyMembers(lobbyId: String) = manager.refreshLobbyMembers(lobbyId)

    fun refreshLobbyVoiceParticipantIds(lobbyId: String) = manager.refreshLobbyVoiceParticipantIds(lobbyId)

    fun startLobbyVoiceCall(lobbyId: String) = manager.startLobbyVoiceCall(lobbyId)

    fun endLobbyVoiceCall(lobbyId: String) = manager.endLobbyVoiceCall(lobbyId)

    fun openGuild(guildId: String) = manager.openGuild(guildId)

    fun refreshGuildChannels(guildId: String) = manager.refreshGuildChannels(guildId)

    fun openChannel(channelId: String) = manager.openChannel(channelId)

    /**
     * Defaults pass limit 50, a null beforeMessageId and markLoading true. Named arguments keep
     * the two Strings, the Int and the Boolean from being swapped when they are forwarded.
     */
    fun refreshMessages(
        channelId: String,
        beforeMessageId: String? = null,
        limit: Int = 50,
        markLoading: Boolean = true,
    ) = manager.refreshMessages(
        channelId = channelId,
        beforeMessageId = beforeMessageId,
        limit = limit,
        markLoading = markLoading,
    )

    fun sendMessage(channelId: String, content: String) = manager.sendMessage(
        channelId = channelId,
        content = content,
    )

    fun setRichPresence(details: String?, state: String?) = manager.setRichPresence(
        details = details,
        state = state,
    )

    fun clearRichPresence() = manager.clearRichPresence()

    fun openDiscordSocialExperience() = manager.openDiscordSocialExperience()

    /**
     * state defaults to null, so a launch can be recorded with only the display side, package and
     * details.
     */
    fun recordLaunchPresence(
        fromDisplay: DisplaySide,
        launchedPkg: String,
        details: String,
        state: String? = null,
    ) = manager.recordLaunchPresence(
        fromDisplay = fromDisplay,
        launchedPkg = launchedPkg,
        details = details,
        state = state,
    )
}

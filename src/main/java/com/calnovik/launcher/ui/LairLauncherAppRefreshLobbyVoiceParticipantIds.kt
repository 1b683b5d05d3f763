/*
 * Adapts DiscordViewModel.refreshLobbyVoiceParticipantIds into a one-String function object and
 * passes each lobby id through unchanged.
 */
package com.calnovik.launcher.ui

import com.calnovik.discord.DiscordViewModel

private class LairLauncherAppRefreshLobbyVoiceParticipantIds(
    private val discordViewModel: DiscordViewModel,
) : (String) -> Unit {
    override fun invoke(lobbyId: String) {
        discordViewModel.refreshLobbyVoiceParticipantIds(lobbyId)
    }
}

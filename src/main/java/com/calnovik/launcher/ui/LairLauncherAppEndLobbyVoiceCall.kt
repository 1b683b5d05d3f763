/*
 * Adapts DiscordViewModel.endLobbyVoiceCall into a one-String function object and forwards the
 * lobby id unchanged.
 */
package com.calnovik.launcher.ui

import com.calnovik.discord.DiscordViewModel

private class LairLauncherAppEndLobbyVoiceCall(
    private val discordViewModel: DiscordViewModel,
) : (String) -> Unit {
    override fun invoke(lobbyId: String) {
        discordViewModel.endLobbyVoiceCall(lobbyId)
    }
}

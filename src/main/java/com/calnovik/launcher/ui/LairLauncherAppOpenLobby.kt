/*
 * Adapts DiscordViewModel.openLobby into a one-String function object and forwards the lobby id
 * unchanged.
 */
package com.calnovik.launcher.ui

import com.calnovik.discord.DiscordViewModel

private class LairLauncherAppOpenLobby(
    private val discordViewModel: DiscordViewModel,
) : (String) -> Unit {
    override fun invoke(lobbyId: String) {
        discordViewModel.openLobby(lobbyId)
    }
}

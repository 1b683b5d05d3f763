/*
 * Adapts DiscordViewModel.createOrJoinLobby into a one-String function object and passes the
 * string through unchanged.
 */
package com.calnovik.launcher.ui

import com.calnovik.discord.DiscordViewModel

private class LairLauncherAppCreateOrJoinLobby(
    private val discordViewModel: DiscordViewModel,
) : (String) -> Unit {
    override fun invoke(lobby: String) {
        discordViewModel.createOrJoinLobby(lobby)
    }
}

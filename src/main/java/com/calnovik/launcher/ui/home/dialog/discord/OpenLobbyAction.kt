package com.calnovik.launcher.ui.home.dialog.discord

import com.calnovik.discord.DiscordLobby

/**
 * Click action that opens a lobby by passing its id to onOpenLobby.
 */
internal class OpenLobbyAction(
    private val onOpenLobby: (String) -> Unit,
    private val lobby: DiscordLobby,
) : () -> Unit {
    override fun invoke() {
        onOpenLobby(lobby.id)
    }
}

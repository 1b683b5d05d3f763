/*
 * Opens the chosen lobby through onOpenLobby and then switches the lobbies page to Lobby, in that
 * order.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.runtime.MutableState

internal class LobbyOpenedHandler(
    private val onOpenLobby: (String) -> Unit,
    private val lobbiesPage: MutableState<LobbiesPage>,
) : Function1<String, Unit> {
    override fun invoke(lobbyId: String) {
        onOpenLobby(lobbyId)
        setLobbiesPage(lobbiesPage, LobbiesPage.Lobby)
    }
}

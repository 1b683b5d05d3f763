/*
 * Sends the entered secret to the create-or-join callback, then switches the lobbies page to
 * Lobby. The page changes as soon as the callback returns, whatever the callback did.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.runtime.MutableState

internal class LobbyCreateOrJoinHandler(
    private val onCreateOrJoinLobby: (String) -> Unit,
    private val lobbiesPage: MutableState<LobbiesPage>,
) : Function1<String, Unit> {
    override fun invoke(secret: String) {
        onCreateOrJoinLobby(secret)
        setLobbiesPage(lobbiesPage, LobbiesPage.Lobby)
    }
}

/*
 * Leaves a lobby and returns to the lobby list.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.runtime.MutableState

internal class LobbyLeaveHandler(
    private val onLeaveLobby: (String) -> Unit,
    private val onCloseLobby: () -> Unit,
    private val lobbiesPage: MutableState<LobbiesPage>,
) : Function1<String, Unit> {
    override fun invoke(lobbyId: String) {
        // The steps run in a fixed order: onLeaveLobby with the id, then onCloseLobby with no
        // argument, and then the page is set to List.
        onLeaveLobby(lobbyId)
        onCloseLobby()
        setLobbiesPage(lobbiesPage, LobbiesPage.List)
    }
}

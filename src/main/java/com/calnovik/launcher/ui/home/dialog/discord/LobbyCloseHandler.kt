/*
 * Closes the open lobby and returns the lobbies page to List.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.runtime.MutableState

internal class LobbyCloseHandler(
    private val onCloseLobby: () -> Unit,
    private val lobbiesPage: MutableState<LobbiesPage>,
) : Function0<Unit> {
    override fun invoke() {
        // The caller's close callback runs first, and only after it returns is the page set back
        // to List.
        onCloseLobby()
        setLobbiesPage(lobbiesPage, LobbiesPage.List)
    }
}

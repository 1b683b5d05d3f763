/*
 * Stores each edit of the lobby secret field through setLobbySecretDraft, as a one-argument
 * callback over the shared draft state.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.runtime.MutableState

internal class LobbySecretDraftChangedHandler(
    private val lobbySecretDraft: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(secret: String) {
        setLobbySecretDraft(lobbySecretDraft, secret)
    }
}

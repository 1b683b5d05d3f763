package com.calnovik.launcher.ui.home.dialog.discord

/**
 * Submits the trimmed lobby secret draft and clears the draft afterwards.
 */
internal class SubmitLobbySecretAction(
    private val lobbySecretDraft: String,
    private val onCreateOrJoinLobby: (String) -> Unit,
    private val onLobbySecretDraftChange: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val trimmedSecret = lobbySecretDraft.trim()
        // For example, " abc " submits "abc". An empty or whitespace-only draft submits nothing
        // and is left unchanged.
        if (trimmedSecret.isNotEmpty()) {
            onCreateOrJoinLobby(trimmedSecret)
            onLobbySecretDraftChange("")
        }
    }
}

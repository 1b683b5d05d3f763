package com.calnovik.launcher.ui.home.dialog.discord

/**
 * Done handler for the secret field: it stores the final text as the draft and then deactivates
 * text input.
 */
internal class SecretDraftFinishedHandler(
    private val onLobbySecretDraftChange: (String) -> Unit,
    private val onDeactivateTextInput: () -> Unit,
) : (String) -> Unit {
    override fun invoke(finalValue: String) {
        onLobbySecretDraftChange(finalValue)
        onDeactivateTextInput()
    }
}

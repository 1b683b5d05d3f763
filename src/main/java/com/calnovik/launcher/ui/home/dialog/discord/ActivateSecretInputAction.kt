/*
 * Activates the lobby secret text input, using the same id that DiscordSecretInputItem compares
 * against.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal class ActivateSecretInputAction(
    private val onActivateTextInput: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onActivateTextInput("discord_lobby_secret")
    }
}

/*
 * Passes the fixed compose-field key to onActivateTextInput whenever invoked.
 */
package com.calnovik.launcher.ui.home.dialog.discord

class DiscordActivateComposeInput(
    private val onActivateTextInput: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onActivateTextInput("discord_message_compose")
    }
}

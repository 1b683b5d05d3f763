/*
 * Zero-argument callback passing the message-compose id, which ConversationItemsContent compares
 * to mark the composer active.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal class ActivateMessageComposeInput(
	private val onActivateTextInput: (String) -> Unit
) : () -> Unit {
	override fun invoke() = onActivateTextInput("discord_message_compose")
}

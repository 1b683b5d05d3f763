/*
 * Zero-argument callback that activates the text input identified as the friends search.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal class ActivateFriendsSearchInput(
	private val onActivateTextInput: (String) -> Unit
) : () -> Unit {
	override fun invoke() = onActivateTextInput("discord_friends_search")
}

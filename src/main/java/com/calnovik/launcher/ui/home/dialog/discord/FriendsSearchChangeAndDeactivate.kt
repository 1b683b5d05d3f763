/*
 * Completion callback for a text input that stores the final friends-search query and then
 * deactivates the input, in that order.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal class FriendsSearchChangeAndDeactivate(
	private val onFriendsSearchQueryChange: (String) -> Unit,
	private val onDeactivateTextInput: () -> Unit
) : (String) -> Unit {
	override fun invoke(finalValue: String) {
		onFriendsSearchQueryChange(finalValue)
		onDeactivateTextInput()
	}
}

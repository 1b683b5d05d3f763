/*
 * Composer completion callback that stores the final draft and then deactivates the text input, in
 * that order.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal class MessageDraftChangeAndDeactivate(
	private val onMessageDraftChange: (String) -> Unit,
	private val onDeactivateTextInput: () -> Unit
) : (String) -> Unit {
	override fun invoke(finalValue: String) {
		onMessageDraftChange(finalValue)
		onDeactivateTextInput()
	}
}

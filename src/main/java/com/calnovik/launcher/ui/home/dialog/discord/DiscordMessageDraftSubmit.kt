/*
 * On submit, stores the final text through onMessageDraftChange and then calls
 * onDeactivateTextInput, in that order.
 */
package com.calnovik.launcher.ui.home.dialog.discord

class DiscordMessageDraftSubmit(
    private val onMessageDraftChange: (String) -> Unit,
    private val onDeactivateTextInput: () -> Unit,
) : (String) -> Unit {
    override fun invoke(finalValue: String) {
        onMessageDraftChange(finalValue)
        onDeactivateTextInput()
    }
}

/*
 * Forwards each edit of the message field to setMessageDraft, updating the shared draft state.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.runtime.MutableState

internal class MessageDraftChangedHandler(
    private val messageDraft: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        setMessageDraft(messageDraft, value)
    }
}

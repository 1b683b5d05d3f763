/*
 * Sends the current message draft to the channel in uiState.activeChannelId and then empties the
 * draft.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.runtime.MutableState
import com.calnovik.discord.DiscordUiState

internal class SendMessageHandler(
    private val uiState: DiscordUiState,
    private val onSendMessage: (String, String) -> Unit,
    private val messageDraft: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // With no active channel the handler returns early, so the draft is neither sent nor
        // cleared.
        val channelId = uiState.activeChannelId ?: return
        onSendMessage(channelId, getMessageDraft(messageDraft))
        setMessageDraft(messageDraft, "")
    }
}

/*
 * Renders one row of the Discord conversation list as a reload action, the message composer, a
 * send action or a message bubble. The row's id and flags choose which one. Each row is focused
 * when its index equals focusedIndex. The composer's active state comes from the shared text-input
 * id, and its callbacks are wrapped in remembered objects so the same instances are reused across
 * recomposition. Message rows format their timestamp with the supplied formatter and take their
 * badge and own-message flags from the channel and user ids.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.SettingsActionItem
import com.calnovik.launcher.ui.home.dialog.SettingsTextInputItem

import java.text.SimpleDateFormat
import java.util.Date

internal class ConversationItemsContent(
	private val items: List<ConversationRow>,
	private val focusedIndex: Int,
	private val onReloadMessages: () -> Unit,
	private val messageDraft: String,
	private val onMessageDraftChange: (String) -> Unit,
	private val activeTextInputId: String?,
	private val onDeactivateTextInput: () -> Unit,
	private val onActivateTextInput: (String) -> Unit,
	private val onSendMessage: () -> Unit,
	private val showDiscordBadgeForActiveChannel: Boolean,
	private val activeChannelId: String?,
	private val currentUserId: String?,
	private val timeFormatter: SimpleDateFormat
) {
	@Composable
	internal operator fun invoke(scope: LazyItemScope, index: Int) {
		// The index must lie inside items, or this lookup throws.
		val item = items[index]
		// The checks run in a fixed order, so a row with id "send" that also has isTextInput set
		// renders as the composer, not the send action.
		if (item.id == "reload") {
			SettingsActionItem(
				title = stringResource(R.string.discord_reload_messages),
				icon = Icons.Filled.Refresh,
				isFocused = index == focusedIndex,
				onClick = onReloadMessages
			)
		} else if (item.isTextInput) {
			SettingsTextInputItem(
				label = item.label,
				icon = Icons.AutoMirrored.Filled.Message,
				value = messageDraft,
				onValueChange = onMessageDraftChange,
				placeholder = stringResource(R.string.discord_type_message),
				isFocused = index == focusedIndex,
				isActive = activeTextInputId == "discord_message_compose",
				onDone = remember(
					onMessageDraftChange,
					onDeactivateTextInput
				) { MessageDraftChangeAndDeactivate(onMessageDraftChange, onDeactivateTextInput) },
				onCancel = onDeactivateTextInput,
				onClick = remember(onActivateTextInput) {
					ActivateMessageComposeInput(onActivateTextInput)
				}
			)
		} else if (item.id == "send") {
			SettingsActionItem(
				title = stringResource(R.string.discord_send),
				icon = Icons.AutoMirrored.Filled.Send,
				isFocused = index == focusedIndex,
				onClick = onSendMessage
			)
		} else {
			DiscordMessageItem(
				author = item.label,
				content = item.description.orEmpty(),
				timeText = item.timestampMs?.let { timestamp ->
					runCatching { timeFormatter.format(Date(timestamp)) }.getOrNull()
				},
				showBadge = showDiscordBadgeForActiveChannel && item.authorId == activeChannelId,
				isOwn = !currentUserId.isNullOrBlank() && item.authorId == currentUserId,
				avatarUrl = item.authorAvatarUrl,
				isSelected = index == focusedIndex
			)
		}
	}
}

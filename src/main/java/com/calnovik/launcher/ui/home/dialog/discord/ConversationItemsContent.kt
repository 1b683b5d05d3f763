package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource

import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.SettingsActionItem
import com.calnovik.launcher.ui.home.dialog.SettingsTextInputItem

import java.text.SimpleDateFormat
import java.util.Date

class ConversationItemsContent(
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
) : (LazyItemScope, Int, Composer, Int) -> Unit {
	override fun invoke(
		scope: LazyItemScope,
		index: Int,
		composer: Composer,
		changed: Int
	) {
		var dirty = changed
		// Bits 14 fall back to comparing the scope, bits 112 the index; 4 or 32 mean changed, 2 or
		// 16 mean same.
		if (changed and 14 == 0) dirty = changed or if (composer.changed(scope)) 4 else 2
		if (changed and 112 == 0) dirty = dirty or if (composer.changed(index)) 32 else 16

		// Skips only when both parameters are known unchanged (masked value 146) and the composer
		// allows skipping.
		if (dirty and 731 != 146 || !composer.skipping) {
			if (isTraceInProgress())
				traceEventStart(
					-1091073711,
					dirty,
					-1,
					"androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)"
				)

			// Row kind is chosen in order: reload id, text input, send id, then any other row
			// renders as a message.
			val item = items[index]
			// Each branch opens its own replaceable group with a distinct key so switching row
			// kind never reuses another branch's slots.
			composer.startReplaceableGroup(-818667190)
			if (item.id == "reload") {
				composer.startReplaceableGroup(-818685295)
				SettingsActionItem(
					title = stringResource(R.string.discord_reload_messages),
					icon = Icons.Filled.Refresh,
					isFocused = index == focusedIndex,
					onClick = onReloadMessages
				)
				composer.endReplaceableGroup()
			} else if (item.isTextInput()) {
				composer.startReplaceableGroup(-818306723)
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
				composer.endReplaceableGroup()
			} else if (item.id == "send") {
				composer.startReplaceableGroup(-817402794)
				SettingsActionItem(
					title = stringResource(R.string.discord_send),
					icon = Icons.AutoMirrored.Filled.Send,
					isFocused = index == focusedIndex,
					onClick = onSendMessage
				)
				composer.endReplaceableGroup()
			} else {
				composer.startReplaceableGroup(-817047379)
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
				composer.endReplaceableGroup()
			}
			composer.endReplaceableGroup()
			if (isTraceInProgress()) traceEventEnd()
		} else composer.skipToGroupEnd()
	}
}

/*
 * Renders one row of a conversation list inside a lazy list, picking the widget from the
 * ConversationRow found at the given index. A row becomes a reload action, the message compose
 * field, a send action or a message entry, and all four share one focus test that shifts the list
 * index by chatOffset before comparing it with focusedIndex. The draft text, the active input id
 * and every callback come from the caller, which owns that state; this class only reads them and
 * wires them into the widgets, building action objects under remember so they keep their identity
 * across recompositions.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.SettingsActionItem
import com.calnovik.launcher.ui.home.dialog.SettingsTextInputItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every element of items must be a ConversationRow, because each one is cast when its row is
 * drawn.
 */
private class ItemsIndexedItemContent(
  private val items: List<*>,
  private val chatOffset: Int,
  private val focusedIndex: Int,
  private val lobbyId: String?,
  private val onRefreshMessages: (Boolean) -> Unit,
  private val messageDraft: String,
  private val onMessageDraftChange: (String) -> Unit,
  private val activeTextInputId: String?,
  private val onDeactivateTextInput: () -> Unit,
  private val onActivateTextInput: (String) -> Unit,
  private val onSendMessage: () -> Unit,
  private val currentUserId: String?,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

  @Composable
  override fun invoke(
    itemsIndexedScope: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int,
  ) {
    val rowIndexed =
      index

    // If the element is not a ConversationRow, this cast throws ClassCastException.
    val row =
      items[rowIndexed] as ConversationRow

    // For example, with chatOffset 3 the row at index 2 is focused only when focusedIndex is 5.
    val isFocused =
      (chatOffset + rowIndexed) ==
          focusedIndex

    // The branches are tested in order, so a row marked as text input is drawn as the compose
    // field even if its id is "send".
    when {

      row.id == "reload" -> {

        SettingsActionItem(
          title =
            stringResource(
              R.string.discord_reload_messages,
            ),

          icon =
            Icons.Default.Refresh,

          isFocused =
            isFocused,

          onClick =
            remember(lobbyId, onRefreshMessages) {
              // The action object is kept across recompositions and rebuilt only when lobbyId or
              // onRefreshMessages changes.
              RefreshMessagesAction(
                lobbyId =
                  lobbyId,

                onRefreshMessages =
                  onRefreshMessages,
              )
            },
        )
      }

      row.isTextInput -> {

        // The field counts as active only while activeTextInputId equals the fixed id
        // "discord_message_compose", whatever this row's own id is.
        SettingsTextInputItem(
          label =
            row.label,

          icon =
            Icons.AutoMirrored.Filled.Message,

          value =
            messageDraft,

          onValueChange =
            onMessageDraftChange,

          placeholder =
            stringResource(
              R.string.discord_type_message,
            ),

          isFocused =
            isFocused,

          isActive =
            activeTextInputId ==
                "discord_message_compose",

          onSubmit =
            remember(onMessageDraftChange, onDeactivateTextInput) {
              // The submit action is rebuilt only when one of its two callbacks changes.
              MessageDraftChangeAction(
                onMessageDraftChange =
                  onMessageDraftChange,

                onDeactivateTextInput =
                  onDeactivateTextInput,
              )
            },

          onCancel =
            onDeactivateTextInput,

          onClick =
            remember(onActivateTextInput) {
              // The click action is rebuilt only when onActivateTextInput changes.
              ActivateTextInputAction(
                onActivateTextInput =
                  onActivateTextInput,
              )
            },
        )
      }

      row.id == "send" -> {

        SettingsActionItem(
          title =
            stringResource(
              R.string.discord_send,
            ),

          icon =
            Icons.AutoMirrored.Filled.Send,

          isFocused =
            isFocused,

          onClick =
            onSendMessage,
        )
      }

      else -> {

        // Any other row is drawn as a message, with a missing description shown as empty text; it
        // counts as outgoing only when currentUserId is non-blank and equals authorId, so a null
        // or blank user id never marks a message as outgoing.
        DiscordMessageItem(
          title =
            row.label,

          preview =
            row.description
              ?: "",

          timestamp =
            row.timestampMs?.let { timestampMs ->

              runCatching {

                // The time is shown in 24-hour "HH:mm" form using the default locale and time
                // zone, for example 13:05; a null timestamp stays null, and runCatching turns any
                // formatting failure into null as well.
                SimpleDateFormat(
                  "HH:mm",
                  Locale.getDefault(),
                ).format(
                  Date(
                    timestampMs,
                  ),
                )
              }.getOrNull()
            },

          isUnread =
            false,

          isFocused =
            isFocused,

          isOutgoing =
            !currentUserId.isNullOrBlank() &&
            row.authorId ==
                currentUserId,
        )
      }
    }
  }
}

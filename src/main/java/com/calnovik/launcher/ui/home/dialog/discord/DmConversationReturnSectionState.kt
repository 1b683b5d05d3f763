/*
 * Creates a new Compose mutable state for an optional DiscordDialogSection, starting as null, so
 * "no section recorded" is the default.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal object DmConversationReturnSectionState : () -> androidx.compose.runtime.MutableState<DiscordDialogSection?> {

  override fun invoke():
      androidx.compose.runtime.MutableState<DiscordDialogSection?> =
      androidx.compose.runtime.mutableStateOf<DiscordDialogSection?>(null)
}

package com.calnovik.launcher.ui.home.dialog.discord

/**
 * Creates a new Compose mutable state for a nullable channel id, starting as null each time.
 */
internal object LastConversationChannelIdState : () -> androidx.compose.runtime.MutableState<String?> {

  override fun invoke(): androidx.compose.runtime.MutableState<String?> =
      androidx.compose.runtime.mutableStateOf<String?>(null)
}

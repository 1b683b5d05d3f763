/*
 * Creates a new Compose mutable state for a nullable row id, starting out as null each time.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal object ConversationFocusedRowIdState : () -> androidx.compose.runtime.MutableState<String?> {

  override fun invoke(): androidx.compose.runtime.MutableState<String?> =
      androidx.compose.runtime.mutableStateOf<String?>(null)
}

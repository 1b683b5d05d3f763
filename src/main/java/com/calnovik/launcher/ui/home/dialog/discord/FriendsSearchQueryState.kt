/*
 * Creates a new Compose mutable text state for the friends search query, starting empty.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal object FriendsSearchQueryState : () -> androidx.compose.runtime.MutableState<String> {

  override fun invoke(): androidx.compose.runtime.MutableState<String> =
      androidx.compose.runtime.mutableStateOf("")
}

/*
 * Creates a new Compose mutable Boolean state that starts out false each time it is invoked.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal object DismissRequestedState : () -> androidx.compose.runtime.MutableState<Boolean> {

  override fun invoke(): androidx.compose.runtime.MutableState<Boolean> =
      androidx.compose.runtime.mutableStateOf(false)
}

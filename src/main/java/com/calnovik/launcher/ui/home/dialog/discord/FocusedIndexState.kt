/*
 * Creates a new Compose mutable int state starting at index 0 each time.
 */
package com.calnovik.launcher.ui.home.dialog.discord

internal object FocusedIndexState : () -> androidx.compose.runtime.MutableIntState {

  override fun invoke(): androidx.compose.runtime.MutableIntState =
      androidx.compose.runtime.mutableIntStateOf(0)
}

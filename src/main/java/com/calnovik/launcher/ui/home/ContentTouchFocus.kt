package com.calnovik.launcher.ui.home

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class ContentTouchFocus(
  private val contentInteractionLocked: State<Boolean>,
  private val currentFocusZone: MutableState<DialogFocusZone>,
) : (MotionEvent) -> Boolean {
  // Pointer input should focus content when user taps into the content area, except when content
  // interaction is locked.
  override fun invoke(event: MotionEvent): Boolean {
    // Only ACTION_DOWN moves focus, so moves and ups leave the zone alone.
    if (event.action == MotionEvent.ACTION_DOWN && !contentInteractionLocked.value) {
      currentFocusZone.value = DialogFocusZone.Content
    }
    // Observe only; let child views still receive the down event.
    return false
  }
}

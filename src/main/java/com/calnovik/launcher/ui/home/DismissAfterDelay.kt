/*
 * Sets isVisible to false at once, then suspends 250 ms before calling onDismissRequest; if the
 * coroutine is cancelled during the delay, dismissal is skipped.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun dismissAfterDelay(
  isVisible: MutableState<Boolean>,
  onDismissRequest: () -> Unit,
) {
  isVisible.value = false
  delay(250)
  onDismissRequest()
}

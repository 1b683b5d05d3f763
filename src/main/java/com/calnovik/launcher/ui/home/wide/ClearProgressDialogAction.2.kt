package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

/**
 * Dismisses the progress dialog; null in this state means no dialog is shown.
 */
private class ClearProgressDialogAction(
  private val progressDialogState: MutableState<ContextMenuProgressDialogState?>,
) : () -> Unit {
  override fun invoke() {
    progressDialogState.value = null
  }
}

/*
 * Callable that clears the shared progress-dialog state by writing null, so every reader of that
 * Compose state sees no dialog state.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuProgressDialogState

internal class ClearProgressDialogStateAction(
    private val progressDialogState: MutableState<ContextMenuProgressDialogState?>
) : () -> Unit {
    override fun invoke() {
        progressDialogState.value = null
    }
}

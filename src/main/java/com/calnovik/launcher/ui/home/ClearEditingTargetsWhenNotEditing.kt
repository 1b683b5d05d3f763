/*
 * Clears the dialog state's editing targets whenever editing is switched off.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal fun clearEditingTargetsWhenNotEditing(
    homeDialogState: HomeDialogState,
    isEditing: MutableState<Boolean>,
) {
    if (!isEditing.value) {
        homeDialogState.clearEditingTargets()
    }
}

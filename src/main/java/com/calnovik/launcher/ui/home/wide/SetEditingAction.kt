/*
 * Wraps the editing flag state as a (Boolean) -> Unit that stores the given value. The same
 * instance is reused while the state holder does not change.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun rememberSetEditingAction(
    isEditing: MutableState<Boolean>,
) = remember(isEditing) {
    SetEditingAction(
        isEditing = isEditing,
    )
}

internal class SetEditingAction(
    private val isEditing: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(editing: Boolean) {
        isEditing.value = editing
    }
}

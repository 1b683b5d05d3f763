/*
 * Marks the text input with the given id as active by writing that id into the shared Compose
 * state.
 */
package com.calnovik.launcher.ui.home.dialog.addConsole

import androidx.compose.runtime.MutableState

internal class ActiveTextInputSetter(
    private val activeTextInputId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(id: String) {
        activeTextInputId.value = id
    }
}

/*
 * Function object that marks a text input as active by writing its id into the shared Compose
 * state.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState

internal class ActiveTextInputIdSetter(
    private val activeTextInputId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(id: String) {
        writeActiveTextInputId(activeTextInputId, id)
    }
}

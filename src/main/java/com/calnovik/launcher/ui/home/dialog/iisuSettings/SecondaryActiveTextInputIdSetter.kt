/*
 * Marks a text input as active by writing its id into shared Compose state, with the same body as
 * ActiveTextInputIdSetter.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState

internal class SecondaryActiveTextInputIdSetter(
    private val activeTextInputId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(id: String) {
        writeActiveTextInputId(activeTextInputId, id)
    }
}

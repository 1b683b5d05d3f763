/*
 * Callback that stores the given id as the active text input in shared state.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState

internal class AboutSetActiveTextInputId(
    private val activeTextInputId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(id: String) { writeActiveTextInputId(activeTextInputId, id) }
}

/*
 * Callback used by UpdatesItemActivator that records the given id as the active text input.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState

internal class UpdatesSetActiveTextInputId(
    private val activeTextInputId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(id: String) { writeActiveTextInputId(activeTextInputId, id) }
}

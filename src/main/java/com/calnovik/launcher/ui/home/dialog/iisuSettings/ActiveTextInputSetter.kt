/*
 * Adapts the shared active text-input state into a one-string callback by forwarding each id to
 * writeActiveTextInputId.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState

/** Sets the active text-input id. */
internal class ActiveTextInputSetter(
    private val activeTextInputId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(it: String) = writeActiveTextInputId(activeTextInputId, it)
}

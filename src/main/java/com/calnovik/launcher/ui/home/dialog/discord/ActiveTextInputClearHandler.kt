/*
 * Clears the active text input marker by storing null through setActiveTextInputId, as a
 * no-argument callback.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.runtime.MutableState

internal class ActiveTextInputClearHandler(
    private val activeTextInputId: MutableState<String?>,
) : Function0<Unit> {
    override fun invoke() {
        setActiveTextInputId(activeTextInputId, null)
    }
}

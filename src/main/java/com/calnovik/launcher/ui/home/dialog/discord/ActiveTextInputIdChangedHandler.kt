/*
 * Records the id of the text input that just became active by passing it to setActiveTextInputId,
 * as a one-argument callback.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.runtime.MutableState

internal class ActiveTextInputIdChangedHandler(
    private val activeTextInputId: MutableState<String?>,
) : Function1<String, Unit> {
    override fun invoke(id: String) {
        setActiveTextInputId(activeTextInputId, id)
    }
}

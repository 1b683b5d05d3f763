/*
 * Writes the requested command picker visibility, true to show and false to hide, into the
 * supplied state.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class CommandPickerCallback(
    private val showCommandPicker: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        setShowCommandPicker(showCommandPicker, visible)
    }
}

/*
 * Passes each Boolean it receives to setIsEditing, along with the wrapped editing state.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class BaseItemsEditingToggle(
    private val isEditing: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        setIsEditing(isEditing, value)
    }
}

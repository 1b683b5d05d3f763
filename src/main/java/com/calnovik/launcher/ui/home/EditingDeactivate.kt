/*
 * Callable that turns editing mode off by writing false to the editing flag.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class EditingDeactivate(
    private val isEditingDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        HomeScreenRuntimeHost.setEditing(isEditingDelegate, false)
    }
}

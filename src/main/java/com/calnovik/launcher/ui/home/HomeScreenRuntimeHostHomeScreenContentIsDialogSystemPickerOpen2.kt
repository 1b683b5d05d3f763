/*
 * Singleton factory that returns a new mutable Boolean state, starting at false, on every call.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object HomeScreenRuntimeHostHomeScreenContentIsDialogSystemPickerOpen2 : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}

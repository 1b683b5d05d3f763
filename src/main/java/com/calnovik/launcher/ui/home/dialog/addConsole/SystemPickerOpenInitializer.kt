/*
 * Creates a new Compose state flag for whether the system picker is open, which starts out false.
 */
package com.calnovik.launcher.ui.home.dialog.addConsole

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SystemPickerOpenInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}

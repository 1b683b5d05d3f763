/*
 * Creates a new Compose int state for the selected section index, which starts at 0.
 */
package com.calnovik.launcher.ui.home.dialog.addConsole

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object SelectedSectionIndexInitializer : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}

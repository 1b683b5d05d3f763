/*
 * Factory that returns a fresh observable section index, starting at 0, on each call.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object SelectedSectionIndexState : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}

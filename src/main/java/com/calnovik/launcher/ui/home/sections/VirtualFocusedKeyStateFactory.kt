/*
 * Factory that makes a new nullable string state, starting at null, on each call.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object VirtualFocusedKeyStateFactory : () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> = mutableStateOf(null)
}

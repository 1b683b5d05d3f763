/*
 * Each invoke call creates a new Compose string state, unrelated to states returned by earlier
 * calls.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object LinkedAppPickerQueryState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}

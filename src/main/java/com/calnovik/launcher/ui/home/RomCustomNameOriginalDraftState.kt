/*
 * Singleton factory that returns a separate, initially empty mutable string state on every call.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object RomCustomNameOriginalDraftState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}

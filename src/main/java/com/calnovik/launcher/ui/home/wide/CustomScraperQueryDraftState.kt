/*
 * Serves as a factory that creates a new Compose string state, starting empty, on each invocation.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CustomScraperQueryDraftState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}

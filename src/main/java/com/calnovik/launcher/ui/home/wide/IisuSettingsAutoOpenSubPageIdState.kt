/*
 * Serves as a factory that creates a new Compose state holding a nullable string, starting at
 * null, on each call.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IisuSettingsAutoOpenSubPageIdState : () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> {
        return mutableStateOf<String?>(null)
    }
}

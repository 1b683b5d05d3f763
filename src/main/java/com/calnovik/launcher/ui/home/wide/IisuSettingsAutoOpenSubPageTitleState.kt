/*
 * Returns a new Compose state holding a nullable string, starting at null, on each call.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object IisuSettingsAutoOpenSubPageTitleState : () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> = mutableStateOf(null)
}

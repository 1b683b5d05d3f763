package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Factory that creates a new Compose state holding a set of string keys, starting empty on each
 * call.
 */
internal object ExpandedGroupsState : () -> MutableState<Set<String>> {
    override fun invoke(): MutableState<Set<String>> = mutableStateOf(emptySet<String>())
}

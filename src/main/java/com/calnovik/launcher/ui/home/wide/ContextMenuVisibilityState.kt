/*
 * Factory that creates a new Compose Boolean state, starting false, per call.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val contextMenuVisibilityState: () -> MutableState<Boolean> = { mutableStateOf(false) }

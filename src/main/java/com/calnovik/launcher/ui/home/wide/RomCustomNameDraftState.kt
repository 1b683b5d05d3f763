/*
 * Factory that creates a separate mutable Compose string state per call.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val romCustomNameDraftState: () -> MutableState<String> = { mutableStateOf("") }

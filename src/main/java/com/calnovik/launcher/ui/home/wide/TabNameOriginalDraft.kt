/*
 * Creates a new observable Compose string state per call, initially empty.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private val TabNameOriginalDraft: () -> MutableState<String> = { mutableStateOf("") }
